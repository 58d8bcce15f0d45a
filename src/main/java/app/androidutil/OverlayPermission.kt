/*
 * Checks the overlay permission and builds the settings intent for it, scoped to this app by a
 * package: URI.
 */
package app.androidutil

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun Context.canDrawOverlays():Boolean = Settings.canDrawOverlays(this)

fun Context.overlayPermissionIntent() : Intent {
    return Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
}
