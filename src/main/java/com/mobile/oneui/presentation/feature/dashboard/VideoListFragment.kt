/*
 * Shows the videos of one dashboard tab as a list, choosing the tab by the position stored in the
 * fragment's arguments. The tab lists come from a DashboardViewModel scoped to the parent
 * fragment. Row taps and the extracting state go through the activity-scoped OneUIViewModel, and
 * popup-menu actions go to listener. When the shared model reports a deleted file, the file is
 * taken out of the tab lists held in the dashboard model and out of this adapter, so every tab
 * stays consistent.
 */
package com.mobile.oneui.presentation.feature.dashboard

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.adapter.ViewBindingAdapter
import app.androidutil.formatBytes
import app.androidutil.formatDate
import app.androidutil.formatDuration
import app.androidutil.loadThumbnail
import app.androidutil.showPopupMenu
import app.androidutil.showToastFromResource
import image.GlideManager
import app.media.VideoItem
import app.media.VideoTabModel
import app.playlist.dialog.SelectPlaylistDialogFragment
import app.ui.binding.VideoListRowBinding
import app.ui.binding.VideoListFragmentBinding
import listener.VideoActionListener
import resource.Resource
import resource.dataOrNull
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.video.gvplayer.R
import javax.inject.Inject

class VideoListFragment :
    VideoListHiltFragment<VideoListFragmentBinding>(VideoListFragmentBinding::inflate) {
    @Inject
    lateinit var glideManager: GlideManager

    val sharedViewModel by activityViewModels<OneUIViewModel>()

    // Scoped to the parent fragment
    private val dashboardViewModel by viewModels<DashboardViewModel>(ownerProducer = { parentFragment as Fragment })

    /**
     * Must be assigned before a menu action is chosen; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: VideoActionListener

    companion object {
        const val POSITION_KEY = "position"

        /**
         * The position is stored in the arguments Bundle so that the position getter can read it
         * back.
         */
        fun newInstance(position: Int): VideoListFragment {
            val fragment = VideoListFragment()
            val bundle = Bundle()
            bundle.putInt(POSITION_KEY, position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Falls back to tab 0 when there are no arguments.
     */
    val position: Int
        get() = arguments?.getInt(POSITION_KEY) ?: 0


    /**
     * Built lazily on first use in initView, after injection has set glideManager. The first
     * comparison matches items by fileId; the last also compares duration and isPlaying.
     */
    private val videoListAdapter: ViewBindingAdapter<VideoItem> by lazy {
        ViewBindingAdapter(
            listOf(VideoListRowBinding::inflate),
            { old, new ->
                old.fileId == new.fileId
            },
            { vb, item, _ ->
                val row = vb as VideoListRowBinding
                glideManager.loadThumbnail(item.path, row.rowThumbnail)
                row.rowTitle.text = item.name
                row.rowContent.text = formatBytes(item.size, "0.0")
                row.rowSum.text = formatDate(item.lastModified)
                row.root.setOnClickListener {
                    // A mime type ending in "flv", such as "video/x-flv", sends only the path; any
                    // other type passes the chosen item together with the adapter's whole current
                    // list.
                    if (item.mimeType.endsWith("flv")) {
                        sharedViewModel.setFlvPath(item.path)
                    } else sharedViewModel.playVideoList(
                        selectedItem = item,
                        videoItems = videoListAdapter.currentList
                    )
                }

                row.actionMenu.isVisible = true
                row.actionMenu.setOnClickListener { view ->
                    requireContext().showPopupMenu(
                        view = view,
                        menuRes = R.menu.video_list_menu
                    ) { menuId ->
                        when (menuId) {
                            // Delete, share, extract and properties are handed to listener. A
                            // delete outcome comes back through sharedViewModel.deleteFileResult.
                            R.id.menuDelete -> listener.delete(item.fileId, item.path)
                            R.id.menuShare -> listener.share(item.path)
                            R.id.menuExtract -> listener.extract(item.fileId, item.path)
                            // Opens the playlist picker with a one-item list, and its callback
                            // toasts success or an error depending on the added flag.
                            R.id.menuAddPlaylist -> SelectPlaylistDialogFragment(
                                items = mutableListOf(item)
                            ) { added ->
                                requireContext().apply {
                                    if (added) showToastFromResource(R.string.success)
                                    else showToastFromResource(R.string.unexpected_error_occurred)
                                }
                            }.show(
                                parentFragmentManager, "ManagePlaylistDialogFragment"
                            ) // Show the dialog
                            R.id.menuProperties -> listener.properties(item)
                            else -> requireContext().showToastFromResource(R.string.coming_soon)
                        }
                    }
                }
                row.rowDuration.text = formatDuration(item.duration)

            },
            { old, new ->
                old.fileId == new.fileId && old.duration == new.duration && old.isPlaying == new.isPlaying
            }
        )
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed and are
     * registered again if it is recreated.
     */
    override fun onViewReady() {
        dashboardViewModel.videoFolders.observe(viewLifecycleOwner) {
            onVideosChanged(it)
        }
        sharedViewModel.apply {
            deleteFileResult.observe(viewLifecycleOwner) {
                // Swaps the pair so the flag comes first and the file id second, which is the
                // order onItemDeleted expects.
                onItemDeleted(it.second to it.first)
            }
            extractingState.observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }
        }
        }

    override fun initView() {
        super.initView()
        // Attaches the adapter after super.initView() has run.
        binding.recyclerView.adapter = videoListAdapter
    }


    /**
     * Any non-null flag, true or false, starts the removal; only a null flag skips it.
     */
    private fun onItemDeleted(result: Pair<Boolean?, String?>) {
        if (result.first != null) {
            // Tabs with no view now (tagged "f" and their position) drop it from their lists held
            // in the view model here; a tab with a view takes it out of its own list below.
            dashboardViewModel.videoFolders.value?.dataOrNull()?.forEachIndexed { i, tab ->
                if (parentFragmentManager.findFragmentByTag("f$i")?.view == null) tab.videos.removeAll { it.fileId == result.second }
            }
            dashboardViewModel.videoFolders.value?.dataOrNull()?.get(position)?.videos?.let { videos ->
                val videoIndex = videos.indexOfFirst { it.fileId == result.second }
                if (videoIndex >= 0 && videoIndex < videos.size) {
                    dashboardViewModel.videoFolders.value?.dataOrNull()
                        ?.get(position)?.videos?.apply {
                            // This removes the entry from this tab's list held in the view model,
                            // so later observers see the shorter list too.
                            removeAt(videoIndex)
                            // Submits the same list object that was just shortened, then reports
                            // the removed row explicitly. For example, deleting the third video
                            // removes index 2 and notifies position 2.
                            videoListAdapter.submitList(this)
                            videoListAdapter.notifyItemRemoved(videoIndex)
                        }
                }
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // The loading view is visible exactly while extractingState is true.
        binding.loadingView.isVisible = isLoading
    }

    /**
     * Only a Success result replaces the list, and loading or error results leave the current rows
     * in place. The data must hold an entry at position, or the index lookup throws.
     */
    private fun onVideosChanged(result: Resource<List<VideoTabModel>>) {
        if (result is Resource.Success) {
            videoListAdapter.submitList(result.data[position].videos)
        }
    }

}
