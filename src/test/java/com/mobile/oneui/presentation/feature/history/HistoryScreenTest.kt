/*
 * Checks the history screen of the started app. start switches the bottom bar to history and takes
 * the HistoryViewModel owned by the shown screen; the tests fill and read its repositories
 * directly. A local record inserted there must show on the first page with its progress and resume
 * playback at its saved position. Once removed through the row menu, it must leave the repository
 * empty. An online record goes the same way on the second page.
 */
package com.mobile.oneui.presentation.feature.history

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.entity.LocalVideoRecord
import app.data.entity.OnlineVideoRecord
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.oneui.presentation.VideoPlayerActivity
import com.mobile.video.gvplayer.R
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.clickPopupItem
import testutil.closeApps
import testutil.rows
import testutil.screen
import testutil.settle
import testutil.startApp
import testutil.writeMp4

/** The history screen: played local videos with their progress, opened URLs, and each row's remove. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    @get:Rule val tmp = TemporaryFolder()

    @After
    fun close() = closeApps()
    private lateinit var activity: VideoPlayerActivity
    private lateinit var viewModel: HistoryViewModel

    @Before
    fun start() {
        activity = startApp()
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.historyFragment
        settle { activity.navController.currentDestination?.id == R.id.historyFragment }
        // The owner is the shown screen fragment, so the repositories reached here belong to that
        // owner's HistoryViewModel.
        viewModel = ViewModelProvider(activity.screen)[HistoryViewModel::class.java]
    }

    /**
     * Pages are the pager's "f0" local and "f1" online fragments; the result is null until the
     * page has a view.
     */
    private fun page(index: Int): RecyclerView? =
        activity.screen.childFragmentManager.findFragmentByTag("f$index")?.view?.findViewById(R.id.rvVideoList)

    /**
     * Null while the page is missing, so the list comparisons inside settle simply fail until it
     * shows.
     */
    private fun titles(index: Int) = page(index)?.rows()?.map { it.findViewById<TextView>(R.id.rowTitle).text.toString() }

    private fun remove(index: Int) {
        page(index)!!.rows()[0].findViewById<View>(R.id.actionMenu).performClick()
        clickPopupItem(R.id.menuRemove)
    }

    @Test
    fun theLocalTabListsPlayedVideosWithProgressResumesOneAndRemovesARow() {
        val file = File(tmp.root, "m/a.mp4").also { writeMp4(it, 10000) }
        runBlocking {
            // Duration 10000 ms with 2500 ms played, so the row's progress bar must read 2500 *
            // 100 / 10000 = 25 and playback must resume at 2500.
            viewModel.repo.insert(LocalVideoRecord("7", file.path, "a", file.length(), 0, 0, "mp4", 10000, 2500, null, 640, 360, 0, -1, file.parent!!))
        }
        assertTrue(settle { titles(0) == listOf("a") })
        assertEquals(25, page(0)!!.rows()[0].findViewById<ProgressBar>(R.id.rowProgressBar).progress)
        page(0)!!.rows()[0].performClick()
        assertTrue(settle { activity.exoPlayerManager.player?.currentPosition == 2500L })
        assertEquals(file.path, activity.exoPlayerManager.currentVideo!!.path)
        remove(0)
        assertTrue(settle { titles(0) == emptyList<String>() })
        assertEquals(0, runBlocking { viewModel.repo.getAll().first().size })
    }

    @Test
    fun theOnlineTabListsOpenedUrlsAndRemoveTakesTheUrlOut() {
        // The online row is titled by the record's title, "live", not by its URL.
        runBlocking { viewModel.videoOnlineRepo.insert(OnlineVideoRecord("https://example.com/live.m3u8", "live", 60000, 3000, 0, 0)) }
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        assertTrue(settle { titles(1) == listOf("live") })
        remove(1)
        assertTrue(settle { titles(1) == emptyList<String>() })
        assertEquals(0, runBlocking { viewModel.videoOnlineRepo.getAll().first().size })
    }
}
