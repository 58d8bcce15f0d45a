/*
 * One DataStore per process for purchase data, kept in purchase_production.pb and read or written
 * through PurchaseSerializer.
 */
package app.androidutil

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.mobile.oneui.PurchaseData
import store.PurchaseSerializer

val Context.billingDataStore: DataStore<PurchaseData> by dataStore(
    fileName = "purchase_production.pb",
    serializer = PurchaseSerializer
)
