// Stand-in for the maker's com.mobile.common.ui.extract.ExtractViewModel. The app's component builds
// it for its view-model map; the audio extraction itself is the app's (OneUIViewModel.extractAudio),
// so it holds nothing.
package com.mobile.common.ui.extract

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class ExtractViewModel(io: CoroutineDispatcher) : ViewModel()
