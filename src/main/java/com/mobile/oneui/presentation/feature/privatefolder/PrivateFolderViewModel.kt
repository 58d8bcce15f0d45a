/*
 * Holds an IO dispatcher, passed on to BaseViewModel, and a DataStoreManager; it defines no
 * members of its own.
 */
package com.mobile.oneui.presentation.feature.privatefolder

import common.base.BaseViewModel
import storage.DataStoreManager
import kotlinx.coroutines.CoroutineDispatcher

class PrivateFolderViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val dataStoreManager: DataStoreManager
) : BaseViewModel(ioDispatcher) {

}
