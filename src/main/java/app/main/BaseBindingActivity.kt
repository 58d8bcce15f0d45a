package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * An activity whose content view is the root of the binding that onBindView inflates in onCreate.
 */
open class BaseBindingActivity<VB : ViewBinding>(
    private val onBindView: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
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
