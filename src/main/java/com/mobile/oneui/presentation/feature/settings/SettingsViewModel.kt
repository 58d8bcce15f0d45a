package com.mobile.oneui.presentation.feature.settings

import common.base.BaseViewModel
import dispatchers.IoDispatcher
import storage.DataStoreManager

class SettingsViewModel(
    private val io: IoDispatcher, val dataStoreManager: DataStoreManager
) : BaseViewModel(io) {
    /**
     * These are the store's own entries; only the theme gets a wrapper here for writes.
     */
    val subtitleBackground = dataStoreManager.subtitleBackground
    val themeValue = dataStoreManager.themeValue
    val darkMode = dataStoreManager.darkMode

    fun updateThemeValue(value: Int) {
        runIO {
            themeValue.set(value)
        }
    }

}
