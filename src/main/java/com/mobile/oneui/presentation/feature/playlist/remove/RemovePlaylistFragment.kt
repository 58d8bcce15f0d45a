/*
 * Lists a playlist's videos with a checkbox on each row and removes the checked ones from the
 * playlist. Tapping a row flips that video's entry in the view model's checkedVideos map, redraws
 * the row and shows the delete action only while some entry is true. The delete action sends the
 * ids marked true to removeVideosFromPlaylist, and a removeDone event tells the injected listener.
 * Rows come from viewModel.videos, which is collected once onDataReady has started the collectors
 * and emitted the playlist id.
 */
package com.mobile.oneui.presentation.feature.playlist.remove

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.adapter.ViewBindingAdapter
import app.androidutil.formatBytes
import app.androidutil.formatDate
import app.androidutil.formatDuration
import app.androidutil.loadThumbnail
import listener.VideoActionListener
import app.ui.binding.RemovePlaylistFragmentBinding
import app.ui.binding.VideoSelectionRowBinding
import image.GlideManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.media.VideoItem

class RemovePlaylistFragment :
    BaseRemovePlaylistFragment<RemovePlaylistFragmentBinding>(RemovePlaylistFragmentBinding::inflate) {
    companion object {}

    @Inject
    lateinit var glideManager: GlideManager

    @Inject
    lateinit var listener: VideoActionListener

    val viewModel: RemovePlaylistViewModel by viewModels()

    private val adapter by lazy {
        // The arguments are the row layout, a fileId identity check, the bind function and a
        // content check that compares fileId, duration and isPlaying.
        ViewBindingAdapter<VideoItem>(
            listOf(VideoSelectionRowBinding::inflate),
            { o, n -> o.fileId == n.fileId },
            { vb, item, index ->
                (vb as VideoSelectionRowBinding).run {
                    glideManager.loadThumbnail(item.path, rowThumbnail)
                    rowTitle.text = item.name
                    rowContent.text = formatBytes(item.size, "0.0")
                    rowSum.text = formatDate(item.lastModified)

                    // The position is captured when the row is bound and is later used to redraw
                    // that row.
                    root.setOnClickListener {
                        onItemClick(item, index)
                    }

                    actionCheck.visibility = View.VISIBLE
                    // A video with no entry in checkedVideos counts as unchecked.
                    val isSelected = viewModel.checkedVideos[item.id] ?: false
                    // The box is reset from the map on every bind, so a redraw shows the current
                    // selection.
                    actionCheck.isChecked = isSelected

                    rowDuration.text = formatDuration(item.duration)
                }
            },
            { o, n ->
                o.fileId == n.fileId && o.duration == n.duration && o.isPlaying == n.isPlaying
            })
    }

    private fun onItemClick(item: VideoItem, position: Int) {
        val isSelected = viewModel.checkedVideos[item.id] ?: false
        // A first tap stores true and a second stores false; the key stays in the map, which is
        // why the other methods filter on the value.
        viewModel.checkedVideos[item.id] = !isSelected
        adapter.notifyItemChanged(position)
        updateDeleteButton()
    }

    private fun onDeleteClick(view: View) {
        // Keys toggled back to false are left out, so they are never sent for removal.
        val selectedIds = viewModel.checkedVideos.filter { it.value }.map { it.key }.toMutableList()
        viewModel.removeVideosFromPlaylist(selectedIds)
    }

    private fun updateDeleteButton() {
        // An example: after tapping a row twice, the map holds {id=false}, so the delete action is
        // hidden.
        binding.appBarInclude.deleteMenu.isVisible = viewModel.checkedVideos.filter { it.value }.isNotEmpty()
    }

    override fun onDataReady() {
        runRepeatWhenStarted {
            viewModel.videos.collectLatest { adapter.submitList(it) }
        }

        run {
            // Observing with viewLifecycleOwner stops the callback once the view is destroyed.
            viewModel.removeDone.observe(viewLifecycleOwner) {
                listener.onVideosRemoved()
            }
        }

        // The playlist id is emitted after the collectors above are registered, and replayed to
        // a collector that starts later. A missing argument emits 0L.
        runDelay(50) {
            viewModel.playlistIdFlow.emit(arguments?.getLong("ARG_FRAG") ?: 0L)
        }
    }

    override fun initData() {
        binding.run {
            appBarInclude.deleteMenu.setOnClickListener {
                onDeleteClick(it)
            }
        }
    }

    override fun initView() {
        binding.run {
            appBarInclude.toolbar.setupToolbar()

            // This first access builds the lazy adapter, so glideManager must already be injected.
            rvVideoList.adapter = adapter
        }
    }
}
