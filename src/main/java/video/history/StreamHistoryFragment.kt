/*
 * Shows the stream history as a list and lets the user open a new stream address from a text
 * dialog. The history list comes from a view model scoped to the parent fragment, and playback
 * requests go to a view model scoped to the activity. Tapping a row plays that entry, and its menu
 * can remove the entry by url. Typed addresses that are valid urls either play directly or, for
 * YouTube addresses, go through ShareUrlHandler first.
 */
package video.history

import android.util.SparseArray
import android.view.View
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapter.ViewBindingAdapter
import app.androidutil.formatDate
import app.androidutil.formatDuration
import app.androidutil.isYoutubeUrl
import app.androidutil.showPopupMenu
import app.androidutil.showToastFromResource
import base.BaseBindingFragment
import app.media.VideoItem
import app.ui.binding.VideoHistoryRowBinding
import app.ui.binding.StreamHistoryFragmentBinding
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.oneui.presentation.feature.history.HistoryViewModel
import com.mobile.video.gvplayer.R
import kotlinx.coroutines.flow.collectLatest
import ui.dialog.TextInputDialog
import u1.b_2
import u1.c_2
import u1.d_2

class StreamHistoryFragment :
    BaseBindingFragment<StreamHistoryFragmentBinding>(StreamHistoryFragmentBinding::inflate) {

    companion object {
        fun newInstance() = StreamHistoryFragment()
    }

    // The history view model is shared with the parent fragment
    private val historyViewModel: HistoryViewModel by viewModels(ownerProducer = { parentFragment as Fragment })
    /**
     * Scoped to the activity, so playback requests go to the model that the host activity and its
     * other fragments share.
     */
    private val oneUIViewModel: OneUIViewModel by activityViewModels()

    /**
     * Holds the typed address so the callback can label the item with it; the request is started
     * by calling g from onOpenUrlClicked.
     */
    private inner class ShareUrlHandler(val sharedUrl: String) : c_2(requireContext()) {
        override fun i(sparseArray: SparseArray<d_2>?, meta: b_2?) {
            sparseArray?.let {
                // A null array, a missing entry 18 or an empty value all lead to an empty url, so
                // nothing plays.
                val url = it[18]?.a() ?: ""
                if (url.isNotEmpty()) {
                    // The url from the callback is what plays, while path and name keep the
                    // address the user typed.
                    VideoItem(url = url, path = sharedUrl, name = sharedUrl).also {
                        oneUIViewModel.playVideoList(it, listOf(it))
                    }
                }
            }
        }
    }

    private fun onOpenUrlClicked(view: View) {
        TextInputDialog(
            getString(R.string.open_url),
            getString(R.string.please_input_url),
            getString(android.R.string.ok),
            getString(android.R.string.cancel)
        ) {
            // Invalid text that is not empty shows a toast, while empty input closes the dialog
            // with no message.
            if (URLUtil.isValidUrl(it)) {
                if (it.isYoutubeUrl())
                    // YouTube addresses play only if the handler's i callback later yields a url
                    // that is not empty.
                    ShareUrlHandler(it).g(it)
                else
                    VideoItem(url = it, path = it, name = it).run {
                        oneUIViewModel.playVideoList(this, listOf(this))
                    }
            } else if (it.isNotEmpty()) showToastFromResource(R.string.please_input_url)
        }.show(childFragmentManager, "AddTextDialogFragment")
    }

    /**
     * Built lazily, so it is first created when initView attaches it to the list.
     */
    private val adapter: ViewBindingAdapter<VideoItem> by lazy {
        ViewBindingAdapter(
            listOf(VideoHistoryRowBinding::inflate),
            { oi, ni -> oi.url == ni.url },
            { binding, videoItem, _ ->
                val rowBinding = binding as VideoHistoryRowBinding
                rowBinding.rowThumbnail.setImageResource(R.drawable.ic_default_video)
                rowBinding.rowTitle.text = videoItem.name
                rowBinding.rowContent.text = formatDate(videoItem.lastModified)
                rowBinding.rowDuration.text = formatDuration(videoItem.duration)

                rowBinding.root.setOnClickListener {
                    // Passes the tapped item together with the whole list as it is currently
                    // shown.
                    oneUIViewModel.playVideoList(videoItem, this@StreamHistoryFragment.adapter.currentList)
                }

                // Percent of duration reached, e.g. lastPlayed 30000 and duration 120000 give 25.
                // A zero duration shows 0 to avoid dividing by zero.
                rowBinding.progressBar.progress =
                    if (videoItem.duration == 0L) 0 else (videoItem.lastPlayed * 100 / videoItem.duration).toInt()

                rowBinding.actionMenu.visibility = View.VISIBLE

                rowBinding.actionMenu.setOnClickListener {
                    requireContext().showPopupMenu(it, R.menu.video_history_menu) {
                        // Every menu choice other than remove only shows a coming-soon toast.
                        if (it == R.id.menuRemove) {
                            // Removal is keyed by url, so all entries sharing that url are
                            // affected.
                            historyViewModel.removeOnline(videoItem.url)
                        } else {
                            requireContext().showToastFromResource(R.string.coming_soon)
                        }
                    }
                }
            })
    }

    override fun onDataReady() {
        super.onDataReady()
        // Each list emitted by the flow replaces the adapter's contents.
        runRepeatWhenStarted { historyViewModel.historyFlow.collectLatest { adapter.submitList(it) } }
    }

    override fun onUserReady() {
        super.onUserReady()
        binding.addOnline.setOnClickListener { onOpenUrlClicked(it) }
    }

    override fun initView() {
        binding.rvVideoList.adapter = adapter
    }
}
