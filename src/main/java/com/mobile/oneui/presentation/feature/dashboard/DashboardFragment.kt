package com.mobile.oneui.presentation.feature.dashboard

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.adapter.TabFragmentAdapter
import app.media.VideoTabModel
import app.ui.binding.DashboardFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.video.gvplayer.R
import listener.VideoActionListener
import model.ListItem
import resource.Resource
import ui.dialog.SelectionDialogFragment

/**
 * The videos screen: one tab for all videos and one per folder. Each tab is a VideoListFragment
 * that reads its list from this fragment's DashboardViewModel.
 */
class DashboardFragment : DashboardHiltFragment<DashboardFragmentBinding>(DashboardFragmentBinding::inflate) {

    lateinit var listener: VideoActionListener

    private val viewModel: DashboardViewModel by viewModels()

    private var tabTitles: List<String> = emptyList()

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Kept by this screen's back-stack entry: the bottom navigation brings the screen back as a new
     * fragment, with a new view model, on the same entry.
     */
    private val savedState get() = findNavController().getBackStackEntry(R.id.dashboardFragment).savedStateHandle

    override fun initView() {
        binding.appBarBinding.updateMenu()
        // The tab shown is remembered for the next time this screen's view is made.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (binding.viewPager.adapter != null) savedState[PAGE] = position
            }
        })
    }

    override fun initData() {
        // The query keeps collecting the sort mode for the view model's lifetime, so it starts
        // once per view model.
        if (viewModel.videoFolders.value == null) viewModel.queryVideoFolder(requireContext())
    }

    override fun onViewReady() {
        viewModel.videoFolders.observe(viewLifecycleOwner) { bindFolders(it) }
    }

    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        tabTitles = emptyList()
        super.onDestroyView()
    }

    override fun onSortSelected() {
        super.onSortSelected()
        val titles = resources.getStringArray(R.array.sortList).mapIndexed { index, item -> ListItem(item, index) }.toMutableList()
        viewModel.runAndPostUI(action = { viewModel.sortMode.get() }) { selected ->
            SelectionDialogFragment.newInstance(getString(R.string.sort_by), titles, selected) {
                viewModel.runIO { viewModel.sortMode.set(it.index) }
            }.show(childFragmentManager, "GroupRadioDialog")
        }
    }

    /**
     * The tabs are rebuilt only when the folders change; a new sort order reaches the open tabs
     * through their own observers.
     */
    private fun bindFolders(result: Resource<List<VideoTabModel>>) {
        if (result !is Resource.Success) return
        val titles = result.data.map { it.folder }
        if (titles != tabTitles) {
            tabTitles = titles
            tabLayoutMediator?.detach()
            binding.viewPager.adapter = TabFragmentAdapter(this, titles.size) { VideoListFragment.newInstance(it) }
            tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                tab.text = titles[position]
            }.also { it.attach() }
            // Set after the adapter: ViewPager2 ignores a current item it has no page for.
            binding.viewPager.setCurrentItem((savedState.get<Int>(PAGE) ?: 0).coerceAtMost(titles.size - 1), false)
        }
        binding.loadingView.isVisible = false
        binding.contentLayout.isVisible = true
    }

    companion object {
        private const val PAGE = "page"
    }
}
