/*
 * Drives a settings screen in which each row of the bound layout opens a selection dialog, shows a
 * toast, navigates elsewhere or starts an action on the context. Dialog rows read the current
 * stored preference through the view model, show it as the preselected option, and write the
 * picked index, or a value mapped from it, back inside runIO. The dialogs never set the row labels
 * themselves. Instead, onDataReady collects each preference as a flow and rewrites the matching
 * text whenever the stored value changes. Click handlers are only attached in onUserReady, so rows
 * do nothing before that call.
 */
package com.mobile.oneui.presentation.feature.settings

import android.view.View
import androidx.fragment.app.viewModels
import app.androidutil.getVersionName
import app.androidutil.openAbout
import app.androidutil.openLicenses
import app.androidutil.rate
import app.androidutil.sendFeedback
import app.androidutil.share
import app.androidutil.showToastFromResource
import app.ui.binding.SettingsFragmentBinding
import com.mobile.video.gvplayer.R
import ui.dialog.SelectionDialogFragment
import kotlinx.coroutines.flow.collectLatest
import listener.VideoActionListener
import model.ListItem

class SettingsFragment : SettingsBaseFragment<SettingsFragmentBinding>(SettingsFragmentBinding::inflate) {

    /**
     * Must be assigned before the theme row is clicked, because showThemeDialog calls it and
     * reading an unset lateinit property throws.
     */
    lateinit var listener: VideoActionListener

    private val viewModel by viewModels<SettingsViewModel>()

    private fun showTapToSeekDialog(view: View) {
        // The stored seconds are read first and handed to the trailing block as it, so the dialog
        // opens with the current choice preselected.
        viewModel.runAndPostUI(action = {
            viewModel.dataStore.tapToSeek().get()
        }) {
            val items = resources.getStringArray(R.array.tapToSeekValueList).mapIndexed { index, s ->
                ListItem(s, index)
            }.toMutableList()
            // Stored value is in seconds; the dialog works with option indexes
            val selected = when (it) {
                // A stored 30 selects index 3, and any value outside these five, such as 60, falls
                // to index 5.
                10 -> 0
                15 -> 1
                20 -> 2
                30 -> 3
                45 -> 4
                else -> 5
            }
            SelectionDialogFragment.newInstance(getString(R.string.double_tap_to_seek), items, selected) {
                viewModel.runIO {
                    viewModel.dataStore.tapToSeek().set(
                        when (it.index) {
                            // This reverses the table above and must stay in step with it and with
                            // the order of tapToSeekValueList. Picking index 4 stores 45, and
                            // index 5 or higher stores 60.
                            0 -> 10
                            1 -> 15
                            2 -> 20
                            3 -> 30
                            4 -> 45
                            else -> 60
                        }
                    )
                }
            }.show(childFragmentManager, "GroupRadioDialog")
        }

    }

    private fun showComingSoon(view: View) {
        showToastFromResource(R.string.coming_soon)
    }

    private fun showLargeFolderOrDonate(view: View) {
        // Only a true purchase flag opens the large folder screen. Otherwise a notice is shown and
        // the user is sent to the donate screen.
        viewModel.runAndPostUI(action = {
            viewModel.purchased.get()
        }) {
            if (it) {
                navigate(R.id.largeFolderFragment)
            } else {
                showToastFromResource(R.string.upgrade_premium_notice)
                navigate(R.id.donateFragment)
            }

        }
    }

    private fun showSubtitleSizeDialog(view: View) {
        viewModel.runAndPostUI(action = {
            viewModel.subtitleSize.get()
        }) {
            val items = resources.getStringArray(R.array.subtitleTextSize).mapIndexed { index, s ->
                ListItem(s, index)
            }.toMutableList()
            // The stored size is used directly as the option index, so it must lie inside
            // subtitleTextSize. The same value indexes that array in onDataReady.
            SelectionDialogFragment.newInstance(getString(R.string.text_size), items, it) {
                viewModel.runIO {
                    viewModel.subtitleSize.set(it.index)
                }
            }.show(childFragmentManager, "GroupRadioDialog")
        }

    }

    private fun showThemeDialog(view: View) {
        val items = resources.getStringArray(R.array.themes).mapIndexed { index, s ->
            ListItem(s, index)
        }.toMutableList()
        SelectionDialogFragment.newInstance(getString(R.string.theme), items, viewModel.themeValue.value()) {
            // The listener is told of the picked index before the view model records it.
            listener.onThemeChanged(it.index)
            viewModel.updateThemeValue(it.index)
        }.show(childFragmentManager, "GroupRadioDialog")
    }

    private fun openDonate(view: View) {
        navigate(R.id.donateFragment)
    }

    private fun showAutoPlayDialog(view: View) {
        // Off is index 0 and On is index 1, which matches the stored value, so it can be passed
        // straight in as the preselected option.
        val items = listOf(getString(R.string.off), getString(R.string.on)).mapIndexed { index, s -> ListItem(s, index) }.toMutableList()
        SelectionDialogFragment.newInstance(getString(R.string.auto_play_sum), items, viewModel.dataStore.autoPlay().value()) {
            viewModel.runIO {
                viewModel.dataStore.autoPlay().set(it.index)
            }
        }.show(childFragmentManager, "GroupRadioDialog")
    }

    private fun showBackgroundDialog(view: View) {
        val items =
            listOf(getString(R.string.off), getString(R.string.on)).mapIndexed { index, s -> ListItem(s, index) }.toMutableList()
        // Here the current value is read inside runAndPostUI, and the dialog is built in the
        // trailing block once that value is delivered.
        viewModel.runAndPostUI(action = { viewModel.dataStore.background().value() }) {
            SelectionDialogFragment.newInstance(getString(R.string.background_sum), items, it) {
                viewModel.runIO {
                    viewModel.dataStore.background().set(it.index)
                }
            }.show(childFragmentManager, "GroupRadioDialog")
        }

    }

    private fun openShare(view: View) {
        requireContext().share()
    }

    private fun openRate(view: View) {
        requireContext().rate()
    }

    private fun openFeedback(view: View) {
        requireContext().sendFeedback()
    }

    private fun openLicenses(view: View) {
        requireContext().openLicenses()
    }

    private fun openAbout(view: View) {
        requireContext().openAbout()
    }

    override fun onDataReady() {
        super.onDataReady()
        // Each preference gets its own collector, and collectLatest cancels an unfinished label
        // update when a newer value arrives.
        runRepeatWhenStarted {
            viewModel.dataStore.tapToSeek().asFlow().collectLatest {
                // Shows the raw stored seconds, so 45 becomes "45 s".
                binding.tapToSeekValue.text = "${it} s"
            }
        }

        runRepeatWhenStarted {
            viewModel.dataStore.autoPlay().asFlow().collectLatest {
                // Any nonzero value reads as On, in line with the two-item dialog.
                binding.autoPlayValue.text = getString(if (it == 0) R.string.off else R.string.on)
            }
        }
        runRepeatWhenStarted {
            viewModel.dataStore.background().asFlow().collectLatest {
                binding.backgroundValue.text = getString(if (it == 0) R.string.off else R.string.on)
            }
        }
        runRepeatWhenStarted {
            viewModel.subtitleSize.asFlow().collectLatest {
                // Throws if the stored size is outside the bounds of the array.
                binding.subtitlePlayValue.text = resources.getStringArray(R.array.subtitleTextSize)[it]
            }
        }
    }

    override fun onUserReady() {
        // The handlers are function references that take a View so they fit setOnClickListener,
        // and none of them uses that argument.
        binding.tapToSeekLayout.setOnClickListener(::showTapToSeekDialog)
        binding.autoPlayLayout.setOnClickListener(::showAutoPlayDialog)
        binding.backgroundLayout.setOnClickListener(::showBackgroundDialog)
        binding.privacyLayout.setOnClickListener(::openAbout)
        binding.feedbackLayout.setOnClickListener(::openFeedback)
        binding.pageLayout.setOnClickListener(::openRate)
        // The version text is also set in initView.
        binding.versionValue.text = requireContext().getVersionName()
        binding.versionLayout.setOnClickListener(::openLicenses)
        binding.shareLayout.setOnClickListener(::openShare)
        binding.safeFolderLayout.setOnClickListener(::showComingSoon)
        binding.largeFolderLayout.setOnClickListener(::showLargeFolderOrDonate)
        // The subtitle row navigates directly without reading any preference.
        binding.subtitleLayout.setOnClickListener { navigate(R.id.subtitleFragment) }
        binding.displayThemeLayout.setOnClickListener(::showThemeDialog)
        binding.premiumLayout.setOnClickListener(::openDonate)
    }

    override fun initView() {
        binding.appBarBinding.updateMenu()
        binding.versionValue.text = requireContext().getVersionName()
    }


}
