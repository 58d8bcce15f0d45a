package base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The creation extras from which the Hilt view-model factory builds a view model's
 * SavedStateHandle: the owner of the saved state and of the view models, the application and the
 * default arguments. The activity and fragment versions here give none of their own.
 */
fun <T> T.savedStateExtras(application: Application?, args: Bundle?): CreationExtras
        where T : SavedStateRegistryOwner, T : ViewModelStoreOwner = MutableCreationExtras().apply {
    set(SAVED_STATE_REGISTRY_OWNER_KEY, this@savedStateExtras)
    set(VIEW_MODEL_STORE_OWNER_KEY, this@savedStateExtras)
    application?.let { set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, it) }
    args?.let { set(DEFAULT_ARGS_KEY, it) }
}
