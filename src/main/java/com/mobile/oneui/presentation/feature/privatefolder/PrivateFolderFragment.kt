/*
 * Private folder screen: the base fragment inflates the generated binding, and initView extends
 * the base setup by configuring the toolbar.
 */
package com.mobile.oneui.presentation.feature.privatefolder

import androidx.fragment.app.viewModels
import app.ui.binding.PrivateFolderFragmentBinding

class PrivateFolderFragment : PrivateFolderBaseFragment<PrivateFolderFragmentBinding>(
    PrivateFolderFragmentBinding::inflate
) {
    private val viewModel: PrivateFolderViewModel by viewModels()

    override fun initView() {
        super.initView()
        binding.toolbar.setupToolbar()
    }

}
