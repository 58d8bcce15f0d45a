/*
 * Shows the user's playlists, each with its video count, and adds the constructor's videos to
 * whichever playlist is tapped. Playlist and count pairs flow from the view model into the
 * adapter. A tap calls addVideoToPlaylist, and the resulting id comes back through addedVideoId,
 * which shows a toast and closes the dialog. The action container opens a name prompt whose text
 * goes to addNewPlaylist. A negative id on addedPlaylistId reports that the playlist already
 * exists.
 */
package app.playlist.dialog

import android.content.Context
import android.os.Bundle
import app.di.FragmentComponent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.adapter.ViewBindingAdapter
import app.androidutil.showToast
import app.media.PlaylistModel
import app.media.VideoItem
import app.ui.binding.ManagePlaylistDialogFragmentBinding
import app.ui.binding.PlaylistSelectRowBinding
import com.mobile.oneui.presentation.feature.playlist.select.SelectPlayListViewModel
import com.mobile.video.gvplayer.R
import kotlinx.coroutines.flow.collectLatest
import ui.dialog.BaseBindingDialogFragment
import ui.dialog.TextInputDialog

class SelectPlaylistDialogFragment(
    val items: List<VideoItem> = emptyList(),
    private val onSelected: (Boolean) -> Unit = {},
) :
    BaseBindingDialogFragment<ManagePlaylistDialogFragmentBinding>(ManagePlaylistDialogFragmentBinding::inflate) {
    // Nothing in its base injects this fragment: it asks the fragment component itself.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as FragmentComponent).injectFragment(this)
    }

    /** Made again by the system, the dialog has lost its videos and callback, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }


    // Scoped to this fragment, so its flows and live data last only as long as the dialog.
    val viewModel: SelectPlayListViewModel by viewModels()

    // Each row pairs a playlist with its video count. The first comparison matches rows by
    // playlist id alone. The last also compares name and count, so a rename or a changed count
    // makes the row differ from its old version.
    private val adapter by lazy {
        ViewBindingAdapter<Pair<PlaylistModel, Int>>(
            listOf<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>(PlaylistSelectRowBinding::inflate),
            { oldItem: Pair<PlaylistModel, Int>, newItem: Pair<PlaylistModel, Int> ->
                oldItem.first.id == newItem.first.id
            },
            { vb: ViewBinding, item: Pair<PlaylistModel, Int>, _: Int ->
                with(vb as PlaylistSelectRowBinding) {
                    rowTitle.text = item.first.playlistName
                    // Counts of 0 and 1 take the singular string, so 1 gives _video and 3 gives
                    // _videos.
                    rowContent.text = if (item.second < 2) {
                        getString(R.string._video, item.second)
                    } else {
                        getString(R.string._videos, item.second)
                    }
                    // Set again at each bind, so the listener captures the pair currently shown in
                    // this row.
                    root.setOnClickListener {
                        onItemClick(item, it)
                    }
                }
            },
            { oldItem: Pair<PlaylistModel, Int>, newItem: Pair<PlaylistModel, Int> ->
                oldItem.first.id == newItem.first.id &&
                    oldItem.first.playlistName == newItem.first.playlistName &&
                    oldItem.second == newItem.second
            }
        )
    }

    override fun onDataReady() {
        runRepeatWhenStarted {
            // Each new list of pairs replaces the adapter's list; collectLatest drops work for an
            // older list once a newer one arrives.
            viewModel.playlistCounts.collectLatest {
                adapter.submitList(it)
            }
        }
        // Tied to the view's lifecycle, so these observers stop when the dialog's view is
        // destroyed.
        viewModel.addedPlaylistId.observe(viewLifecycleOwner) {
            showPlaylistExists(it)
        }
        viewModel.addedVideoId.observe(viewLifecycleOwner) {
            showAddResult(it)
        }
    }

    override fun onUserReady() {
        binding.actionContainer.setOnClickListener {
            showAddPlaylistDialog(it)
        }
    }

    override fun initView() {
        super.initView()
        binding.playlistRecycler.adapter = adapter
    }

    private fun onItemClick(item: Pair<PlaylistModel, Int>, view: View) {
        // Every entry of items is added.
        viewModel.addVideoToPlaylist(items, item.first.id)
    }

    private fun showAddResult(insertedId: Long) {
        // A non-negative id counts as success; a negative one, such as -1, shows the existed
        // message. Either way the dialog then closes.
        if (insertedId >= 0) {
            showToast(getString(R.string.success))
        } else {
            showToast(getString(R.string.existed))
        }
        // The message above is the only one: onSelected is not called, as its callers' own
        // toasts would repeat it.
        dismiss()
    }

    private fun showPlaylistExists(playlistId: Long) {
        // Only a negative id produces a message; a created playlist shows nothing here.
        if (playlistId < 0) {
            showToast(getString(R.string.playlist_is_existed))
        }
    }

    private fun showAddPlaylistDialog(view: View) {
        val textInputDialog = TextInputDialog(
            title = getString(R.string.new_playlist),
            message = getString(R.string.enter_new_playlist_name),
            positiveText = getString(android.R.string.ok),
            negativeText = getString(android.R.string.cancel)
        ) {
            // An empty name is ignored, but a name of only spaces still passes this check.
            if (it.isNotEmpty()) {
                viewModel.addNewPlaylist(it)
            }
        }
        // Shown through the child fragment manager, so the prompt belongs to this dialog.
        textInputDialog.show(childFragmentManager, "AddTextDialogFragment")
    }

    companion object
}
