/*
 * Runs the search screen end to end under Robolectric. Three header-only MP4 files are written
 * into a temporary folder and scanned into the media-store provider, then the app is started and
 * the search screen is opened from the app bar. Queries are typed into the SearchView, and each
 * check waits through settle, which steps the main looper until a condition holds, because list
 * updates arrive asynchronously.
 */
package com.mobile.oneui.presentation.feature.search

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.oneui.presentation.VideoPlayerActivity
import com.mobile.video.gvplayer.R
import java.io.File
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.clickPopupItem
import testutil.closeApps
import testutil.rows
import testutil.settle
import testutil.startApp
import testutil.writeMp4

/** Search from the app bar: typing filters the media store's videos by name; no match shows the empty state. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val tmp = TemporaryFolder()

    @After
    fun close() = closeApps()

    @Test
    fun typingFiltersByNameARowPlaysTheResultsAndNoMatchShowsTheEmptyState() {
        // Two of the three names contain "cat", so that query should leave exactly cat_walk and
        // cat_nap.
        listOf("cat_walk", "dog_run", "cat_nap").forEach { writeMp4(File(tmp.root, "v/$it.mp4"), 1000) }
        // The folder is scanned before the activity starts, so the videos are already in the
        // provider when the app first queries it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").scan(tmp.root)
        val activity: VideoPlayerActivity = startApp()
        activity.findViewById<View>(R.id.menuSearch).performClick()
        // The result is not asserted, but the searchView lookup below needs the search screen to
        // be showing.
        settle { activity.navController.currentDestination?.id == R.id.searchVideoFragment }
        val search = activity.findViewById<SearchView>(R.id.searchView)
        // A lambda, so every call reads the list afresh; rows() lays the list out at 1080x5000 so
        // all bound rows are children, and the set ignores their order.
        val titles = { activity.findViewById<RecyclerView>(R.id.rvVideoList).rows().map { it.findViewById<TextView>(R.id.rowTitle).text.toString() }.toSet() }
        val empty = { activity.findViewById<View>(R.id.labelNoContent).visibility == View.VISIBLE }

        // Passing false filters as the text changes, without submitting the query.
        search.setQuery("cat", false)
        assertTrue(settle { titles() == setOf("cat_walk", "cat_nap") })
        assertFalse(empty())
        activity.findViewById<RecyclerView>(R.id.rvVideoList).rows()[1].performClick()
        // The expected name is the view model's item at the same index, so the test does not
        // depend on the order of the results.
        assertTrue(settle { activity.exoPlayerManager.currentVideo?.name == activity.viewModel.videoList().value?.get(1)?.name })
        // Playing from search queues only the filtered results, not all three videos.
        assertEquals(setOf("cat_walk", "cat_nap"), activity.viewModel.videoList().value!!.map { it.name }.toSet())
        // A deleted result leaves the list, and no row shows a video twice on the way.
        val list = activity.findViewById<RecyclerView>(R.id.rvVideoList)
        // The title of row 0 is taken before the delete, so that it can be removed from the
        // expected set.
        val kept = titles() - list.rows()[0].findViewById<TextView>(R.id.rowTitle).text.toString()
        list.rows()[0].findViewById<View>(R.id.actionMenu).performClick()
        clickPopupItem(R.id.menuDelete)
        // Delivers RESULT_OK for the last IntentSender request the activity launched, which
        // completes the delete as if the user had agreed.
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        // Checked at once, before any settling, so a duplicate row shown during the update fails
        // here.
        list.rows().map { it.findViewById<TextView>(R.id.rowTitle).text.toString() }.let { assertEquals(it.distinct(), it) }
        assertTrue(settle { titles() == kept })
        // Two results minus the deleted one.
        assertEquals(1, list.rows().size)
        // None of the video names contain this text.
        search.setQuery("zebra", false)
        assertTrue(settle { titles().isEmpty() && empty() })
    }
}
