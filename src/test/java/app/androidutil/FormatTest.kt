package app.androidutil

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatTest {

    @Test
    fun formattersOnAFewValues() {
        assertEquals("02:05", formatDuration(125_000L))
        assertEquals("100:00", formatDuration(6_000_000L))
        assertEquals("1.5 KB", formatBytes(1536L, "0.0"))
        assertEquals("2.0 GB", formatBytes(2L * 1024 * 1024 * 1024, "0.0"))
        // Noon UTC, so the day is the same in every time zone from -11 to +11 hours.
        assertEquals("14-11-2023", formatDate(1_699_963_200_000L))
        assertEquals("2.5", 2.46.formatDecimal("0.0"))
    }
}
