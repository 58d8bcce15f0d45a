/*
 * Shows the welcome screen, which injects itself when attached and then, while started, collects
 * the theme from its view model. Each theme value goes to the listener first, then the app is
 * opened with the back stack popped up to the dashboard.
 */
package com.mobile.oneui.presentation.feature.welcome

import android.content.Context
import app.di.FragmentComponent
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import app.ui.binding.WelcomeFragmentBinding
import com.mobile.video.gvplayer.R
import kotlinx.coroutines.flow.collectLatest
import listener.VideoActionListener

class WelcomeFragment : BaseBindingFragment<WelcomeFragmentBinding>(WelcomeFragmentBinding::inflate) {
    // Nothing in its base injects this fragment: it asks the fragment component itself.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as FragmentComponent).injectFragment(this)
    }

    private val viewModel by viewModels<WelcomeViewModel>()
    lateinit var listener: VideoActionListener

    override fun onDataReady() {
        super.onDataReady()
        runRepeatWhenStarted {
            viewModel.themeState.collectLatest {
                // The listener must be assigned before a theme value arrives; reading this
                // lateinit field unset throws.
                listener.onThemeChanged(it)

                navigate(R.id.action_to_app, popUpToId = R.id.dashboardFragment)
            }
        }
    }

    companion object
}
