package com.mobile.oneui.presentation.feature.welcome

import androidx.fragment.app.viewModels
import com.mobile.oneui.databinding.WelcomeFragmentBinding
import com.mobile.video.gvplayer.R
import kotlinx.coroutines.flow.collectLatest
import listener.VideoActionListener

class WelcomeFragment : BaseFragment<WelcomeFragmentBinding>(WelcomeFragmentBinding::inflate) {
    private val viewModel by viewModels<WelcomeViewModel>()
    /**
     * Must be assigned before onDataReady runs, or the first theme emission throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: VideoActionListener

    override fun onDataReady() {
        super.onDataReady()
        collectFlow {
            viewModel.themeState.collectLatest {
                listener.onThemeChanged(it)

                // Runs on every themeState emission, so the theme is applied before navigating
                // away.
                animateToDest(R.id.action_to_app, destinationId = R.id.dashboardFragment)
            }
        }
    }

    companion object
}
