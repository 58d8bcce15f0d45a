/*
 * Shows the player's settings menu for loop, speed, sleep timer and subtitles, reading and
 * changing state held by the injected ExoPlayerManager. The fragment injects itself on attach,
 * wires the four rows in onUserReady, starts LiveData observers in onDataReady and fills each
 * row's current value in initView. Speed, timer and subtitle rows open a SelectionDialogFragment
 * whose callback applies the choice, while loop toggles at once. The subtitle row takes two steps:
 * the ViewModel looks up files, then its result opens the picker, and the choice is saved and
 * posted to the activity-scoped ViewModel, with dismissal passed as runAndPostUI's callback.
 */
package app.player.ui

import android.content.Context
import app.di.FragmentComponent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.androidutil.formatDuration
import app.androidutil.showToastFromResource
import app.media.VideoItem
import app.ui.binding.PlayerSettingFragmentBinding
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.oneui.presentation.feature.menu.PlayerSettingViewModel
import com.mobile.oneui.presentation.feature.player.ExoPlayerManager
import com.mobile.video.gvplayer.R
import model.ListItem
import java.io.File
import ui.dialog.BaseBindingDialogFragment
import ui.dialog.SelectionDialogFragment

class PlayerSettingFragment :
    BaseBindingDialogFragment<PlayerSettingFragmentBinding>(PlayerSettingFragmentBinding::inflate) {
    // Nothing in its base injects this fragment: it asks the fragment component itself.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as FragmentComponent).injectFragment(this)
    }

    companion object

    /**
     * Scoped to this fragment, so its subtitle results belong to this dialog alone.
     */
    val playerSettingViewModel: PlayerSettingViewModel by viewModels()
    /**
     * Scoped to the activity, so subtitleEvent posts reach any other observer in that activity.
     */
    val oneUIViewModel: OneUIViewModel by activityViewModels()
    /**
     * Nothing in this class assigns it; it must be set before currentItem, initView, onDataReady
     * or any handler reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var exoPlayerManager: ExoPlayerManager

    /**
     * A blank item when no video is current, so initView and the speed dialog still have one.
     */
    val currentItem: VideoItem get() = exoPlayerManager.currentVideo ?: VideoItem()

    override fun onUserReady() {
        super.onUserReady()
        binding.loopLayout.setOnClickListener { onLoopClick(it) }
        binding.speedLayout.setOnClickListener { onSpeedClick(it) }
        binding.timerLayout.setOnClickListener { onTimerClick(it) }
        binding.subtitleLayout.setOnClickListener { onSubtitleClick(it) }
    }

    override fun onDataReady() {
        super.onDataReady()
        // Both observers are bound to the view lifecycle, so updates stop once the dialog's view
        // is destroyed; the subtitle list reaches handleSubtitles only through this observer,
        // after onSubtitleClick asks for it.
        exoPlayerManager.timerState.observe(viewLifecycleOwner) { onPlaybackTimerChanged(it) }
        playerSettingViewModel.subtitleResult.observe(viewLifecycleOwner) { handleSubtitles(it) }
    }


    override fun initView() {
        super.initView()
        binding.loopValue.text =
            if (currentItem.isLooping) getString(R.string.on) else getString(R.string.off)
        // Whole seconds by integer division, e.g. 90500 ms shows "90s"; later timer updates
        // replace this with the minutes:seconds form.
        binding.timerValue.text =
            if (exoPlayerManager.timerOption == 0) getString(R.string.off) else "${exoPlayerManager.timerRemainingMillis / 1000}s"
        // The speedIndex stands for the speed, and index 2 is normal speed. Any other value,
        // including negatives, shows "2.0x". The order must match R.array.speedList.
        binding.speedValue.text = when (currentItem.speedIndex) {
            0 -> "0.25x"
            1 -> "0.5x"
            2 -> getString(R.string.normal)
            3 -> "1.25x"
            4 -> "1.5x"
            5 -> "1.75x"
            else -> "2.0x"
        }
        // An empty path is the stored form of off, as handleSubtitles writes it.
        binding.subtitleValue.text =
            if (currentItem.subtitlePath.isNotEmpty()) getString(R.string.on) else getString(R.string.off)
    }

    // Subtitle list result: shows the selection dialog or a "not found" toast.
    private fun handleSubtitles(result: Pair<List<File>, Int>) {
        // result.first contains available subtitles; result.second is the current selection index.
        if (result.first.isNotEmpty()) {
            // Files get indexes 1 to n and off is inserted at position 0, so each item's index
            // equals its list position.
            val options = result.first.mapIndexed { index, file ->
                ListItem(name = file.name, path = file.path, index = index + 1)
            }.toMutableList().apply {
                add(
                    0,
                    ListItem(name = getString(R.string.off), index = 0)
                )
            }
            // The ViewModel's index counts files only, so it shifts by one past off: 2 selects the
            // third file, and any negative value selects off.
            SelectionDialogFragment.newInstance(
                title = getString(R.string.subtitle),
                items = options,
                selectedIndex = if (result.second >= 0) result.second + 1 else 0
            ) { item ->
                playerSettingViewModel.runAndPostUI(
                    action = {
                        exoPlayerManager.currentVideo?.let { currentItem ->
                            val pathToSet = if (item.index == 0) "" else item.path
                            // Choosing "off" stores an empty path. initView treats an
                            // empty path as off.
                            playerSettingViewModel.setSubtitlePath(currentItem.fileId, pathToSet)
                            // Broadcast the updated subtitle path
                            oneUIViewModel.subtitleEvent.postValue(
                                Pair(
                                    currentItem.fileId,
                                    pathToSet
                                )
                            )
                        }
                    },
                    callback = { dismiss() })
            }.show(parentFragmentManager, "GroupRadioDialog")
        } else {
            // Reached when the lookup found no subtitle files; no picker opens.
            showToastFromResource(R.string.subtitle_not_found)
        }
    }

    // Timer event for showing remaining time.
    private fun onPlaybackTimerChanged(result: Pair<Int, Long>) {
        binding.timerValue.text = when {
            // The pair holds the timer option and the remaining milliseconds; e.g. (1, 90500)
            // shows "01:30", while option 0 or no time left shows off.
            result.first != 0 && result.second > 0 -> formatDuration(result.second)
            else -> getString(R.string.off)
        }
    }

    // Individual menu item event handlers.
    private fun onLoopClick(view: View) {
        // The loop label is not refreshed here because the menu closes straight after.
        exoPlayerManager.toggleRepeatMode()
        dismiss()
    }

    private fun onSpeedClick(view: View) {
        // The array position becomes the item's speedIndex, so entries must stay in the order
        // initView maps.
        val speedItems =
            resources.getStringArray(R.array.speedList).mapIndexed { index, s ->
                ListItem(name = s, index = index)
            }.toList()
        SelectionDialogFragment.newInstance(
            title = getString(R.string.speed),
            items = speedItems,
            selectedIndex = currentItem.speedIndex
        ) { item ->
            currentItem.speedIndex = item.index
            // The new index is stored on the item before applyPlaybackSpeed, which is given no
            // speed of its own, is called.
            exoPlayerManager.applyPlaybackSpeed()
            dismiss()
        }.show(parentFragmentManager, "GroupRadioDialog")
    }

    private fun onTimerClick(view: View) {
        // The array position becomes the timer option; position 0 is the one initView and
        // onPlaybackTimerChanged show as off.
        val timerItems =
            resources.getStringArray(R.array.timerList).mapIndexed { index, s ->
                ListItem(name = s, index = index)
            }.toList()
        SelectionDialogFragment.newInstance(
            title = getString(R.string.timer),
            items = timerItems,
            selectedIndex = exoPlayerManager.timerOption
        ) { item ->
            exoPlayerManager.setTimerOption(item.index)
            dismiss()
        }.show(parentFragmentManager, "GroupRadioDialog")
    }

    private fun onSubtitleClick(view: View) {
        // Only asks the ViewModel; with no current video nothing happens, otherwise the answer
        // arrives later through subtitleResult.
        exoPlayerManager.currentVideo?.let { currentItem ->
            playerSettingViewModel.getSubtitle(currentItem.fileId)
        }
    }
}
