package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import common.base.BaseFragment

/**
 * A BaseFragment whose view is the root of the binding that onBindView inflates. binding is there
 * from onCreateView to onDestroyView.
 */
open class ViewBindingFragment<VB : ViewBinding>(
    private val onBindView: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment() {

    private var _binding: VB? = null

    val binding: VB get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = onBindView(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
