package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabFragmentAdapter(
    fragment: Fragment, private val tabCount: Int, private val fragmentFactory: (Int) -> Fragment
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return fragmentFactory.invoke(position)
    }

    /**
     * Fixed when the adapter is built; fragmentFactory is called only for positions below tabCount.
     */
    override fun getItemCount() = tabCount
}
