/*
 * Adds shared app bar handling to the view-binding fragment. updateMenu takes the toolbar title
 * from the current navigation destination and shows the sort, donate and search actions according
 * to the id set that the destination belongs to. Search and donate clicks navigate to their
 * screens. Sort calls onSortSelected, which does nothing unless a subclass overrides it.
 */
package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import base.ViewBindingFragment
import app.ui.binding.AppBarBinding
import com.mobile.video.gvplayer.R

open class BaseBindingFragment<VB : ViewBinding>(private val onBindView: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    ViewBindingFragment<VB>(onBindView) {

    private val dashboardIds = setOf(
        R.id.dashboardFragment
    )
    private val sortMenuIds = setOf(
        R.id.dashboardFragment,
        R.id.playListFragment,
    )

    private val donateMenuIds = setOf(
        R.id.settingsFragment,
    )

    private fun onSearchClick(view: View) {
        navigate(R.id.searchVideoFragment)
    }

    private fun onSortClick(view: View) {
        onSortSelected()
    }

    private fun onDonateClick(view: View) {
        navigate(R.id.donateFragment)
    }

    open fun onSortSelected() {
    }

    // Fits the app bar title and menu items to the current destination.
    fun AppBarBinding.updateMenu() {
        val destination = findNavController().currentDestination
        toolbar.title = destination?.label ?: getString(R.string.app_name)
        menuSort.isVisible = (destination?.id in sortMenuIds)
        menuDonate.isVisible = (destination?.id in donateMenuIds)
        // Search is hidden exactly where donate is shown, as on the settings screen. With no
        // current destination, sort and donate are hidden, search is shown and the title is the
        // app name.
        menuSearch.isGone = (destination?.id in donateMenuIds)

        menuSearch.setOnClickListener(::onSearchClick)
        menuSort.setOnClickListener(::onSortClick)
        menuDonate.setOnClickListener(::onDonateClick)
    }
}
