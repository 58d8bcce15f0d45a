/*
 * Hands the subtitle size, color and background entries of the shared data store to its screen;
 * the view model keeps no state of its own.
 */
package com.mobile.oneui.presentation.feature.settings.subtitle

import common.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import storage.DataStoreManager

class SubtitleViewModel(private val io: CoroutineDispatcher, private val dataStoreManager: DataStoreManager) :
    BaseViewModel(io) {
    val subtitleSize = dataStoreManager.subtitleSize
    val subtitleColor = dataStoreManager.subtitleColor
    val subtitleBackground = dataStoreManager.subtitleBackground
}
