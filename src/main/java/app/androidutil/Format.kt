package app.androidutil

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Sizes under 1 MiB, including 0 and negatives, are shown in KB. For example, 1536 with "0.0"
 * gives "1.5 KB". Anything from 1 TiB up stays in TB.
 */
fun formatBytes(size: Long, format: String): String {
    val formatter: NumberFormat = DecimalFormat(format)
    return when {
        size < 1024L * 1024 -> formatter.format(size.toDouble() / 1024) + " KB"
        size < 1024L * 1024 * 1024 -> formatter.format(size.toDouble() / (1024 * 1024)) + " MB"
        size < 1024L * 1024 * 1024 * 1024 -> formatter.format(size.toDouble() / (1024 * 1024 * 1024)) + " GB"
        else -> formatter.format(size.toDouble() / (1024L * 1024 * 1024 * 1024)) + " TB"
    }
}

fun Boolean?.orFalse(): Boolean = this ?: false

fun formatDuration(millis: Long): String {
    // Split milliseconds into total minutes and the remaining seconds
    val minutes = millis / 60 / 1000
    // For example, 125000 ms gives 2 minutes and 5 seconds, so "02:05". Minutes above 99 get three
    // digits, and above 999 they print in full.
    val seconds = millis / 1000 % 60

    // Create the formatted string based on the duration
    val minutesFormatted = when {
        minutes > 99 -> String.format("%03d", minutes)  // Format as three digits for minutes
        else -> String.format("%02d", minutes)          // Format as two digits for minutes
    }

    val secondsFormatted = String.format("%02d", seconds)

    // Combine them into final formatted string
    return "$minutesFormatted:$secondsFormatted"
}

/** The number in the DecimalFormat pattern, e.g. 1.25 with "0.0" gives "1.2" (half-even). */
fun Number.formatDecimal(format: String): String = DecimalFormat(format).format(this)

object DurationFormatter {
    fun minuteMillis(): Long = 60 * 1000L
}
