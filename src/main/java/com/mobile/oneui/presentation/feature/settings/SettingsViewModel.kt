package com.mobile.oneui.presentation.feature.settings

import common.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher
import storage.DataStoreManager

class SettingsViewModel(
    private val io: IoDispatcher, val dataStoreManager: DataStoreManager
) : BaseViewModel(io) {
    /**
     * These are the store's own entries; only the theme gets a wrapper here for writes.
     */
    val subtitleBackground = dataStoreManager.subtitleBackground
    val themeValue = dataStoreManager.themeValue
    val purchased = dataStoreManager.purchased
    val subtitleSize = dataStoreManager.subtitleSize

    /** The store as the settings screen names it, for the entries read through its functions. */
    val dataStore get() = dataStoreManager

    fun updateThemeValue(value: Int) {
        runIO {
            themeValue.set(value)
        }
    }

}
