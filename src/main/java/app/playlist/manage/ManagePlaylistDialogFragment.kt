/*
 * Shows the user's playlists with their video counts in a list dialog and lets the user create,
 * rename or delete a playlist, or pick one to add or remove videos. The view model feeds the list
 * through playlistCounts, which the adapter diffs by playlist id. Saving a new playlist reports
 * through addSuccess. Each row's popup menu either calls the view model or hands the playlist id
 * back through the constructor callback and closes the dialog.
 */
package app.playlist.manage

import android.content.Context
import android.os.Bundle
import app.di.FragmentComponent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.adapter.ViewBindingAdapter
import app.androidutil.showToast
import app.media.PlaylistModel
import app.ui.binding.ManagePlaylistDialogFragmentBinding
import app.ui.binding.PlaylistRowBinding
import com.mobile.oneui.presentation.feature.playlist.manage.ManagePlayListViewModel
import com.mobile.video.gvplayer.R
import kotlinx.coroutines.flow.collectLatest
import ui.dialog.BaseBindingDialogFragment
import ui.dialog.MessageDialogFragment
import ui.dialog.TextInputDialog

/**
 * The callback gets the chosen playlist id with true for adding videos or false for removing them.
 * The default does nothing.
 */
class ManagePlaylistDialogFragment(private val callback: (Long, Boolean) -> Unit = { _, _ -> }) :
    BaseBindingDialogFragment<ManagePlaylistDialogFragmentBinding>(ManagePlaylistDialogFragmentBinding::inflate) {
    // Nothing in its base injects this fragment: it asks the fragment component itself.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as FragmentComponent).injectFragment(this)
    }

    /** Made again by the system, the dialog has lost its callback, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }


    private val viewModel: ManagePlayListViewModel by viewModels()

    // Built lazily on first use in initView. The row binder keeps this fragment so it can reach
    // strings, the child fragment manager and the view model.
    private val adapter: ViewBindingAdapter<Pair<PlaylistModel, Int>> by lazy {
        ViewBindingAdapter(
            listOf(PlaylistRowBinding::inflate),
            PlaylistItemSameComparator::areItemsTheSame,
            PlaylistRowBinder(this, callback)::bind,
            PlaylistItemSameComparator::areContentsTheSame
        )
    }

    // collectLatest drops any unfinished handling of an older emission, so the adapter always gets
    // the newest list of playlist and count pairs.
    override fun onDataReady() {
        runRepeatWhenStarted {
            viewModel.playlistCounts.collectLatest {
                adapter.submitList(it)
            }
        }
        viewModel.addSuccess.observe(viewLifecycleOwner) {
            onSaveResult(it)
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

    private fun showAddPlaylistDialog(view: View) {
        TextInputDialog(getString(R.string.new_playlist),
            getString(R.string.enter_new_playlist_name),
            getString(android.R.string.ok),
            getString(android.R.string.cancel)) {
            // Empty names are ignored, so the view model is never asked to add one.
            if (it.isNotEmpty()) {
                viewModel.addNewPlaylist(it)
            }
        }.show(childFragmentManager,
            "AddTextDialogFragment"
        )
    }

    // A false result shows the "existed" message and leaves the dialog open so the user can try
    // another name.
    private fun onSaveResult(saved: Boolean) {
        if (saved) {
            dismiss()
            requireContext().showToast(getString(R.string.success))
        } else {
            requireContext().showToast(getString(R.string.existed))
        }
    }

    companion object

    private object PlaylistItemSameComparator {
        /**
         * Rows match by playlist id alone, so a rename or a new count updates the same row instead
         * of replacing it.
         */
        fun areItemsTheSame(oldItem: Pair<PlaylistModel, Int>, newItem: Pair<PlaylistModel, Int>): Boolean = oldItem.first.id == newItem.first.id

        /**
         * Example: id 7 with name "Trip" going from 3 to 4 videos is the same item with different
         * content, so only that row is bound again.
         */
        fun areContentsTheSame(oldItem: Pair<PlaylistModel, Int>, newItem: Pair<PlaylistModel, Int>): Boolean =
            oldItem.first.id == newItem.first.id && oldItem.first.playlistName == newItem.first.playlistName && oldItem.second == newItem.second
    }

    private class PlaylistRowBinder(
        private val fragment: ManagePlaylistDialogFragment,
        private val callback: (Long, Boolean) -> Unit
    ) {
        fun bind(binding: ViewBinding, item: Pair<PlaylistModel, Int>, @Suppress("unused_parameter") index: Int) {
            (binding as PlaylistRowBinding).apply {
                rowTitle.text = item.first.playlistName
                // Counts below 2, meaning 0 and 1, use the _video string, and 2 or more use
                // _videos. For example, 1 gives _video and 5 gives _videos.
                rowContent.text = when {
                    item.second < 2 -> fragment.getString(R.string._video, item.second)
                    else -> fragment.getString(R.string._videos, item.second)
                }
                // The listener is set again on every bind because rows are recycled, so it must
                // capture the item currently shown.
                actionMenu.setOnClickListener {
                    onMoreClicked(item, it)
                }
            }
        }

        private fun onMoreClicked(item: Pair<PlaylistModel, Int>, view: View) {
            val popupMenu = PopupMenu(fragment.requireContext(), view)
            popupMenu.menuInflater.inflate(R.menu.manage_playlist_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { onMenuItemClicked(item, it) }
            popupMenu.show()
        }

        private fun onMenuItemClicked(item: Pair<PlaylistModel, Int>, menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.menuAddVideos -> {
                    // dismissAllowingStateLoss lets the dialog close even if the fragment state
                    // was already saved.
                    callback(item.first.id, true)
                    fragment.dismissAllowingStateLoss()
                }
                R.id.menuDelete -> {
                    // The playlist is deleted only when the confirmation dialog reports the
                    // positive choice.
                    MessageDialogFragment.create(
                        title = fragment.getString(R.string.delete),
                        msg = fragment.getString(R.string.delete_playlist_sum),
                        posTitle = fragment.getString(R.string.ok),
                        navTitle = fragment.getString(R.string.cancel)
                    ) {
                        if (it) {
                            fragment.viewModel.deletePlaylist(item.first.id)
                        }
                    }.show(fragment.childFragmentManager, "ConfirmDialog")
                }
                R.id.menuRemoveVideos -> {
                    callback(item.first.id, false)
                    fragment.dismissAllowingStateLoss()
                }
                R.id.menuRenameVideos -> {
                    // The current name is passed in the message position with useHint set to
                    // false.
                    TextInputDialog(fragment.getString(R.string.rename),
                        item.first.playlistName,
                        fragment.getString(android.R.string.ok),
                        fragment.getString(android.R.string.cancel),
                        useHint = false) {
                        if (it.isNotEmpty()) {
                            fragment.viewModel.renamePlaylist(item.first.id, it)
                        }
                    }.show(fragment.childFragmentManager,
                        "AddTextDialogFragment"
                    )
                }
            }
            // Returns true for every item, unknown ids included, so each click counts as handled.
            return true
        }
    }
}
