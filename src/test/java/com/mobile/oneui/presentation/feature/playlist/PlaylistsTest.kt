/*
 * Exercises the playlist features end to end in a VideoPlayerActivity built by Robolectric, after
 * three MP4s in Movies are scanned into the media provider. Tests seed playlists through the app's
 * view models, then work the playlists screen, its manage dialog, the add and remove screens, and
 * a dashboard row's add-to-playlist dialog. Checks read either the views (tab texts, row titles,
 * toasts) or the repositories directly. The activity is driven through an ActivityController so
 * tests can send it to the background and back. The local settle turns a wait that never holds
 * into an AssertionError.
 */
package com.mobile.oneui.presentation.feature.playlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.androidutil.formatBytes
import app.androidutil.formatDuration
import app.media.PlaylistModel
import app.media.VideoItem
import app.playlist.dialog.SelectPlaylistDialogFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.oneui.presentation.VideoPlayerActivity
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistViewModel
import com.mobile.video.gvplayer.R
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testutil.savePref
import testutil.writeMp4

/** The playlist jobs, through the screens of the started app. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * The controller, not a helper, starts the activity so tests can pause, stop and restart it;
     * activity always reads the controller's current instance.
     */
    private lateinit var controller: ActivityController<VideoPlayerActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        // Sort mode 0 again, so a new tab lists the videos in the order the first test checks: a,
        // b, c.
        savePref(intPreferencesKey("SORT_ORDER"), 0)
        writeMp4(File(tmp.root, "Movies/a.mp4"), 5000)
        // b is the longest clip at 9000 ms, which the longest-first sort later puts on top.
        writeMp4(File(tmp.root, "Movies/b.mp4"), 9000)
        writeMp4(File(tmp.root, "Movies/c.mp4"), 3000)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").scan(tmp.root)
        // setup takes the activity through create, start and resume before the wait for the
        // dashboard destination.
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        settle { activity.navController.currentDestination?.id == R.id.dashboardFragment }
    }

    // The dialogs here can't be made again by a later test's theme change, so the activity goes,
    // and the night mode the start applied is undone for the tests that follow.
    @After
    fun close() {
        controller.pause().stop().destroy()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /**
     * Unlike testutil.settle, a wait that never holds throws here, so every call in this class is
     * itself a check.
     */
    private fun settle(done: () -> Boolean) {
        if (!testutil.settle(done = done)) throw AssertionError("never settled")
    }

    /**
     * settle on a condition that already holds; used after clicks to give settle one pass before
     * the next step.
     */
    private fun idle() = settle { true }

    /**
     * Waits until the latest toast reads the given string, failing through settle otherwise.
     */
    private fun toast(text: Int) {
        settle { ShadowToast.getTextOfLatestToast() == context.getString(text) }
    }

    private fun <T : View> View.find(id: Int): T = findViewById(id)

    /** The rows a list shows, laid out if its window did not. */
    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView only makes views for what it lays out; with fewer children than items it
        // is measured unspecified (0) and laid out in 1000 by 2000 px, so rows past that height
        // stay out.
        if (list.childCount < (list.adapter?.itemCount ?: 0)) { list.measure(0, 0); list.layout(0, 0, 1000, 2000) }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(list: RecyclerView) = rows(list).map { it.find<TextView>(R.id.rowTitle).text.toString() }

    /** Clicks the item with [title] of the popup menu shown last. */
    private fun clickMenu(title: Int) {
        idle()
        // A popup menu shows in its own window; the last window's first ListView is its item list,
        // and first throws if no item's text matches the title.
        val list = ArrayList<View>().also { android.view.WindowManagerGlobal.getInstance().windowViews.last().findViewsWithType(it) }
            .first() as ListView
        list.performItemClick(null, (0 until list.count).first { list.adapter.getItem(it).toString() == context.getString(title) }, 0)
        idle()
    }

    private fun ArrayList<View>.findViewsWithType(root: View) {
        // Searches depth first and does not look inside a ListView once it has found one.
        if (root is ListView) add(root) else if (root is ViewGroup) (0 until root.childCount).forEach { findViewsWithType(root.getChildAt(it)) }
    }

    /**
     * Receiver-swapped form, used by clickMenu's also block.
     */
    private fun View.findViewsWithType(out: ArrayList<View>) = out.findViewsWithType(this)

    private fun dialog(tag: String, fm: androidx.fragment.app.FragmentManager): DialogFragment {
        // Waits for the dialog's view, so the cast runs only once the fragment is there; settle
        // throws first if it never comes.
        settle { fm.findFragmentByTag(tag)?.view != null }
        return fm.findFragmentByTag(tag) as DialogFragment
    }

    /** Types [text] into the text dialog shown under [fm] and confirms it. */
    private fun enter(fm: androidx.fragment.app.FragmentManager, text: String) {
        // Sets the dialog's text field directly, then clicks OK and lets the result run.
        val view = dialog("AddTextDialogFragment", fm).requireView()
        view.find<TextView>(R.id.dialogMessage).text = text
        view.find<View>(R.id.btnOk).performClick()
        idle()
    }

    /**
     * The primary navigation fragment of the activity is the nav host, and the primary one of its
     * child manager is the shown screen; !! throws while either is unset.
     */
    private val current: Fragment get() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun openPlaylists(): PlayListFragment {
        // The bottom bar item's view carries the destination's id, so clicking it navigates there.
        activity.findViewById<View>(R.id.playListFragment).performClick()
        settle { current is PlayListFragment }
        return current as PlayListFragment
    }

    private fun tabs(f: PlayListFragment) = f.requireView().find<TabLayout>(R.id.tabs).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /**
     * The videos the activity-scoped add view model holds, sorted by name, so a test gets a, b, c
     * in that order.
     */
    private fun videos() = ViewModelProvider(activity)[AddPlaylistViewModel::class.java].currentVideos.sortedBy { it.name }

    /** A playlist named [name] holding [items], made through the view models the screens use. */
    private fun seed(name: String, items: List<VideoItem>): Long {
        val add = ViewModelProvider(activity)[AddPlaylistViewModel::class.java]
        add.playlistId = runBlocking { ViewModelProvider(activity)[PlayListViewModel::class.java].playlistRepo.insertItem(PlaylistModel(0, name, 0)) }
        add.addVideosToPlaylist(items)
        settle { runBlocking { add.videoPlaylistRepo.getAllByPlaylist(add.playlistId).first().size == items.size } }
        return add.playlistId
    }

    private fun inPlaylist(id: Long) = runBlocking {
        ViewModelProvider(activity)[AddPlaylistViewModel::class.java].videoPlaylistRepo.getAllByPlaylist(id).first().map { it.name }.sorted()
    }

    private fun tabList(f: PlayListFragment): RecyclerView {
        // ViewPager2 keeps pages beside the shown one, so only the resumed VideoPlaylistFragment
        // is the shown tab.
        settle { f.childFragmentManager.fragments.any { it is VideoPlaylistFragment && it.isResumed } }
        return f.childFragmentManager.fragments.first { it is VideoPlaylistFragment && it.isResumed }.requireView().find(R.id.recyclerView)
    }

    @Test
    fun aPlaylistTabListsSortsPlaysAndRemovesItsVideos() {
        seed("Trip", videos())
        val playlists = openPlaylists()
        settle { tabs(playlists) == listOf("Trip") }
        val list = tabList(playlists)
        settle { titles(list) == listOf("a", "b", "c") }
        // Rows keep the a, b, c order at sort 0; durations go through the app's own
        // formatDuration, so the check follows its format.
        assertEquals(listOf(5000L, 9000L, 3000L).map { formatDuration(it) }, rows(list).map { it.find<TextView>(R.id.rowDuration).text.toString() })

        // The sort dialog writes the stored sort mode, which the tab reads: 3 is longest first.
        playlists.requireView().find<View>(R.id.menuSort).performClick()
        val sort = dialog("GroupRadioDialog", playlists.childFragmentManager).requireView().find<RecyclerView>(R.id.recyclerView)
        // Option row 3 is clicked through its rowLayout; longest first gives b 9000, a 5000, c
        // 3000.
        rows(sort)[3].find<View>(R.id.rowLayout).performClick()
        settle { titles(list) == listOf("b", "a", "c") }

        // Clicking row 1, which is a, queues the whole sorted list and starts at index 1.
        rows(list)[1].performClick()
        val player = ViewModelProvider(activity)[OneUIViewModel::class.java]
        assertEquals(listOf("b", "a", "c"), player.videoList().value!!.map { it.name })
        assertEquals(1, player.currentIndex().value)

        // Row 0 is b after the sort, so removing it leaves a and c.
        rows(list)[0].find<View>(R.id.actionMenu).performClick()
        clickMenu(R.string.remove_from_playlist)
        settle { titles(list) == listOf("a", "c") }
        rows(list)[0].find<View>(R.id.actionMenu).performClick()
        clickMenu(R.string.properties)
        settle { activity.supportFragmentManager.findFragmentByTag("VideoInfoDialog") != null }
    }

    /** Opens the manage dialog from the playlists tab's button. */
    private fun manage(playlists: PlayListFragment): DialogFragment {
        playlists.requireView().find<View>(R.id.managePlaylist).performClick()
        return dialog("ManagePlaylistDialogFragment", playlists.childFragmentManager)
    }

    private fun menuOfRow(list: RecyclerView, row: Int, item: Int) {
        // Waits until the list has a row at that index before opening its menu.
        settle { rows(list).size > row }
        rows(list)[row].find<View>(R.id.actionMenu).performClick()
        clickMenu(item)
    }

    @Test
    fun theManageDialogCreatesRenamesAndDeletesAndTheTabsFollow() {
        val playlists = openPlaylists()
        // The add button stands above the bottom bar, not under it.
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        playlists.requireView().find<View>(R.id.managePlaylist).let { assertTrue(top(it) + it.height <= top(activity.findViewById<View>(R.id.navView))) }
        var manage = manage(playlists)
        fun create(name: String) {
            manage.requireView().find<View>(R.id.containerAction).performClick()
            enter(manage.childFragmentManager, name)
        }
        // An empty name makes no playlist and the dialog stays open.
        create("")
        assertTrue(manage.isAdded)
        // A new name closes the dialog and adds a tab for it.
        create("Trip")
        settle { !manage.isAdded && tabs(playlists) == listOf("Trip") }

        // The same name again is refused and the dialog stays.
        manage = manage(playlists)
        create("Trip")
        toast(R.string.existed)
        assertTrue(manage.isAdded)
        assertEquals(listOf("Trip"), tabs(playlists))

        val list = manage.requireView().find<RecyclerView>(R.id.rvPlaylist)
        // Rename reuses the text dialog, shown under the manage dialog's child manager.
        menuOfRow(list, 0, R.string.rename)
        enter(manage.childFragmentManager, "Holiday")
        settle { tabs(playlists) == listOf("Holiday") }

        menuOfRow(list, 0, R.string.delete)
        // Delete asks first through a ConfirmDialog in that same manager.
        dialog("ConfirmDialog", manage.childFragmentManager).requireView().find<View>(R.id.btnOk).performClick()
        settle { tabs(playlists).isEmpty() }
    }

    @Test
    fun addVideosListsTheOnesNotInThePlaylistAndAddsTheTickedOnes() {
        seed("Music", emptyList())
        // take(1) of the sorted videos is a, so Trip starts holding only a.
        val id = seed("Trip", videos().take(1))
        val playlists = openPlaylists()
        settle { tabs(playlists) == listOf("Music", "Trip") }
        // Row 1 of the manage list is Trip, after Music.
        menuOfRow(manage(playlists).requireView().find(R.id.rvPlaylist), 1, R.string.add_videos)
        settle { activity.navController.currentDestination?.id == R.id.addPlaylistFragment }
        val screen = current.requireView()
        val list = screen.find<RecyclerView>(R.id.rvVideoList)
        // "a" is in the playlist already, so it is not offered again.
        settle { titles(list).sorted() == listOf("b", "c") }
        val done = screen.find<View>(R.id.menuDone)
        // Done stays hidden until a row is ticked.
        assertFalse(done.isShown)
        rows(list).first { it.find<TextView>(R.id.rowTitle).text == "c" }.performClick()
        idle()
        assertTrue(done.isShown)
        // Once back from the background, done still returns one screen only.
        controller.pause().stop().restart().start().resume()
        idle()
        done.performClick()
        settle { current is PlayListFragment }
        assertEquals(listOf("a", "c"), inPlaylist(id))

        // On the second tab, a new playlist leaves that tab shown.
        val back = current as PlayListFragment
        val pager = back.requireView().find<ViewPager2>(R.id.viewPager)
        // setCurrentItem(1) has no second page to go to until the adapter holds both.
        settle { pager.adapter?.itemCount == 2 }
        pager.setCurrentItem(1, false)
        val manage = manage(back)
        manage.requireView().find<View>(R.id.containerAction).performClick()
        enter(manage.childFragmentManager, "Zoo")
        settle { tabs(back) == listOf("Music", "Trip", "Zoo") }
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun removeVideosTicksEachRowOnItsOwnAndRemovesTheTickedOnes() {
        val id = seed("Trip", videos())
        val playlists = openPlaylists()
        menuOfRow(manage(playlists).requireView().find(R.id.rvPlaylist), 0, R.string.remove_videos)
        settle { activity.navController.currentDestination?.id == R.id.removePlaylistFragment }
        val screen = current.requireView()
        val list = screen.find<RecyclerView>(R.id.rvVideoList)
        settle { titles(list).size == 3 }
        // rowContent shows the file size through formatBytes with the 0.0 pattern.
        assertEquals(formatBytes(File(tmp.root, "Movies/a.mp4").length(), "0.0"), rows(list)[0].find<TextView>(R.id.rowContent).text.toString())
        val delete = screen.find<View>(R.id.menuDelete)
        assertFalse(delete.isShown)
        val row = { name: String -> rows(list).first { it.find<TextView>(R.id.rowTitle).text == name } }
        row("a").performClick()
        idle()
        // Ticking a checks only a's box; b and c stay clear.
        assertEquals(listOf(true, false, false), listOf("a", "b", "c").map { row(it).find<CheckBox>(R.id.actionCheck).isChecked })
        row("c").performClick()
        // While the app is in the background "b" leaves the playlist elsewhere; back, the list
        // shows that.
        controller.pause().stop()
        val repo = ViewModelProvider(activity)[AddPlaylistViewModel::class.java].videoPlaylistRepo
        // b's record is deleted straight from the repository, by its id, while the screen is
        // stopped.
        runBlocking { repo.deleteById(repo.getAllByPlaylist(id).first().first { it.name == "b" }.id) }
        controller.restart().start().resume()
        settle { titles(list) == listOf("a", "c") }
        // Only a and c were ticked and b is gone already, so the playlist ends empty.
        delete.performClick()
        settle { current is PlayListFragment }
        assertEquals(emptyList<String>(), inPlaylist(id))
    }

    @Test
    fun aRowMenuAddsItsVideoToAChosenPlaylistOnce() {
        // From a dashboard row's menu.
        val dashboard = current
        settle { dashboard.childFragmentManager.fragments.any { it.isResumed } }
        // The dashboard's shown page is its resumed child fragment.
        val list = dashboard.childFragmentManager.fragments.first { it.isResumed }.requireView().find<RecyclerView>(R.id.recyclerView)
        settle { titles(list).isNotEmpty() }
        val name = titles(list)[0]
        menuOfRow(list, 0, R.string.add_to_playlist)
        val select = dialog("ManagePlaylistDialogFragment", dashboard.childFragmentManager)
        fun create(name: String) {
            select.requireView().find<View>(R.id.containerAction).performClick()
            enter(select.childFragmentManager, name)
        }
        // The empty name is refused and Trip is made once; the second Trip raises
        // playlist_is_existed.
        create("")
        create("Trip")
        create("Trip")
        toast(R.string.playlist_is_existed)
        val playlists = select.requireView().find<RecyclerView>(R.id.rvPlaylist)
        settle { titles(playlists) == listOf("Trip") }
        // Toast count taken before the click, so the check after counts only the toasts this click
        // shows, which must be exactly one.
        var shown = ShadowToast.shownToastCount()
        rows(playlists)[0].performClick()
        settle { !select.isAdded }
        toast(R.string.success)
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        // Looks Trip's id up by name through the playlist repository.
        val id = runBlocking { ViewModelProvider(activity)[PlayListViewModel::class.java].playlistRepo.getItem("Trip")!!.id }
        assertEquals(listOf(name), inPlaylist(id))

        // Chosen again, it is already there: the dialog says so, in one message, and closes.
        menuOfRow(list, 0, R.string.add_to_playlist)
        val again = dialog("ManagePlaylistDialogFragment", dashboard.childFragmentManager)
        val rowsAgain = again.requireView().find<RecyclerView>(R.id.rvPlaylist)
        settle { titles(rowsAgain) == listOf("Trip") }
        shown = ShadowToast.shownToastCount()
        rows(rowsAgain)[0].performClick()
        settle { !again.isAdded }
        toast(R.string.existed)
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals(listOf(name), inPlaylist(id))

        // Given several videos, the dialog adds every one.
        SelectPlaylistDialogFragment(videos()) {}.show(dashboard.childFragmentManager, "several")
        val rowsSeveral = dialog("several", dashboard.childFragmentManager).requireView().find<RecyclerView>(R.id.rvPlaylist)
        settle { titles(rowsSeveral) == listOf("Trip") }
        rows(rowsSeveral)[0].performClick()
        settle { inPlaylist(id) == listOf("a", "b", "c") }
    }
}
