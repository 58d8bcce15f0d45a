/*
 * Shows a searchable list of videos. Each text change in the toolbar search view is emitted into
 * the search view model's query flow, and each result list collected from its searchResults flow
 * is submitted to a diffing adapter, with an empty-state label toggled alongside. Tapping a row
 * opens the video through the activity-wide view model, either by path or as list playback, and
 * each row's menu passes playlist, properties, delete, share and extract actions to an injected
 * listener. Delete results and extraction state come back as observed values from the activity
 * view model, removing the matching row or toggling a loading view.
 */
package com.mobile.oneui.presentation.feature.search

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.adapter.ViewBindingAdapter
import app.androidutil.formatBytes
import app.androidutil.formatDate
import app.androidutil.formatDuration
import app.androidutil.hideKeyboard
import app.androidutil.loadThumbnail
import app.androidutil.showKeyboard
import app.androidutil.showPopupMenu
import app.androidutil.showToastFromResource
import image.GlideManager
import listener.VideoActionListener
import app.media.VideoItem
import app.playlist.dialog.SelectPlaylistDialogFragment
import app.ui.binding.VideoListRowBinding
import app.ui.binding.SearchVideoFragmentBinding
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.video.gvplayer.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchVideoFragment : SearchVideoBaseFragment<SearchVideoFragmentBinding>(SearchVideoFragmentBinding::inflate) {

    /**
     * Scoped to the hosting activity and so shared with it, while the search view model below is
     * scoped to this fragment alone.
     */
    private val activityViewModel by activityViewModels<OneUIViewModel>()
    private val searchViewModel by viewModels<SearchVideoViewModel>()
    @Inject
    lateinit var listener: VideoActionListener
    @Inject
    lateinit var glideManager: GlideManager

    /**
     * Lazy, so the adapter is built when initView first reads it, and the row binder reads
     * glideManager only when a row is bound.
     */
    private val adapter by lazy {
        // Rows are matched by fileId. The later check also compares duration and lastPlayed, so a
        // change in either counts as changed content.
        ViewBindingAdapter<VideoItem>(listOf(VideoListRowBinding::inflate), { oldItem, newItem ->
            oldItem.fileId == newItem.fileId }, { viewBinding, item, _ ->
                val rowBinding = viewBinding as VideoListRowBinding
                glideManager.loadThumbnail(item.path, rowBinding.rowThumbnail)
                rowBinding.rowTitle.text = item.name
                rowBinding.rowContent.text = formatBytes(item.size, "0.0")
                rowBinding.rowSum.text = formatDate(item.lastModified)
                rowBinding.root.setOnClickListener {
                    onItemClick(item, it)
                }
                rowBinding.actionMenu.isVisible = true
                rowBinding.actionMenu.setOnClickListener {
                    onMenuClick(item, it)
                }
                rowBinding.rowDuration.text = formatDuration(item.duration)
            }, { oldItem, newItem ->
                oldItem.fileId == newItem.fileId && oldItem.duration == newItem.duration && oldItem.lastPlayed == newItem.lastPlayed
            })
    }

    override fun onUserReady() {
        // Submitting does nothing beyond consuming the event, so results follow only the text
        // changes.
        binding.appBarCollapse.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
               return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
               // emit is a suspend call and needs a coroutine. A null text is sent as an empty
               // query.
               searchViewModel.viewModelScope.launch{
                   searchViewModel.queryFlow.emit(newText ?: "")
               }
                return true
            }
        })
    }

    private fun onLoadingChanged(loading: Boolean) {
        binding.loadingView.isVisible = loading
    }

    /**
     * The first value is matched against fileId, and only a non-null second value leads to a
     * removal. For example, removing "b" from rows [a, b, c] finds index 1 and submits [a, c]. An
     * id not in the list returns without submitting.
     */
    private fun onItemRemoved(pair: Pair<String, Boolean?>) {
        pair.second?.let {
            // Copies the current list so that submitList gets a new instance rather than the
            // adapter's own list edited in place; the adapter's diff then tells the list of the
            // removed row.
            val newList = ArrayList(adapter.currentList)
            val itemIndex = newList.indexOfFirst { it.fileId == pair.first }
            if (itemIndex == -1) return
            newList.removeAt(itemIndex)
            adapter.submitList(newList)
        }
    }
    
    override fun initView() {
        binding.appBarCollapse.toolbar.setupToolbar()
        binding.appBarCollapse.searchView.queryHint = getString(R.string.search)
        binding.rvVideoList.adapter = adapter
        binding.appBarCollapse.searchView.showKeyboard()
    }

    override fun onDataReady() {
        runRepeatWhenStarted {
            // collectLatest cancels a block still running for an older result list once a newer
            // one arrives.
            searchViewModel.searchResults.collectLatest { results ->
                adapter.submitList(results)
                // No video matches: the empty state shows instead of the list.
                binding.root.findViewById<View>(R.id.labelNoContent).isVisible = results.isEmpty()
            }
        }
        // Observing with the view's lifecycle owner detaches these observers when the fragment's
        // view is destroyed, so rows and the loading view are never touched after that.
        activityViewModel.deleteFileResult.observe(viewLifecycleOwner
        ) { onItemRemoved(it) }
        activityViewModel.extractingState.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
    }

    private fun onItemClick(video: VideoItem, anchorView: View) {
        // Closes the keyboard before playback or path selection begins.
        binding.appBarCollapse.searchView.hideKeyboard()
        // A substring check, so any MIME type containing "flv" selects the file by its path
        // instead of starting list playback.
        if (video.mimeType.contains("flv")) {
            activityViewModel.setFlvPath(video.path)
        } else {
            // Passes the whole displayed result list along with the chosen video.
            activityViewModel.playVideoList(video, adapter.currentList)
        }
    }

    private fun onMenuClick(video: VideoItem, anchorView: View) {
        // Menu items without a matching case below show a coming-soon toast.
        requireContext().showPopupMenu(anchorView, R.menu.video_list_menu) { itemId ->
            when (itemId) {
                R.id.menuAddPlaylist -> {
                    // The dialog gets a one-item list and reports a single success flag, which
                    // picks the success or the error toast.
                    SelectPlaylistDialogFragment(listOf(video)) { success ->
                        if (success) {
                            requireContext().showToastFromResource(R.string.success)
                        } else {
                            requireContext().showToastFromResource(R.string.unexpected_error_occurred)
                        }
                    }.show(parentFragmentManager, "ManagePlaylistDialogFragment")
                }
                R.id.menuProperties -> listener.properties(video)
                R.id.menuDelete -> listener.delete(fileId = video.fileId, filePath = video.path)
                R.id.menuShare ->listener.share(filePath = video.path)
                R.id.menuExtract -> listener.extract(targetId = video.fileId, path = video.path)
                else -> requireContext().showToastFromResource(R.string.coming_soon)
            }
        }
    }

    companion object
}
