/*
 * Drives the videos screen of the started app over a temporary media tree. start writes three MP4
 * files into Movies and Camera, scans them into the media provider, starts the activity and waits
 * for three tabs and three rows. Each test then acts through the screen's views, popup menus,
 * dialogs and the activity result registry. It checks the shown rows, the stored sort mode, the
 * player's current video and queue, and files on disk. The sort mode is reset to 0 before each
 * test and closeApps runs after it; list and titles read the first page afresh on every call, so
 * settle can poll them.
 */
package com.mobile.oneui.presentation.feature.dashboard

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.MediaFormat
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import resource.Resource
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.mobile.oneui.presentation.VideoPlayerActivity
import com.mobile.video.gvplayer.R
import java.io.File
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.util.DataSource
import testutil.chooseInDialog
import testutil.clickPopupItem
import testutil.closeApps
import testutil.readPref
import testutil.rows
import testutil.savePref
import testutil.screen
import testutil.settle
import testutil.startApp
import testutil.writeMp4

/** The videos screen: folder tabs, the sort dialog, the saved tab and the row menu's actions. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * JUnit gives each test a fresh root folder and deletes it afterwards, so the media tree
     * scanned in start never carries over to the next test.
     */
    @get:Rule val tmp = TemporaryFolder()

    @After
    fun close() = closeApps()
    /**
     * Key of the stored sort mode; start writes 0 into it and the first test reads back 2, the
     * index it picks in the sort dialog.
     */
    private val sortKey = intPreferencesKey("SORT_ORDER")
    private lateinit var activity: VideoPlayerActivity

    @Before
    fun start() {
        savePref(sortKey, 0)
        // The second argument is the clip length in ms; 5000 here is what the first row must show
        // as 00:05.
        writeMp4(File(tmp.root, "Movies/a.mp4"), 5000)
        writeMp4(File(tmp.root, "Movies/b.mp4"), 3000)
        File(tmp.root, "Movies/b.mp4").appendBytes(ByteArray(4096))
        writeMp4(File(tmp.root, "Camera/c.mp4"), 7000)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").scan(tmp.root)
        activity = startApp()
        // Waits for three tabs and three rows on the first page; its result isn't asserted, so a
        // wait that runs out shows up as a failed assert inside the test.
        settle { activity.findViewById<TabLayout>(R.id.tabs).tabCount == 3 && titles().size == 3 }
    }

    private val dashboard get() = activity.screen as DashboardFragment

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f0" is
     * the first tab's page; the result is null until that page has a view.
     */
    private fun list(): RecyclerView? =
        dashboard.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById(R.id.recyclerView)

    /**
     * Gives an empty list while the page or its list is missing, so settle conditions can poll it
     * without null checks.
     */
    private fun titles() = list()?.rows()?.map { it.findViewById<TextView>(R.id.rowTitle).text.toString() } ?: emptyList()

    @Test
    fun theSortDialogOrdersTheVideosAndTheChoiceIsKeptAndARowPlaysWithItsListAsTheQueue() {
        assertEquals(listOf("a", "b", "c"), titles())
        assertEquals("00:05", list()!!.rows()[0].findViewById<TextView>(R.id.rowDuration).text.toString())
        // The row's menu button shows the project's placeholder, not a framework icon drawn white.
        assertEquals(R.drawable.ic_more, shadowOf(list()!!.rows()[0].findViewById<android.widget.ImageView>(R.id.actionMenu).drawable).createdFromResId)
        activity.findViewById<View>(R.id.menuSort).performClick()
        settle { dashboard.childFragmentManager.findFragmentByTag("GroupRadioDialog") != null }
        // Picks option index 2; afterwards b comes first, and 2 is what the stored preference must
        // hold.
        dashboard.chooseInDialog("GroupRadioDialog", 2)
        assertTrue(settle { titles().first() == "b" })
        assertEquals(2, readPref(sortKey))
        // Clicks the second row in the new order, so both the current video and the queue below
        // must follow the sorted titles.
        list()!!.rows()[1].performClick()
        assertTrue(settle { activity.exoPlayerManager.currentVideo?.name == titles()[1] })
        assertEquals(titles(), activity.viewModel.videoList().value!!.map { it.name })
        // A query made again replaces the last one's sort-mode collector instead of adding one.
        val folders = ViewModelProvider(dashboard)[DashboardViewModel::class.java]
        // Runs the folder query a second time on the same view model; the count of active child
        // jobs staying at 1 shows the earlier collector was cancelled rather than kept alongside
        // the new one.
        folders.queryVideoFolder(activity)
        assertTrue(settle { folders.videoFolders.value is Resource.Success })
        assertEquals(1, folders.viewModelScope.coroutineContext.job.children.count { it.isActive })
    }

    @Test
    fun theChosenTabIsShownAgainAfterAnotherScreen() {
        val nav = activity.findViewById<BottomNavigationView>(R.id.navView)
        // Jumps to the third tab without smooth scrolling; settle with a condition that is never
        // true only waits out settle before leaving for settings.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        settle { false }
        nav.selectedItemId = R.id.settingsFragment
        settle { activity.navController.currentDestination?.id == R.id.settingsFragment }
        nav.selectedItemId = R.id.dashboardFragment
        // Waiting for rows as well means the pager has been rebuilt before its current item is
        // read.
        settle { activity.navController.currentDestination?.id == R.id.dashboardFragment && titles().isNotEmpty() }
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    /**
     * Opens a row's popup menu from its action button, then clicks the item with the given id.
     */
    private fun rowMenu(index: Int, itemId: Int) {
        list()!!.rows()[index].findViewById<View>(R.id.actionMenu).performClick()
        clickPopupItem(itemId)
    }

    @Test
    fun deleteAsksTheSystemAndOnlyAConfirmedRequestTakesTheRowOut() {
        rowMenu(0, R.id.menuDelete)
        // On this SDK the delete goes out as an IntentSender request; answering its request code
        // through the activity result registry plays the system's reply.
        val cancelled = shadowOf(activity).lastIntentSenderRequest
        activity.activityResultRegistry.dispatchResult(cancelled.requestCode, Activity.RESULT_CANCELED, null)
        // A cancelled reply must change nothing, so the rows are read only after settle has waited
        // out.
        settle { false }
        assertEquals(listOf("a", "b", "c"), titles())

        rowMenu(0, R.id.menuDelete)
        val confirmed = shadowOf(activity).lastIntentSenderRequest
        activity.activityResultRegistry.dispatchResult(confirmed.requestCode, Activity.RESULT_OK, null)
        assertTrue(settle { titles() == listOf("b", "c") })

        // A second delete, then the folder tab that held both lists neither.
        rowMenu(0, R.id.menuDelete)
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        assertTrue(settle { titles() == listOf("c") })
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // Folder tabs are titled with the folder's full path, which is how the Movies tab is found
        // among the three.
        val movies = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == File(tmp.root, "Movies").path }
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(movies, false)
        // Looked up again on every call, because the Movies page fragment may only be created once
        // the pager has moved.
        val page = { dashboard.childFragmentManager.findFragmentByTag("f$movies")?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        settle { page() != null }
        settle(5) { false }
        assertEquals(0, page()!!.rows().size)
    }

    @Test
    fun beforeAndroid11TheAppAsksAndOnlyAFileReallyDeletedLeavesTheList() {
        // Makes the app see API 29 (Q), where it asks through its own ConfirmDialog instead of a
        // system request; the finally puts SDK_INT back so a failing assert can't leave later
        // tests on Q.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            // Waits until the app's confirm dialog has a view, clicks OK and lets the delete run.
            fun confirm() {
                settle { activity.supportFragmentManager.findFragmentByTag("ConfirmDialog")?.view != null }
                activity.supportFragmentManager.findFragmentByTag("ConfirmDialog")!!.requireView().findViewById<View>(R.id.btnOk).performClick()
                settle(5) { false }
            }
            // A folder with a file in it stands where a.mp4 was, so its delete fails.
            File(tmp.root, "Movies/a.mp4").let { it.delete(); File(it, "x").apply { parentFile!!.mkdirs(); writeText("x") } }
            rowMenu(0, R.id.menuDelete)
            confirm()
            // File.delete returns false on a non-empty directory, so the app shows its error toast
            // and keeps all three rows.
            assertEquals(activity.getString(R.string.unexpected_error_occurred), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("a", "b", "c"), titles())
            // Row 1 is b, a real file, so it must leave both the list and the disk.
            rowMenu(1, R.id.menuDelete)
            confirm()
            assertTrue(settle { titles() == listOf("a", "c") })
            assertFalse(File(tmp.root, "Movies/b.mp4").exists())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }

    @Test
    fun shareSendsTheVideoPropertiesShowItAndExtractWritesItsAudio() {
        rowMenu(0, R.id.menuShare)
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent, with the media
        // URI as its stream.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://media/"))

        rowMenu(0, R.id.menuProperties)
        val info = activity.supportFragmentManager.findFragmentByTag("VideoInfoDialog") as DialogFragment
        assertEquals("a", info.dialog!!.findViewById<TextView>(R.id.nameValue).text.toString())

        val path = File(tmp.root, "Movies/a.mp4").absolutePath
        // Gives the shadow media extractor one AAC track for a.mp4's path, 44.1 kHz stereo with 64
        // bytes of sample data, so extraction has audio to copy.
        ShadowMediaExtractor.addTrack(
            DataSource.toDataSource(path), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), ByteArray(64) { it.toByte() }
        )
        rowMenu(0, R.id.menuExtract)
        settle { activity.supportFragmentManager.findFragmentByTag("ExtractDialog") != null }
        val ask = activity.supportFragmentManager.findFragmentByTag("ExtractDialog") as DialogFragment
        (ask.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The extracted file is looked for in the app's external Music folder: a name starting
        // audio_, an .m4a ending and a non-zero length.
        val music = ApplicationProvider.getApplicationContext<Context>().getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        assertTrue(settle { music!!.listFiles()!!.any { it.name.startsWith("audio_") && it.name.endsWith(".m4a") && it.length() > 0 } })
    }
}
