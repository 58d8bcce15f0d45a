/*
 * Shows the videos of one playlist and routes row taps and menu choices to the view models or the
 * injected listener. newInstance stores the playlist id in the arguments, and playlistId reads it
 * back. onDataReady collects that playlist's videos into the lazily built adapter, and toggles a
 * loading view from the activity-scoped extracting state. initView attaches the adapter to the
 * recycler view.
 */
package com.mobile.oneui.presentation.feature.playlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapter.ViewBindingAdapter
import app.androidutil.formatBytes
import app.androidutil.formatDate
import app.androidutil.formatDuration
import app.androidutil.loadThumbnail
import app.androidutil.showPopupMenu
import app.androidutil.showToastFromResource
import app.media.VideoItem
import app.ui.binding.VideoListRowBinding
import app.ui.binding.VideoPlaylistFragmentBinding
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.video.gvplayer.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import image.GlideManager
import listener.VideoActionListener

class VideoPlaylistFragment :
    BaseVideoPlaylistFragment<VideoPlaylistFragmentBinding>(
        VideoPlaylistFragmentBinding::inflate
    ) {

    private val videoPlaylistViewModel: VideoPlaylistViewModel by viewModels()
    val oneUIViewModel: OneUIViewModel by activityViewModels()

    @Inject
    lateinit var glideManager: GlideManager

    @Inject
    lateinit var listener: VideoActionListener

    private val adapter: ViewBindingAdapter<VideoItem> by lazy {
        // Rows are matched by fileId, and the stableId check also compares duration, which
        // rowDuration displays.
        ViewBindingAdapter<VideoItem>(
            listOf(VideoListRowBinding::inflate),
            { oi, ni -> oi.fileId == ni.fileId },
            { vb, item, _ ->
                (vb as VideoListRowBinding).apply {
                    runDelay {
                        glideManager.loadThumbnail(item.path, rowThumbnail)
                    }
                    rowTitle.text = item.name
                    rowContent.text = formatBytes(item.size, "0.0")
                    rowSum.text = formatDate(item.lastModified)
                    rowDuration.text = formatDuration(item.duration)
                    root.setOnClickListener {
                        // A MIME type such as "video/x-flv" ends with "flv", so it is sent to
                        // setFlvPath instead of the list player.
                        if (item.mimeType.endsWith("flv")) {
                            oneUIViewModel.setFlvPath(item.path)
                        } else {
                            // The tapped item is looked up again in currentList by fileId, so the
                            // instance passed matches the list passed with it; first throws if no
                            // entry has that fileId.
                            oneUIViewModel.playVideoList(adapter.currentList.first { it.fileId == item.fileId }, adapter.currentList)
                        }
                    }
                    actionMenu.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { v ->
                            requireContext().showPopupMenu(v, R.menu.playlist_menu) {
                                when (it) {
                                    R.id.menuDelete -> listener.delete(item.fileId, item.path)
                                    R.id.menuExtract -> listener.extract(item.fileId, item.path)
                                    R.id.menuProperties -> listener.properties(item)
                                    // Removal passes item.id, while every other action uses fileId
                                    // or path.
                                    R.id.menuRemovePlaylist -> videoPlaylistViewModel.removeVideoFromPlaylist(item.id)
                                    R.id.menuShare -> listener.share(item.path)
                                    else -> requireContext().showToastFromResource(R.string.coming_soon)
                                }
                            }
                        }
                    }
                }
            }, { oi, ni ->
                oi.fileId == ni.fileId && oi.duration == ni.duration
            }
        )
    }

    override fun onDataReady() {
        runRepeatWhenStarted {
            // The query uses playlistId, so a fragment created without arguments queries with -1.
            videoPlaylistViewModel.queryVideoPlaylist(playlistId).collect {
                adapter.submitList(it)
            }
        }
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed. GONE hides the loading view without leaving empty space.
        oneUIViewModel.extractingState.observe(viewLifecycleOwner) {
            binding.loadingView.apply {
                visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initView() {
        // This is the first access to the lazy adapter, so the adapter is built here.
        binding.recyclerView.adapter = adapter
    }

    /**
     * Null arguments give -1, but a bundle lacking the "playlist" key gives 0 from getLong.
     */
    val playlistId: Long
        get() = arguments?.getLong("playlist") ?: -1L

    companion object Factory {
        fun newInstance(playlistId: Long): VideoPlaylistFragment {
            return VideoPlaylistFragment().apply {
                // The "playlist" key must match the key read by playlistId.
                arguments = Bundle().apply { putLong("playlist", playlistId) }
            }
        }
    }
}
