/*
 * Reads an app's version name and opens its settings page, with this app as the default package.
 * An unknown package gives an empty version name, and any failure to start settings shows a short
 * toast instead of throwing.
 */
package app.androidutil

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

fun Context.getVersionName(pkName:String=packageName): String {
    return try {
        val packageInfo = packageManager.getPackageInfo(pkName, 0)
        packageInfo?.versionName ?: ""
    } catch (ignored: PackageManager.NameNotFoundException) {
        ""
    }
}

fun Context.openAppSettings(pkName:String=packageName) {
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.data = Uri.parse("package:"+pkName)
        startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(this, "Application not found", Toast.LENGTH_SHORT).show()
    }
}
