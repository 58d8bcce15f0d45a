// Stand-in for the maker's com.mobile.common.ui.review.ReviewDialogViewModel. The app's component
// builds it for its view-model map; the app counts starts itself, so it holds nothing.
package com.mobile.common.ui.review

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class ReviewDialogViewModel(io: CoroutineDispatcher, dataStore: DataStore<Preferences>) : ViewModel()
