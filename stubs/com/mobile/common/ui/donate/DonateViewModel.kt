// Stand-in for the maker's com.mobile.common.ui.donate.DonateViewModel: the donate screen's view
// model over the billing connection stand-in (which answers unpaid).
package com.mobile.common.ui.donate

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class DonateViewModel(private val billingConnection: BillingConnection, io: CoroutineDispatcher) : ViewModel() {

    val isPurchased get() = billingConnection.isPurchased

    fun donate(onResult: (Boolean) -> Unit) = billingConnection.purchase(onResult)
}
