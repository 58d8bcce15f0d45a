package ui.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.MessageDialogBinding
import logging.Logger

/**
 * Message dialog whose onResult receives true for the positive button and false for the negative
 * one. Texts come from the arguments built by create.
 */
class MessageDialogFragment(private val onResult: ((Boolean) -> Unit)? = null) : DialogFragment() {

    private lateinit var binding: MessageDialogBinding

    /** Made again by the system, the dialog has lost its callback, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using ViewBinding
        binding = MessageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve the dialog texts from arguments
        arguments?.let {
            binding.dialogTitle.text = it.getString("title")
            var msg = it.getString("msg")
            // msg is parsed as HTML, so tags in it format the text; flag 0 is the legacy parsing
            // mode. A null msg shows no text.
            binding.dialogMessage.text = Html.fromHtml(msg ?: "", Html.FROM_HTML_MODE_LEGACY)
            val pos = it.getString("pos")
            // A null or empty pos falls back to the platform OK label.
            if (pos.isNullOrEmpty()) {
                binding.btnOk.text = getString(android.R.string.ok)
            } else {
                binding.btnOk.text = pos
            }
            val nav = it.getString("nav")
            // nav has three states: null hides Cancel, empty shows it with the platform Cancel
            // label, and any other text is used as the label.
            if (nav == null) {
                binding.btnCancel.visibility = View.GONE
            } else {
                binding.btnCancel.visibility = View.VISIBLE
                if (nav.isEmpty()) {
                    binding.btnCancel.text = getString(android.R.string.cancel)
                } else {
                    binding.btnCancel.text = nav
                }
            }
        }

        binding.btnOk.setOnClickListener {
            onPositiveClicked(it)
        }
        binding.btnCancel.setOnClickListener {
            onNegativeClicked(it)
        }
    }

    override fun onStart() {
        // Call the superclass's onStart method to maintain default behavior
        super.onStart()

        // Set the desired width of the dialog as a percentage of screen width
        val widthPercentage = 90 // 90% of the screen width
        // The window is sized here because the dialog and its window exist by onStart. The width
        // comes from the full screen metrics; with a 1080 px wide screen, 90 gives a 972 px wide
        // dialog with wrapped height.
        setDialogWidth(widthPercentage)
    }

    /**
     * A failing commit, such as one after the host saved its state, is logged instead of thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this,tag)
            ft.commit()
        } catch (e: Exception) {
            Logger.error(e, "show exception")
        }
    }

    private fun onPositiveClicked(v: View) {
        onResult?.invoke(true)
        dismiss()
    }

    private fun onNegativeClicked(v: View) {
        onResult?.invoke(false)
        dismiss()
    }

    /**
     * Sets the width of the dialog as a percentage of the screen width.
     *
     * @param percentage The percentage of the screen width to set the dialog width to.
     */
    fun setDialogWidth(percentage: Int) {
        // Get the display metrics of the device
        val displayMetrics = Resources.getSystem().displayMetrics
        // Define a rectangle to hold the screen dimensions
        val screenRect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        // Calculate the desired width based on the given percentage
        val dialogWidth = screenRect.width() * (percentage.toFloat() / 100)
        // Set the background of the dialog window to transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set the dialog's width to the calculated value and wrap content height
        dialog?.window?.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * posTitle cannot be null but may be empty, which shows the platform OK label; a null
         * navTitle hides Cancel.
         */
        fun create(
            title:String?,
            msg: String?,
            posTitle: String,
            navTitle:String?,
            onResult: ((Boolean) -> Unit)?

        ): MessageDialogFragment {
            val fragment = MessageDialogFragment(onResult)

            // Set up arguments to pass the message
            val args = Bundle()
            args.putString("title", title)
            args.putString("msg", msg)
            args.putString("pos", posTitle)
            args.putString("nav", navTitle)
            fragment.arguments = args
            return fragment
        }
    }
}
