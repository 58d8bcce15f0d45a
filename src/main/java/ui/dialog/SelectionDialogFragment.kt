/*
 * Shows a titled list of ListItem rows, each with a radio button, and reports the tapped row
 * through onItemSelected. The items, the preselected index and the callback come through the
 * constructor, while only the title travels in the arguments bundle set by newInstance.
 * onCreateView inflates the binding. onViewCreated then sets the title, wires the close button and
 * hands the items to the lazily built adapter. onDestroyView clears the binding.
 */
package ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.adapter.ViewBindingAdapter
import app.ui.binding.RowGroupRadioBinding
import app.ui.binding.SelectionDialogBinding
import model.ListItem

/**
 * Dialog for selecting from a list of items.
 */
class SelectionDialogFragment(
    private val items: List<ListItem> = emptyList(),
    private val selectedIndex: Int = 0,
    private val onItemSelected: ((ListItem) -> Unit)? = null
) : DialogFragment() {

    /**
     * Nullable so onDestroyView can drop the view hierarchy. Every later access uses ?. except
     * onCreateView, which has just assigned it.
     */
    private var binding: SelectionDialogBinding? = null
    private val adapter by lazy {
        // Rows count as the same item when their name matches. A row's radio is checked when
        // item.index equals selectedIndex, so the match uses ListItem.index rather than the
        // position in the list.
        ViewBindingAdapter(listOf(RowGroupRadioBinding::inflate),
            {oldItem: ListItem, newItem: ListItem -> oldItem.name == newItem.name},
            { holder, item,_->
                (holder as RowGroupRadioBinding).rowLayout.setOnClickListener { v:View->
                    dialog?.dismiss()
                    // Dismissal is requested before the callback runs, so the handler receives the
                    // item while the dialog is already closing.
                    onItemSelected?.invoke(item)
                }
                holder.tvTitle.text = item.name
                holder.radioButton.isChecked = selectedIndex == item.index
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taps outside the dialog and the back key do not close it, so the user leaves through a
        // row or the close button.
        isCancelable = false
        // Made again by the system, the dialog has lost its items and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The transparent window background lets the layout's own background show, and
            // wrap-content sizing fits the window around the title and list.
            window.setBackgroundDrawable(
                ColorDrawable(requireContext().let { ContextCompat.getColor(it, android.R.color.transparent) })
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("KEY_TITLE")?.also {
            binding?.dialogTitle?.text = it
        }
        binding?.btnClose?.setOnClickListener { v:View->
            onDismissClicked(v)
        }
        binding?.recyclerView?.adapter = adapter
        // The lazy adapter is built here on first access. Submitting the constructor's items fills
        // the rows, and an empty list shows none.
        adapter.submitList(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectionDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private fun onDismissClicked(v: View) {
        dialog?.dismiss()
    }

    companion object {
        fun newInstance(
            title: String,
            items: List<ListItem>,
            selectedIndex: Int,
            onItemSelected: ((ListItem) -> Unit)?
        ): SelectionDialogFragment {
            // Only the title goes into the arguments, while items, selectedIndex and the callback
            // stay as constructor fields. This is why onCreate closes an instance the system
            // recreates.
            val args = Bundle().apply {
                putString("KEY_TITLE", title)
            }
            return SelectionDialogFragment(items, selectedIndex, onItemSelected).apply {
                arguments = args
            }
        }
    }
}
