/*
 * Runs the subtitle settings screen. Three rows open pickers for text size, background color and
 * text color, and three collectors redraw the row values and a sample subtitle whenever a stored
 * setting changes. Each click reads the current value through the view model, hands it to a block
 * that opens a dialog preselected with it, and writes the user's choice back with runIO. The
 * screen changes only through the collected flows. Click handlers are wired in onUserReady and the
 * collectors in onDataReady.
 */
package com.mobile.oneui.presentation.feature.settings.subtitle

import android.content.Context
import android.util.TypedValue
import app.di.FragmentComponent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.androidutil.dp
import app.androidutil.showColorPicker
import app.ui.binding.SubtitleFragmentBinding
import com.mobile.video.gvplayer.R
import base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import model.ListItem
import ui.dialog.SelectionDialogFragment

@AndroidEntryPoint
class SubtitleFragment : BaseBindingFragment<SubtitleFragmentBinding>(SubtitleFragmentBinding::inflate) {
    // Nothing in its base injects this fragment: it asks the fragment component itself.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as FragmentComponent).injectFragment(this)
    }

    val viewModel: SubtitleViewModel by viewModels()


    override fun initView() {
        super.initView()
        binding.toolbar.setupToolbar()
    }

    override fun onUserReady() {
        super.onUserReady()
        binding.textSizeLayout.setOnClickListener {
            // The first block's result, the stored size index, is passed to the second block,
            // which builds the dialog so the current size is already selected.
            viewModel.runAndPostUI(
                { viewModel.subtitleSize.get() }
            ) { subtitleTextSizeIndex ->
                val list = resources.getStringArray(R.array.subtitleTextSize)
                    .mapIndexed { index, s -> ListItem(name = s, index = index) }.toMutableList()
                // Each ListItem's index is its array position, so the index saved later is the
                // same one that getTextSize and the label lookup read.
                val dialog = SelectionDialogFragment.newInstance(
                    title = getString(R.string.text_size),
                    items = list,
                    selectedIndex = subtitleTextSizeIndex
                ) {
                    viewModel.runIO {
                        // Only the index is stored; the label and sample size update through the
                        // subtitleSize collector.
                        viewModel.subtitleSize.set(it.index)
                    }

                }
                dialog.show(parentFragmentManager, "GroupRadioDialog")
            }
        }
        binding.backgroundLayout.setOnClickListener {
            viewModel.runAndPostUI({ viewModel.subtitleBackground.get() }) {
                // The stored color, which may be 0, becomes the picker's starting selection.
                showColorPicker(selectedColor = it) {
                    viewModel.runIO {
                        viewModel.subtitleBackground.set(it)
                    }
                }
            }
        }
        binding.textColorLayout.setOnClickListener {
            viewModel.runAndPostUI({ viewModel.subtitleColor.get() }) {
                showColorPicker(selectedColor = it) {
                    viewModel.runIO {
                        viewModel.subtitleColor.set(it)
                    }
                }
            }
        }
    }

    override fun onDataReady() {
        super.onDataReady()
        // Each collector updates both the row swatch or label and the sample subtitle, so the two
        // always show the same value.
        runRepeatWhenStarted {
            viewModel.subtitleBackground.asFlow().collect {
                // 0 means no color has been chosen yet
                val color = if (it == 0) ContextCompat.getColor(requireContext(), R.color.black) else it
                binding.backgroundValue.setBackgroundColor(color)
                binding.subtitleText.setBackgroundColor(color)
            }
        }

        runRepeatWhenStarted {
            viewModel.subtitleColor.asFlow().collect {
                // An unset text color of 0 falls back to white, so the defaults give white text on
                // a black background.
                val color = if (it == 0) ContextCompat.getColor(requireContext(), R.color.white) else it
                binding.textColorValue.setBackgroundColor(color)

                binding.subtitleText.setTextColor(color)
            }
        }

        runRepeatWhenStarted {
            viewModel.subtitleSize.asFlow().collect {
                // The stored index must lie within subtitleTextSize, because it indexes that array
                // directly.
                binding.textSizeValue.text = resources.getStringArray(R.array.subtitleTextSize)[it]
                // getTextSize returns pixels, which is why the unit is COMPLEX_UNIT_PX; for
                // example, index 2 gives 14.dp().
                binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(it).toFloat())
            }
        }

    }

    // Maps the selected text size index to a pixel size
    private fun getTextSize(index: Int): Int {
        // Indices 0 to 3 map to 8, 12, 14 and 16 dp, and any other value, such as 4 or a negative
        // one, maps to 20 dp.
        return when (index) {
            0 -> 8.dp()
            1 -> 12.dp()
            2 -> 14.dp()
            3 -> 16.dp()
            else -> 20.dp()
        }
    }

}
