/*
 * Shows a searchable list of video items. Rows come from a fragment-scoped view model's search
 * result flow and go into a row adapter. Once data is ready, the fragment collects those results
 * and emits an empty query to fill the first list; later search view text changes emit new
 * queries. Tapping a row hands the path either to the activity-scoped view model's FLV handler or
 * to playback. Each row's menu forwards its actions to listener, so listener and glideManager must
 * be assigned before any row binds.
 */
package com.mobile.oneui.presentation.feature.settings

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
import app.androidutil.loadThumbnail
import app.androidutil.showPopupMenu
import app.androidutil.showToastFromResource
import image.GlideManager
import listener.VideoActionListener
import app.media.VideoItem
import app.ui.binding.LargeFolderFragmentBinding
import app.ui.binding.VideoHistoryRowBinding
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.video.gvplayer.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LargeFolderFragment :
    LargeFolderBaseFragment<LargeFolderFragmentBinding>(LargeFolderFragmentBinding::inflate) {
    /**
     * Lateinit, so any row menu action taken before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: VideoActionListener
    lateinit var glideManager: GlideManager

    private val adapter: ViewBindingAdapter<VideoItem> by lazy {
        // Content equality checks only fileId and duration, so a change to name, size or
        // lastPlayed alone does not rebind the row.
        ViewBindingAdapter(
            listOf(VideoHistoryRowBinding::inflate),
            { oi, ni -> oi.fileId == ni.fileId },
            { vb, item, _ ->
                with(vb as VideoHistoryRowBinding) {
                    glideManager.loadThumbnail(item.path, rowThumbnail)
                    rowTitle.text = item.name
                    rowContent.text =
                        "${formatDate(item.lastModified)} - ${
                            formatBytes(
                                item.size,
                                "0.0"
                            )
                        }"
                    rowDuration.text = formatDuration(item.duration)
                    root.setOnClickListener { v ->
                        onItemClicked(
                            item,
                            this@LargeFolderFragment,
                            v
                        )
                    }
                    // Long arithmetic gives a whole percentage, e.g. lastPlayed 30000 and duration
                    // 120000 give 3000000 / 120000 = 25; a zero duration shows 0 instead of
                    // dividing by zero.
                    progressBar.progress =
                        if (item.duration == 0L) 0 else (item.lastPlayed * 100 / (item.duration)).toInt()
                    // Set on every bind, so a recycled row always shows its menu button.
                    actionMenu.isVisible = true
                    actionMenu.setOnClickListener { showItemMenu(this@LargeFolderFragment, item, it) }
                }
            },
            { oi, ni -> oi.fileId == ni.fileId && oi.duration == ni.duration }
        )
    }

    private val largeFolderViewModel: LargeFolderViewModel by viewModels()
    private val oneUIViewModel: OneUIViewModel by activityViewModels()
    override fun onDataReady() {
        super.onDataReady()
        runRepeatWhenStarted {
            // Each new result list replaces the whole adapter contents, and the diff callbacks
            // above decide which rows rebind.
            largeFolderViewModel.searchResultFlow.collectLatest {
                adapter.submitList(it)
            }
        }

        // An empty query is emitted so the full list appears before the user types anything.
        runDelay(50) { largeFolderViewModel.queryFlow.emit("") }
    }

    override fun onUserReady() {
        binding.appBarCollapse.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning true consumes submit, since searching already happens on every text
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(query: String?): Boolean {
                // emit suspends, so it runs in the view model's scope; a null query becomes an
                // empty string, which asks for the full list.
                largeFolderViewModel.viewModelScope.launch { largeFolderViewModel.queryFlow.emit(query ?: "") }
                return true
            }
        })
    }

    override fun initView() {
        binding.appBarCollapse.toolbar.setupToolbar()
        // First access here creates the lazy adapter, so glideManager is not touched until a row
        // binds.
        binding.videoList.adapter = adapter
    }

    private fun onItemClicked(item: VideoItem, viewFragment: LargeFolderFragment, v: View) {
        // This is a substring match, so any MIME type containing "flv" goes to setFlvPath
        // instead of playVideoList.
        if (item.mimeType.contains("flv")) {
            viewFragment.oneUIViewModel.setFlvPath(item.path)
        } else {
            // Playback starts with this item and an empty list, not the rest of the shown rows.
            viewFragment.oneUIViewModel.playVideoList(item, emptyList())
        }
    }

    private fun showItemMenu(viewFragment: LargeFolderFragment, item: VideoItem, v: View) {
        val context = viewFragment.requireContext()
        // The chosen menu item id selects one listener call, each passing this row's data.
        context.showPopupMenu(v, R.menu.large_file_menu) {
            when (it) {
                R.id.menuDelete -> {
                    viewFragment.listener.delete(item.fileId, item.path)
                }

                R.id.menuExtract -> {
                    viewFragment.listener.extract(item.fileId, item.path)
                }

                R.id.menuProperties -> {
                    viewFragment.listener.properties(item)
                }

                R.id.menuShare -> {
                    viewFragment.listener.share(item.path)
                }

                else -> viewFragment.requireContext().showToastFromResource(R.string.coming_soon)
            }
        }
    }

    companion object
}
