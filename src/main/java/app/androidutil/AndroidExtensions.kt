/*
 * Extension helpers over Android system services, Glide and DataStore. Most act on their receiver
 * and return at once, but showKeyboard acts later through postDelayed and the two Glide loaders
 * deliver their images asynchronously. The only shared state is the dataStore delegate and the one
 * SimpleDateFormat that formatDate reuses.
 */
package app.androidutil

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mobile.video.gvplayer.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns the default display's (width, height) in pixels as the current metrics report them, so
 * the pair follows rotation.
 */
fun Context.getScreenSize(): Pair<Int, Int> {
    val displayMetrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
    return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
}

fun Context.getClipboardText(): String? {
    val clipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Only the first clip item is read; the result is null when there is no clip or that item
    // holds no text.
    return clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
}

fun Activity.getOrientedScreenSize(): Pair<Int, Int> {
    val width: Int
    val height: Int
    val displayMetrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    // In landscape the two metrics are swapped, so metrics of 2400 by 1080 there give (1080,
    // 2400), the same pair as in portrait.
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        width = displayMetrics.heightPixels
        height = displayMetrics.widthPixels
    } else {
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels
    }
    return Pair(width, height)
}

fun RequestManager.loadBitmap(path: String, cb: (Bitmap) -> Unit) {
    // Every bitmap is decoded at a fixed 80 by 80 size. cb runs only from onResourceReady, so a
    // failed or cleared load never calls it.
    val width = 80
    val height = 80
    asBitmap().run {
        load(path).apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.bitmap_placeholder)
        ).dontAnimate().override(width, height)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    cb(resource)
                }

                override fun onLoadCleared(drawable: Drawable?) {

                }
            })
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun isAndroid11OrLater(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R

fun <T> Context.isServiceRunning(service: Class<T>): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE leaves the list uncapped, and a service matches on class name alone, so
    // the package is not compared.
    return activityManager.getRunningServices(Integer.MAX_VALUE)
            .any { it.service.className == service.name }
}

fun isAndroid13OrLater(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU

fun RequestManager.loadThumbnail(path: String, imageView: ImageView) {
    // Glide first shows a half-size thumbnail request of the same path, then the full image
    // center-cropped into imageView.
    load(path).apply(
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.thumbnail_placeholder)
    ).dontAnimate().thumbnail(0.5f).centerCrop().into(imageView)
}

fun View.showKeyboard() {
    // Focus and the keyboard request run 150 ms after the call, from the view's message queue, not
    // at once.
    postDelayed({
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }, 150)
}

fun Context.showToastFromResource(@StringRes contentId:Int){
    showToast(getString(contentId))
}

fun Context.showToast(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
}

/**
 * The delegate gives one DataStore per process for the file preference_store, shared by every
 * Context that reads it.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("preference_store")

/**
 * Locale.US keeps the digits ASCII on any device; no time zone is set, so the device default zone
 * applies.
 */
private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

/** Milliseconds since the epoch as dd-MM-yyyy, e.g. 0 gives "01-01-1970" in UTC. */
fun formatDate(millis: Long): String = dateFormat.format(Date(millis))
