/*
 * Shows the video playback history as a list. Once data is ready, the fragment observes the
 * history model's load state, switches between the list and the empty label, and sends each list
 * to a diffing adapter. HistoryItemBinder fills each row with the thumbnail, title, date and size,
 * duration and playback progress. A tap on a row asks the activity-scoped model to play the video,
 * and the row menu can remove the entry from history. bind reads glideManager, so injection in
 * onAttach has to happen before any row is bound.
 */
package app.history.view

import android.content.Context
import app.di.FragmentComponent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.adapter.ViewBindingAdapter
import app.androidutil.formatBytes
import app.androidutil.formatDate
import app.androidutil.formatDuration
import app.androidutil.loadThumbnail
import app.androidutil.showPopupMenu
import app.androidutil.showToastFromResource
import image.GlideManager
import base.BaseBindingFragment
import listener.VideoActionListener
import app.media.VideoItem
import resource.Resource
import app.ui.binding.VideoHistoryRowBinding
import app.ui.binding.StorageHistoryFragmentBinding
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.oneui.presentation.feature.history.HistoryViewModel
import com.mobile.video.gvplayer.R
import javax.inject.Inject

class VideoHistoryFragment : BaseBindingFragment<StorageHistoryFragmentBinding>(StorageHistoryInflater) {
    // Nothing in its base injects this fragment: it asks the fragment component itself.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as FragmentComponent).injectFragment(this)
    }


    /**
     * Passed to the base constructor so the base can inflate the layout binding; attachToParent is
     * forwarded unchanged.
     */
    private object StorageHistoryInflater : (LayoutInflater, ViewGroup?, Boolean) -> StorageHistoryFragmentBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean,
        ): StorageHistoryFragmentBinding {
            return StorageHistoryFragmentBinding.inflate(inflater, container, attachToParent)
        }

    }

    companion object {
        fun newInstance() = VideoHistoryFragment()
    }

    /**
     * Activity-scoped, so playback requests go to the model shared by the whole activity rather
     * than one owned by this page.
     */
    private val oneUiViewModel: OneUIViewModel by activityViewModels()

    // Shared with the parent fragment that hosts this page
    private val historyViewModel: HistoryViewModel by viewModels(
        ownerProducer = {
            parentFragment as Fragment
        }
    )

    @Inject
    lateinit var glideManager: GlideManager

    @Inject
    lateinit var videoActionListener: VideoActionListener

    override fun onDataReady() {
        super.onDataReady()
        // This is the first read of historyViewModel, so the parent-fragment cast runs here and
        // fails if the fragment has no parent. States other than Success are ignored, which leaves
        // the last list on screen.
        historyViewModel.loadState.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val videoList = resource.data
                    // For an empty list, hasContent is false: the list is hidden, the no-content
                    // label shows, and the adapter still receives the empty list.
                    val hasContent = videoList.isNotEmpty()
                    binding.rvVideoList.isVisible = hasContent
                    binding.labelNoContent.isGone = hasContent
                    itemAdapter.submitList(videoList)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Lazy, so one adapter exists per fragment and is attached in initView.
     */
    private val itemAdapter by lazy {
        ViewBindingAdapter(
            listOf(VideoHistoryRowBinding::inflate),
            ItemIdComparator::invoke,
            HistoryItemBinder()::bind,
            ItemContentComparator::invoke
        )
    }

    /**
     * Same-item check for the adapter's diff: rows with the same fileId are treated as one entry
     * whose contents may have changed.
     */
    private object ItemIdComparator : (VideoItem, VideoItem) -> Boolean {
        override fun invoke(oldItem: VideoItem, newItem: VideoItem): Boolean {
            return oldItem.fileId == newItem.fileId
        }
    }

    private object ItemContentComparator : (VideoItem, VideoItem) -> Boolean {
        override fun invoke(oldItem: VideoItem, newItem: VideoItem): Boolean {
            // Rows count as unchanged when fileId, dateAdded and lastPlayed match, so a new last
            // position rebinds the row and its progress.
            return oldItem.fileId == newItem.fileId && oldItem.dateAdded == newItem.dateAdded && oldItem.lastPlayed == newItem.lastPlayed
        }

    }

    override fun initView() {
        binding.rvVideoList.adapter = itemAdapter
    }

    private inner class HistoryItemBinder {
        private fun onItemClick(item: VideoItem, fragment: VideoHistoryFragment, view: View) {
            // Any MIME type containing "flv" goes through setFlvPath instead of playVideoList;
            // other files play on their own, with an empty list.
            if (item.mimeType.contains("flv")) {
                fragment.oneUiViewModel.setFlvPath(item.path)
            } else {
                fragment.oneUiViewModel.playVideoList(item, emptyList())
            }
        }

        /**
         * The removeHistory menu id removes the entry by fileId; any other menu choice only shows
         * a coming-soon toast.
         */
        private fun onMenuClick(fragment: VideoHistoryFragment, item: VideoItem, view: View) {
            val context = fragment.requireContext()
            context.showPopupMenu(view, R.menu.video_history_menu) {
                if (it == R.id.menuRemove) {
                    fragment.historyViewModel.removeHistory(item.fileId)
                } else {
                    fragment.requireContext().showToastFromResource(R.string.coming_soon)
                }
            }
        }

        fun bind(vb: ViewBinding, item: VideoItem, position: Int) {
            // The cast holds because the adapter is given only the VideoHistoryRowBinding
            // inflater.
            val itemBinding = (vb as VideoHistoryRowBinding)
            glideManager.loadThumbnail(path = item.path, imageView = itemBinding.rowThumbnail)
            itemBinding.rowTitle.text = item.name
            itemBinding.rowContent.text =
                formatDate(item.lastModified) + " - " + formatBytes(item.size, "0.0")
            itemBinding.rowDuration.text = formatDuration(item.duration)
            // Listeners are set again on every bind because row views are reused, so each closure
            // must capture the current item.
            itemBinding.root.setOnClickListener {
                onItemClick(item, this@VideoHistoryFragment, it)
            }
            // Integer percent of the video watched, multiplying before dividing to keep precision,
            // e.g. lastPlayed 30000 of duration 120000 gives 25. A zero duration shows 0 instead
            // of dividing by zero.
            itemBinding.progressBar.progress =
                if (item.duration == 0L) 0
                else ((item.lastPlayed * 100 / item.duration).toInt())
            itemBinding.actionMenu.isVisible = true
            itemBinding.actionMenu.setOnClickListener { onMenuClick(this@VideoHistoryFragment, item, it) }
        }

    }
}
