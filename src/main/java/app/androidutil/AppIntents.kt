package app.androidutil

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.mobile.video.gvplayer.R

private fun Context.storeUrl() = "https://play.google.com/store/apps/details?id=$packageName"

/** Offers the app's store link to any app that shares text. */
fun Context.share() {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        .putExtra(Intent.EXTRA_TEXT, storeUrl())
    startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
}

/** Opens the app's page in the store app, or in a browser when no store app is installed. */
fun Context.rate() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl())))
    }
}

/** Starts an e-mail whose subject names the app and its version. */
fun Context.sendFeedback() {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} ${getVersionName()}")
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToastFromResource(R.string.no_app_found)
    }
}

/** Lists the open-source libraries the app is built on; needs an activity context. */
fun Context.openLicenses() {
    AlertDialog.Builder(this)
        .setTitle(R.string.licenses)
        .setItems(R.array.open_source_libraries, null)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** The system's page about this app: version, storage and permissions. */
fun Context.openAbout() = openAppSettings()
