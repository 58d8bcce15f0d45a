/*
 * Supplies the player fragment's base class with a function that inflates its view binding,
 * passing the inflater, optional parent and attach flag straight through.
 */
package com.mobile.oneui.presentation.feature.player

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FlvPlayerFragmentBinding

internal object FlvPlayerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean,
        FlvPlayerFragmentBinding> {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FlvPlayerFragmentBinding = FlvPlayerFragmentBinding.inflate(inflater, parent, attachToParent)
}
