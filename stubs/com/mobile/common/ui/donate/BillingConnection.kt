// Stand-in for the maker's billing connection com.mobile.common.ui.donate.BillingConnection (its
// wrapper over the store's billing, which this build does not have). It answers unpaid: no purchase
// ever succeeds and it never writes the purchase state. It reads the stored state (key PURCHASED in
// the app's preferences DataStore), which stays unpaid unless test code sets it.
package com.mobile.common.ui.donate

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BillingConnection(scope: CoroutineScope, dataStore: DataStore<Preferences>) {

    /** The stored purchase state: true only when paid. */
    val isPurchased: StateFlow<Boolean> =
        dataStore.data.map { it[PURCHASED] ?: false }.stateIn(scope, SharingStarted.Eagerly, false)

    /** Asks the store for a purchase; there is no store, so [onResult] gets false and nothing is stored. */
    fun purchase(onResult: (Boolean) -> Unit) = onResult(false)

    companion object {
        val PURCHASED = booleanPreferencesKey("purchased")
    }
}
