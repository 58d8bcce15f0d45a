package com.mobile.oneui.presentation.feature.privatefolder

import androidx.fragment.app.viewModels
import app.ui.binding.FolderFragmentBinding

/**
 * Calls the base setup first, then adds the toolbar from this binding.
 */
class PrivateFolderFragment : PrivateFolderBaseFragment<FolderFragmentBinding>(
    FolderFragmentBinding::inflate
) {
    private val viewModel: PrivateFolderViewModel by viewModels()

    override fun initView() {
        super.initView()
        binding.toolbar.setupToolbar()
    }

}
