/*
 * Shows the playlists as tabs over a ViewPager2, with one VideoPlaylistFragment page per playlist,
 * driven by PlayListViewModel's LiveData. Each Success result rebuilds the pager adapter, restores
 * the page saved in the view model, attaches tab titles and records later page changes back into
 * the view model. The sort action writes the chosen index to the activity-scoped settings, and the
 * manage button opens a dialog that navigates to the add or remove screen with the picked id.
 */
package com.mobile.oneui.presentation.feature.playlist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.adapter.TabFragmentAdapter
import model.ListItem
import resource.Resource
import app.media.PlaylistModel
import app.playlist.manage.ManagePlaylistDialogFragment
import app.ui.binding.PlaylistFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.video.gvplayer.R
import ui.dialog.SelectionDialogFragment

class PlayListFragment : BasePlayListFragment<PlaylistFragmentBinding>(PlaylistFragmentBinding::inflate) {

    val playListViewModel: PlayListViewModel by viewModels()
    val oneUIViewModel: OneUIViewModel by activityViewModels()

    override fun onViewReady() {
        playListViewModel.playlistsState.observe(viewLifecycleOwner) { bindPlaylists(it) }
    }

    override fun initData() {
        binding.appBarBinding.updateMenu()
        binding.managePlaylist.setOnClickListener { showManageDialog(it) }
    }

    override fun onSortSelected() {
        super.onSortSelected()
        // Each sort label is paired with its array position, so the picked item's index is the
        // value stored as the sort order; the second label, for example, is stored as 1.
        val titles = resources.getStringArray(R.array.sortList).mapIndexed { index, item -> ListItem(item, index) }.toMutableList()
        // The current stored sort order is passed in as the preselected entry.
        SelectionDialogFragment.newInstance(
            getString(R.string.sort_by),
            titles,
            oneUIViewModel.dataStore().settings().sortOrder.value()
        ) {
            // The picked item's index is written inside runIO rather than directly in the
            // callback.
            runIO { oneUIViewModel.dataStore().settings().sortOrder.set(it.index) }
        }.show(childFragmentManager, "GroupRadioDialog")
    }

    /**
     * Only Success results are handled, so Loading leaves the views as they are.
     */
    private fun bindPlaylists(result: Resource<List<PlaylistModel>>) {
        if (result is Resource.Success) {
            val list = result.data
            val titles = list.map { it.playlistName }

            // The page count equals the number of titles, and page `it` is built from
            // `list[it].id`, so each tab and its page share one index.
            binding.viewPager.adapter = TabFragmentAdapter(this, titles.size) {
                VideoPlaylistFragment.newInstance(list[it].id)
            }
            // Set once the new adapter is in place, which would otherwise start at the first page.
            binding.viewPager.setCurrentItem(playListViewModel.currentPage, false)
            // The mediator labels each tab from the same titles list, by position.
            TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                setTabTitle(titles, tab, position)
            }.attach()
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeping the position in the view model lets the next rebuild return to the
                    // same page.
                    playListViewModel.currentPage = position
                }
            })

            binding.loadingView.isVisible = false
            // Loading is hidden on any Success, but the content is shown only when there is at
            // least one playlist.
            binding.contentLayout.isVisible = list.isNotEmpty()
        }
    }

    private fun setTabTitle(
        list: List<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.text = list[position]
    }

    private fun showManageDialog(view: View?) {
        // The callback gets an id and a flag: true goes to the add screen and false to the remove
        // screen, each carrying the id under "ARG_FRAG".
        ManagePlaylistDialogFragment { id, add ->
            if (add) navigate(
                R.id.addPlaylistFragment,
                Bundle().apply { putLong("ARG_FRAG", id) })
            else navigate(
                R.id.removePlaylistFragment,
                Bundle().apply { putLong("ARG_FRAG", id) })

        }.show(childFragmentManager, "ManagePlaylistDialogFragment")
    }

}
