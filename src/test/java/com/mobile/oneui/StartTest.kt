/*
 * Starts the app through shared test helpers and checks the first screen: dashboard tabs built
 * from the scanned media-store folders, the night mode taken from the saved theme value, and a
 * review prompt driven by a saved start count. Preferences are written with savePref before a
 * start and read back with readPref, so each start sees the state left by the one before it.
 */
package com.mobile.oneui

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.mobile.video.gvplayer.R
import java.io.File
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.readPref
import testutil.savePref
import testutil.settle
import testutil.startApp
import testutil.writeMp4

/** The start: welcome applies the saved theme and opens the dashboard; the review prompt. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * These key names must match the ones the app reads, or the saved values never reach it.
     */
    private val themeKey = intPreferencesKey("THEME_VALUE")
    private val countKey = intPreferencesKey("VIDEO_COUNT")

    @Test
    fun startsToTheDashboardWithTheMediaStoreFoldersAsTabs() {
        writeMp4(File(tmp.root, "Movies/a.mp4"), 5000)
        writeMp4(File(tmp.root, "Camera/b.mp4"), 3000)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").scan(tmp.root)
        val activity = startApp()
        assertEquals(R.id.dashboardFragment, activity.navController.currentDestination?.id)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // The test waits for three tabs: the all-videos tab plus one for each of the two folders.
        settle { tabs.tabCount == 3 }
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(context.getString(R.string.all_videos), titles.first())
        // Folder tabs are compared as a set, so their order is not checked.
        assertEquals(setOf(File(tmp.root, "Movies").path, File(tmp.root, "Camera").path), titles.drop(1).toSet())
    }

    @Test
    fun theSavedThemeIsAppliedAtStart() {
        savePref(themeKey, 1)
        startApp()
        // A saved theme value of 1 gives MODE_NIGHT_YES, and 0 gives MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        savePref(themeKey, 0)
        startApp()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theReviewPromptShowsOnTheCountedStartAndOnceOnly() {
        savePref(countKey, 3)
        // With a count of 3 saved, the first start shows no prompt and the second does.
        assertNull(startApp().supportFragmentManager.findFragmentByTag("ReviewDialogFragment"))
        assertNotNull(startApp().supportFragmentManager.findFragmentByTag("ReviewDialogFragment"))
        // After the prompt the count is stored as -1, and with -1 no later start shows it again.
        assertEquals(-1, readPref(countKey))
        assertNull(startApp().supportFragmentManager.findFragmentByTag("ReviewDialogFragment"))
    }
}
