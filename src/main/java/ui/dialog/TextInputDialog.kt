/*
 * Asks the user for text and returns it trimmed through onResult, or an empty string on cancel.
 * The constructor carries every label, the useHint flag and the callback, and the views come from
 * the binding supplied by BaseBindingDialogFragment. onViewCreated fills the views and then keeps
 * the OK button enabled only while the trimmed input is non-empty.
 */
package ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import app.androidutil.getClipboardText
import app.ui.binding.AddTextDialogFragmentBinding
import logging.Logger

class TextInputDialog(private val title: String? = null,
                      private val message: String? = null,
                      private val positiveText: String? = null,
                      private val negativeText: String? = null,
                      private val useHint: Boolean = true,
                      private val onResult: ((String) -> Unit)? = null
) : BaseBindingDialogFragment<AddTextDialogFragmentBinding>(AddTextDialogFragmentBinding::inflate) {

    /** Made again by the system, the dialog has lost its texts and callback, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogTitle.text = title
        // With useHint, the field starts with whatever getClipboardText returns and message
        // becomes the hint. Otherwise message becomes the editable starting text.
        if (useHint) {
            binding.dialogMessage.setText(requireContext().getClipboardText())
            binding.dialogMessage.setHint(message)
        } else
            binding.dialogMessage.setText(message)
        // The initial state is set here because the watcher added below reacts only to later
        // edits. For example, a prefill of three spaces trims to empty and leaves OK disabled.
        binding.btnOk.isEnabled = binding.dialogMessage.text?.trim()?.isNotEmpty() == true
        // A null positiveText or negativeText hides the matching button instead of giving it a
        // default label.
        positiveText?.let { binding.btnOk.text = it } ?: run { binding.btnOk.visibility = View.GONE }
        negativeText?.let { binding.btnCancel.text = it } ?: run { binding.btnCancel.visibility = View.GONE }

        binding.dialogMessage.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    binding.btnOk.isEnabled = (p0?.trim()?.isNotEmpty() == true)
                }
            }
        )
        binding.btnOk.setOnClickListener {
            onOkClicked(it)
        }
        binding.btnCancel.setOnClickListener {
            onCancelClicked(it)
        }
    }

    /**
     * Adds the dialog through a plain transaction commit. An exception during that commit is
     * logged and swallowed, so the dialog just does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Logger.error(e, "show exception")
        }
    }

    private fun onOkClicked(v: View) {
        onResult?.invoke(binding.dialogMessage.text?.trim()?.toString() ?: "")
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        // OK cannot send an empty string because it stays disabled for blank input, so the empty
        // string from cancel is distinct from any confirmed result.
        onResult?.invoke("")
        dismiss()
    }

    companion object
}
