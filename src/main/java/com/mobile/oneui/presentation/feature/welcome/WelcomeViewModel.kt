/*
 * Exposes the stored theme value from key THEME_VALUE, read through PreferenceValue, as a flow
 * whose upstream work runs on the io dispatcher. Each emission waits for fetchAndActivate to
 * finish first, so a slow fetch delays the theme value. remoteConfig is public so callers can read
 * the fetched values.
 */
package com.mobile.oneui.presentation.feature.welcome

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import common.base.BaseViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import store.PreferenceValue

class WelcomeViewModel(
    private val dataStore: DataStore<Preferences>,
    val remoteConfig: FirebaseRemoteConfig,
    private val io: CoroutineDispatcher
) : BaseViewModel(io) {

    // Refreshes the remote config before each theme value is emitted; fetch failures are ignored
    val themeState: Flow<Int> = PreferenceValue(dataStore, "THEME_VALUE", 2).asFlow().map {
        try {
            remoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
        }
        it
    }.flowOn(io)
}
