// Stand-in for the maker's native-ad view model com.mobile.common.ui.admob.dialog.NativeAdViewModel.
// The app's component builds it for its view-model map; no ad ever loads, so it shows nothing.
package com.mobile.common.ui.admob.dialog

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class NativeAdViewModel(io: CoroutineDispatcher) : ViewModel()
