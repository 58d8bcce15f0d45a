package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.savedStateExtras
import app.di.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * An activity whose content view is the root of the binding that onBindView inflates in onCreate.
 * It reaches the app component through the Hilt runtime: its fields are injected before
 * super.onCreate, and its view models come from the component's factory.
 */
open class BaseBindingActivity<VB : ViewBinding>(
    private val onBindView: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var binding: VB

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    init {
        enableSavedStateHandles()
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras = savedStateExtras(application, intent?.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        if (this is OneUIActivity) (generatedComponent() as ActivityComponent).injectActivity(this)
        super.onCreate(savedInstanceState)
        binding = onBindView(layoutInflater, null, false)
        setContentView(binding.root)
    }

    /** Runs block on the main thread after ms milliseconds, unless the activity is destroyed first. */
    fun runDelayed(ms: Long, block: () -> Unit) {
        lifecycleScope.launch {
            delay(ms)
            block()
        }
    }
}
