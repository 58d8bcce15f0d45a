/*
 * Lets the user pick videos from a searchable list and add the picked ones to a playlist. Text
 * typed in the search view is emitted into the view model's searchQuery, and each list collected
 * from searchResultFlow is submitted to the adapter. Row taps toggle entries in the view model's
 * selectionMap, keyed by fileId, which both the row checkbox and the done button's visibility
 * read. Pressing done filters currentVideos by that map and passes them to addVideosToPlaylist,
 * and each addSuccess event then notifies the injected listener.
 */
package com.mobile.oneui.presentation.feature.playlist.add

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.adapter.ViewBindingAdapter
import app.androidutil.formatDate
import app.androidutil.formatDuration
import app.androidutil.formatBytes
import app.androidutil.loadThumbnail
import image.GlideManager
import listener.VideoActionListener
import app.media.VideoItem
import app.ui.binding.AddPlaylistFragmentBinding
import app.ui.binding.VideoSelectionRowBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddPlaylistFragment :
   BaseAddPlaylistFragment<AddPlaylistFragmentBinding>(
      AddPlaylistFragmentBinding::inflate
   ) {

   private val viewModel: AddPlaylistViewModel by viewModels()
   @Inject
   lateinit var listener: VideoActionListener
   @Inject
   lateinit var glideManager: GlideManager

   private val adapter: ViewBindingAdapter<VideoItem> by lazy {
      ViewBindingAdapter(
         inflaters = listOf(VideoSelectionRowBinding::inflate),
         compareId = { oi, ni -> oi.fileId == ni.fileId },
         compareContent = { oi, ni ->
            oi.fileId == ni.fileId
               && oi.duration == ni.duration
               && oi.isPlaying == ni.isPlaying
         },
         onBindViewHolder = { vb, item, position ->
            vb as VideoSelectionRowBinding
            glideManager.loadThumbnail(item.path, vb.rowThumbnail)
            vb.rowTitle.text = item.name
            vb.rowContent.text = formatBytes(item.size, "0.0")
            vb.rowSum.text = formatDate(item.lastModified)
            val key = item.fileId
            vb.root.setOnClickListener {
               // A missing key counts as unselected, so the first tap on a row stores true.
               val selected = viewModel.selectionMap[key] ?: false
               viewModel.selectionMap[key] = !selected
               // Rebinding the row makes the checkbox re-read the map, using the position captured
               // when the row was bound.
               adapter.notifyItemChanged(position)

               // For example, unticking the only selected row leaves just false values in the map,
               // so done is hidden.
               updateMenuDoneVisibility()
            }

            vb.actionCheck.apply {
               visibility = View.VISIBLE
               // The state is read from the view model by fileId, so a recycled row shows its
               // current item's state rather than the previous item's.
               isChecked = viewModel.selectionMap[key] ?: false
            }
            vb.rowDuration.text = formatDuration(item.duration)
         }
      )
   }

   override fun onDataReady() {
      runRepeatWhenStarted {
         viewModel.searchResultFlow.collectLatest { list ->
            adapter.submitList(list) { adapter.notifyDataSetChanged() }
         }
      }

      run {
         viewModel.addSuccess.observe(viewLifecycleOwner) {
            listener.onPlaylistAdded()
         }
      }

      // Gives 0L when there are no arguments.
      viewModel.playlistId = arguments?.getLong("ARG_FRAG") ?: 0L

      // Emits an empty query so the search flow gets a first value before the user types.
      runDelay(50L) {
         viewModel.searchQuery.emit("")
      }
   }

   override fun onUserReady() {
      binding.appBarCollapse.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
         override fun onQueryTextSubmit(query: String?): Boolean { return true }

         override fun onQueryTextChange(newText: String?): Boolean {
            // The listener method cannot suspend, so each text change launches its own emit in the
            // view model's scope.
            viewModel.viewModelScope.launch {
               viewModel.searchQuery.emit(newText ?: "")
            }
            return true
         }
      })

      binding.appBarCollapse.doneMenu.setOnClickListener {
         // Only entries that are exactly true are kept; absent keys and rows toggled back off are
         // skipped.
         val selectedVideos = viewModel.currentVideos.filter { video ->
            viewModel.selectionMap[video.fileId] == true
         }
         viewModel.addVideosToPlaylist(selectedVideos)
      }
   }

   override fun initView() {
      binding.appBarCollapse.toolbar.setupToolbar()
      binding.videoList.adapter = adapter
   }

   private fun updateMenuDoneVisibility() {
      // Done is visible while at least one map value is true.
      binding.appBarCollapse.doneMenu.visibility = if (viewModel.selectionMap.filter { it.value }.isNotEmpty()) View.VISIBLE else View.GONE
   }

   companion object
}
