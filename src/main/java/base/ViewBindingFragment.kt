/*
 * Each instance gets its binding from the inflate function passed to its constructor and serves
 * Hilt view models. The default factory is wrapped by Hilt's fragment factory, and the creation
 * extras carry the saved-state owner, the application and the arguments, so view models can
 * receive a SavedStateHandle.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import common.base.BaseFragment

/**
 * A BaseFragment whose view is the root of the binding that onBindView inflates. binding is there
 * from onCreateView to onDestroyView.
 */
open class ViewBindingFragment<VB : ViewBinding>(
    private val onBindView: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The fragment component of the host activity's, for the subclasses that inject themselves. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * enableSavedStateHandles must be called while the lifecycle is still initializing, which is
     * why it runs at construction.
     */
    init {
        enableSavedStateHandles()
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras = savedStateExtras(activity?.application, arguments)

    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false because the fragment framework attaches the returned root itself.
        _binding = onBindView(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment drops its reference to the destroyed view tree while the
        // fragment itself lives on.
        _binding = null
    }
}
