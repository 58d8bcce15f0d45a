package testutil

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.androidutil.dataStore
import com.mobile.oneui.presentation.VideoPlayerActivity
import com.mobile.video.gvplayer.R
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done], at most [times] steps of 100 ms, letting real time pass for
 * the IO dispatcher's work too.
 */
fun settle(times: Int = 100, done: () -> Boolean): Boolean {
    repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

private val started = mutableListOf<org.robolectric.android.controller.ActivityController<VideoPlayerActivity>>()

/** Starts the app and waits for the dashboard. */
fun startApp(): VideoPlayerActivity {
    val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java).also { started += it }.setup().get()
    settle { activity.navController.currentDestination?.id == R.id.dashboardFragment }
    return activity
}

/**
 * Ends the activities a test started: a theme change recreates every live activity, those of
 * earlier tests included.
 */
fun closeApps() {
    started.forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
}

fun <T> savePref(key: Preferences.Key<T>, value: T) =
    runBlocking { ApplicationProvider.getApplicationContext<android.content.Context>().dataStore.edit { it[key] = value } }

fun <T> readPref(key: Preferences.Key<T>): T? =
    runBlocking { ApplicationProvider.getApplicationContext<android.content.Context>().dataStore.data.first()[key] }

/** The fragment the navigation host shows now. */
val VideoPlayerActivity.screen: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** Clicks the item with [itemId] in the popup menu shown last. */
fun clickPopupItem(itemId: Int) {
    val list = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow!!.contentView.findList()!!
    val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == itemId }
    list.performItemClick(list.adapter.getView(position, null, list), position, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

private fun View.findList(): ListView? = this as? ListView
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findList() } }

/** Text rows of a list, e.g. the titles of the rows a RecyclerView shows. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 5000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The rows of the selection dialog shown under [tag] by this fragment or its parent. */
fun Fragment.dialogRows(tag: String): List<View> {
    val dialog = (childFragmentManager.findFragmentByTag(tag) ?: parentFragmentManager.findFragmentByTag(tag))
        as androidx.fragment.app.DialogFragment
    return dialog.dialog!!.findViewById<RecyclerView>(R.id.recyclerView).rows()
}

/** Picks row [index] of the selection dialog shown under [tag]. */
fun Fragment.chooseInDialog(tag: String, index: Int) {
    dialogRows(tag)[index].performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
