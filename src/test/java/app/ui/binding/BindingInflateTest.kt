/*
 * Inflates each listed view binding into a new FrameLayout under the app theme and checks that the
 * binding's root became the parent's first child. Any layout that throws while inflating fails the
 * test at that binding.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.mobile.video.gvplayer.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** Every layout inflates through its binding (the app-bar includes through their parents). */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // The app theme is applied so attributes the layouts take from the theme resolve during
        // inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_GVPlayer)
        val inflater = LayoutInflater.from(context)
        val inflates: List<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding> = listOf(
            AddPlaylistFragmentBinding::inflate, DashboardFragmentBinding::inflate,
            FlvPlayerFragmentBinding::inflate, PrivateFolderFragmentBinding::inflate,
            HistoryFragmentBinding::inflate, LargeFolderFragmentBinding::inflate,
            ManagePlaylistDialogFragmentBinding::inflate, PlayerSettingFragmentBinding::inflate,
            PlaylistFragmentBinding::inflate, PlaylistRowBinding::inflate,
            PlaylistSelectRowBinding::inflate, RemovePlaylistFragmentBinding::inflate,
            SearchVideoFragmentBinding::inflate, SettingsFragmentBinding::inflate,
            StorageHistoryFragmentBinding::inflate, StreamHistoryFragmentBinding::inflate,
            SubtitleFragmentBinding::inflate, VideoHistoryRowBinding::inflate,
            VideoInfoDialogBinding::inflate, VideoListFragmentBinding::inflate,
            VideoListRowBinding::inflate, VideoPlayerHiltServiceBinding::inflate,
            VideoPlaylistFragmentBinding::inflate, VideoSelectionRowBinding::inflate,
            WelcomeFragmentBinding::inflate,
        )
        // Each binding gets its own parent, so getChildAt(0) is the view just attached.
        for (inflate in inflates) {
            val parent = FrameLayout(context)
            // Passing true attaches the root to parent, which the check below relies on.
            val binding = inflate(inflater, parent, true)
            assertSame(binding.root, parent.getChildAt(0))
        }
    }
}
