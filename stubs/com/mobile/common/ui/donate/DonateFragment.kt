// Stand-in for the maker's donate screen com.mobile.common.ui.donate.DonateFragment: shows the stored
// purchase state and a donate button; the billing stand-in answers unpaid, so a donation fails.
package com.mobile.common.ui.donate

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.mobile.video.gvplayer.R
import kotlinx.coroutines.launch

class DonateFragment : Fragment() {

    private val viewModel: DonateViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val state = TextView(context)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isPurchased.collect {
                state.setText(if (it) R.string.common_donate_paid else R.string.common_donate_unpaid)
            }
        }
        val donate = Button(context).apply {
            setText(R.string.common_donate_button)
            setOnClickListener {
                viewModel.donate { paid ->
                    if (!paid) Toast.makeText(context, R.string.common_donate_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(state)
            addView(donate)
        }
    }
}
