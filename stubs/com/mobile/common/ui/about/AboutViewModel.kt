// Stand-in for the maker's com.mobile.common.ui.about.AboutViewModel. The app's component builds it
// for its view-model map; nothing in the app reads from it, so it holds nothing.
package com.mobile.common.ui.about

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class AboutViewModel(io: CoroutineDispatcher) : ViewModel()
