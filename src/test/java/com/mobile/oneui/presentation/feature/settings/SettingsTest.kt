/*
 * Tests the settings screens under Robolectric against the app's preferences DataStore. start
 * seeds known integer preferences and an unpurchased flag before the activity exists. It then
 * opens the settings tab from the bottom bar and waits until the tap-to-seek row shows the seeded
 * value, so each test begins from the same stored state. pick drives the shared single-choice
 * dialog tagged GroupRadioDialog: it checks the preselected row, picks one and waits for the
 * dialog to close. The tests compare what the rows display with what readPref finds stored.
 */
package com.mobile.oneui.presentation.feature.settings

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.color.MaterialColors
import com.mobile.oneui.presentation.VideoPlayerActivity
import com.mobile.video.gvplayer.R
import java.io.File
import java.io.RandomAccessFile
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testutil.chooseInDialog
import testutil.dialogRows
import testutil.readPref
import testutil.closeApps
import testutil.rows
import testutil.savePref
import testutil.screen
import testutil.settle
import testutil.startApp
import testutil.writeMp4

/** The settings screen, the subtitle style screen, the large-file finder's premium check and donate. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val tmp = TemporaryFolder()

    @After
    fun close() = closeApps()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val purchased = booleanPreferencesKey("purchased")
    private lateinit var activity: VideoPlayerActivity

    @Before
    fun start() {
        // These are seeded before the activity is built so the screen reads them. TAP_TO_SEEK
        // holds seconds rather than a dialog index: 10 is row 0, and picking row 3 stores 30. The
        // other keys hold the row index; for example, AUTO_PLAY 1 shows "On".
        listOf("TAP_TO_SEEK" to 10, "AUTO_PLAY" to 1, "BACKGROUND_PLAY" to 0, "SUBTITLE_SIZE" to 2, "THEME_VALUE" to 2,
            "SUBTITLE_BACKGROUND" to 0).forEach { (key, value) -> savePref(intPreferencesKey(key), value) }
        savePref(purchased, false)
        activity = startApp()
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.settingsFragment
        // Waiting for "10 s" as well as the destination makes sure the seeded values have reached
        // the rows.
        settle { activity.navController.currentDestination?.id == R.id.settingsFragment && text(R.id.tapToSeekValue) == "10 s" }
    }

    /**
     * Returns null while the view is not in the current layout, for example before a screen has
     * inflated.
     */
    private fun text(id: Int) = activity.findViewById<TextView?>(id)?.text?.toString()

    /** Opens the row's dialog, checks which value it preselects, and picks [choice]. */
    private fun pick(row: Int, preselected: Int, choice: Int) {
        activity.findViewById<View>(row).performClick()
        settle { activity.screen.childFragmentManager.findFragmentByTag("GroupRadioDialog") != null }
        // The result is -1 when no row is checked, which then fails the next assertion.
        val checked = activity.screen.dialogRows("GroupRadioDialog").indexOfFirst { it.findViewById<RadioButton>(R.id.radioButton).isChecked }
        assertEquals(preselected, checked)
        activity.screen.chooseInDialog("GroupRadioDialog", choice)
        // The theme recreates the activity, which then has no screen yet.
        settle { runCatching { activity.screen.childFragmentManager.findFragmentByTag("GroupRadioDialog") == null }.getOrDefault(true) }
    }

    @Test
    fun eachDialogPreselectsItsValueStoresTheChoiceAndTheRowShowsIt() {
        val sizes = context.resources.getStringArray(R.array.subtitleTextSize)
        // SUBTITLE_SIZE 2 shows the third entry of the subtitleTextSize array.
        assertEquals(listOf("On", "Off", sizes[2]), listOf(text(R.id.autoPlayValue), text(R.id.backgroundValue), text(R.id.subtitlePlayValue)))
        assertEquals(context.packageManager.getPackageInfo(context.packageName, 0).versionName, text(R.id.versionValue))

        pick(R.id.tapToSeekLayout, 0, 3)
        assertTrue(settle { text(R.id.tapToSeekValue) == "30 s" })
        pick(R.id.autoPlayLayout, 1, 0)
        assertTrue(settle { text(R.id.autoPlayValue) == "Off" })
        pick(R.id.backgroundLayout, 0, 1)
        assertTrue(settle { text(R.id.backgroundValue) == "On" })
        // Row 1 is dark mode. The night mode is set at once, but the stored value may be written
        // later, hence the settle below.
        pick(R.id.displayThemeLayout, 2, 1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(settle { readPref(intPreferencesKey("THEME_VALUE")) == 1 })
        // The stored values are 30 seconds, then the picked indices 0 and 1; the subtitle size is
        // untouched at 2.
        assertEquals(listOf(30, 0, 1, 2), listOf("TAP_TO_SEEK", "AUTO_PLAY", "BACKGROUND_PLAY", "SUBTITLE_SIZE").map { readPref(intPreferencesKey(it)) })

        // In the dark theme the player panel's title and the selected bottom-bar label read on their backgrounds.
        val dark = startApp()
        // Three parents up from the title is the view whose ColorDrawable background the text sits
        // on; the cast throws if the nesting or the drawable type differs.
        val panel = dark.binding.titleView.parent.parent.parent as View
        // 4.5 to 1 is the usual minimum contrast ratio for normal-size text.
        assertTrue(ColorUtils.calculateContrast(dark.binding.titleView.currentTextColor, (panel.background as ColorDrawable).color) > 4.5)
        // This is the label colour in the checked state, or 0 when the state list has no match.
        val selected = dark.binding.navView.itemTextColor!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0)
        assertTrue(ColorUtils.calculateContrast(selected, MaterialColors.getColor(dark.binding.navView, R.attr.colorSurface)) > 4.5)
    }

    @Test
    fun theSubtitleRowOpensTheStyleScreenWhichStoresTheSizeUnderItsOwnKey() {
        activity.findViewById<View>(R.id.subtitleLayout).performClick()
        settle { activity.navController.currentDestination?.id == R.id.subtitleFragment }
        val subtitle = activity.screen
        // Waits for the subtitle screen's layout; text() gives null until then.
        settle { text(R.id.textSizeValue) != null }
        activity.findViewById<View>(R.id.textSizeLayout).performClick()
        // Unlike in pick, the dialog is looked up in the parent fragment manager; dialogRows and
        // chooseInDialog search both managers.
        settle { subtitle.parentFragmentManager.findFragmentByTag("GroupRadioDialog") != null }
        assertTrue(subtitle.dialogRows("GroupRadioDialog")[2].findViewById<RadioButton>(R.id.radioButton).isChecked)
        subtitle.chooseInDialog("GroupRadioDialog", 4)
        val sizes = context.resources.getStringArray(R.array.subtitleTextSize)
        assertTrue(settle { text(R.id.textSizeValue) == sizes[4] })
        // Only SUBTITLE_SIZE changes, to 4, and SUBTITLE_BACKGROUND keeps its seeded 0.
        assertEquals(4 to 0, readPref(intPreferencesKey("SUBTITLE_SIZE")) to readPref(intPreferencesKey("SUBTITLE_BACKGROUND")))
    }

    @Test
    fun unpaidTheLargeFileRowShowsTheUpgradeNoticeAndDonate() {
        // purchased was seeded false, so the row sends the user to donate with a toast.
        activity.findViewById<View>(R.id.largeFolderLayout).performClick()
        assertTrue(settle { activity.navController.currentDestination?.id == R.id.donateFragment })
        assertEquals(context.getString(R.string.upgrade_premium_notice), ShadowToast.getTextOfLatestToast())
        assertTrue(settle { activity.screen.view?.let { findText(it, context.getString(R.string.common_donate_unpaid)) } == true })
    }

    @Test
    fun paidTheLargeFileFinderListsTheVideosOverItsThresholdLargestFirstAndPlaysOne() {
        writeMp4(File(tmp.root, "v/small.mp4"), 1000)
        // The small file keeps its header size. setLength pads the others to 600 and 900 MiB (600
        // shl 20 is 629,145,600 bytes) while they still hold only a header.
        listOf("big" to 600L, "bigger" to 900L).forEach { (name, mb) ->
            writeMp4(File(tmp.root, "v/$name.mp4"), 1000)
            RandomAccessFile(File(tmp.root, "v/$name.mp4"), "rw").use { it.setLength(mb shl 20) }
        }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").scan(tmp.root)
        // The flag is flipped after the activity started, and the row is expected to honour the
        // new value when clicked.
        savePref(purchased, true)
        activity.findViewById<View>(R.id.largeFolderLayout).performClick()
        assertTrue(settle { activity.navController.currentDestination?.id == R.id.largeFolderFragment })
        val titles = { activity.findViewById<RecyclerView>(R.id.rvVideoList).rows().map { it.findViewById<TextView>(R.id.rowTitle).text.toString() } }
        assertTrue(settle { titles().isNotEmpty() })
        // Largest first, and small is left out.
        assertEquals(listOf("bigger", "big"), titles())
        activity.findViewById<RecyclerView>(R.id.rvVideoList).rows()[1].performClick()
        assertTrue(settle { activity.exoPlayerManager.currentVideo?.name == "big" })
        // Playing from this list queues only the chosen video.
        assertEquals(listOf("big"), activity.viewModel.videoList().value!!.map { it.name })
    }

    @Test
    fun donateOpensFromTheAppBarAndThePremiumRow() {
        activity.findViewById<View>(R.id.menuDonate).performClick()
        assertTrue(settle { activity.navController.currentDestination?.id == R.id.donateFragment })
        activity.navController.navigateUp()
        // Waits until the premium row is inflated again before clicking it.
        settle { activity.navController.currentDestination?.id == R.id.settingsFragment && activity.findViewById<View?>(R.id.premiumLayout) != null }
        activity.findViewById<View>(R.id.premiumLayout).performClick()
        assertTrue(settle { activity.navController.currentDestination?.id == R.id.donateFragment })
    }

    /**
     * Recursively checks for an exact match on a TextView or on any descendant of a ViewGroup.
     */
    private fun findText(view: View, text: String): Boolean = (view as? TextView)?.text?.toString() == text ||
        (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { findText(g.getChildAt(it), text) } } == true
}
