// Stand-in for the maker's extract dialog, extract.ExtractDialogFragment: asks a name for the audio
// file (suggested from the video's id) and hands it to the caller on OK, which does the extraction.
// The callback is held in memory only; a dialog rebuilt after the process ends answers nothing.
package extract

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.mobile.video.gvplayer.R

class ExtractDialogFragment : DialogFragment() {

    private var onResult: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            setSingleLine()
            setHint(R.string.common_extract_hint)
            setText("audio_" + requireArguments().getString(ARG_ID))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_extract_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onResult?.invoke(input.text.toString().trim()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_ID = "id"

        fun newInstance(id: String, onResult: (String) -> Unit) = ExtractDialogFragment().apply {
            arguments = bundleOf(ARG_ID to id)
            this.onResult = onResult
        }
    }
}
