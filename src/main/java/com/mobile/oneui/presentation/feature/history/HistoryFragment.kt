/*
 * Shows a history screen with two tabbed pages in a ViewPager2, keeping a loading view up until
 * the view model's load state reports success. The page opened comes from the back-stack entry's
 * saved state, or from the view model's index when nothing is saved. Each page change is written
 * back to that saved state.
 */
package com.mobile.oneui.presentation.feature.history

import app.adapter.TabFragmentAdapter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.HistoryFragmentBinding
import com.mobile.video.gvplayer.R
import dagger.hilt.android.AndroidEntryPoint
import video.history.StreamHistoryFragment
import resource.Resource
import app.history.view.VideoHistoryFragment

@AndroidEntryPoint
class HistoryFragment :
    HistoryHiltFragment<HistoryFragmentBinding>(HistoryFragmentBinding::inflate) {
    private val viewModel: HistoryViewModel by viewModels()

    companion object {
        // Only a Success state swaps the loading view for the content; other states leave the
        // views as they are.
        private fun showContentOnLoaded(fragment: HistoryFragment, state: Resource<*>) {
            if (state !is Resource.Success) return
            fragment.binding.loadingView.visibility = View.GONE
            fragment.binding.contentLayout.visibility = View.VISIBLE
        }

        private fun setTabTitle(
            list: ArrayList<String>,
            tab: TabLayout.Tab,
            i: Int
        ) {
            // Positions map straight onto the list: 0 is storage and 1 is online, because the
            // adapter's count is the list size.
            tab.text = list[i]
        }
    }

    override fun onViewReady() {
        viewModel.loadState.observe(viewLifecycleOwner) {
            showContentOnLoaded(this, it)
        }
    }

    override fun initView() {
        binding.appBarBinding.updateMenu()
        val tabsList = arrayListOf(
            getString(R.string.storage),
            getString(R.string.online)
        )
        // First page lists local storage history, second page online history
        val viewPagerAdapter = TabFragmentAdapter(
            this,
            tabsList.size
        ) { position ->
            if (position == 0) {
                VideoHistoryFragment.newInstance()
            } else {
                StreamHistoryFragment.newInstance()
            }
        }
        binding.viewPager.adapter = viewPagerAdapter
        // The page last shown, kept by this screen's back-stack entry, which outlives this fragment
        // and its view model when the bottom navigation brings the screen back.
        val saved = findNavController().getBackStackEntry(R.id.historyFragment).savedStateHandle
        // On a first visit "page" is absent, so viewModel.index decides; if the user left on page
        // 1, returning opens page 1 directly, without a scroll animation.
        binding.viewPager.setCurrentItem(saved["page"] ?: viewModel.index, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                saved["page"] = position
            }
        })
        // With only two pages, a limit of one keeps both pages created.
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager
        ) { tab, position -> setTabTitle(tabsList, tab, position) }.attach()
        binding.tabs.visibility = View.VISIBLE
    }
}
