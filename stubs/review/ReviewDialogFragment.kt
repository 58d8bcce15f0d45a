// Stand-in for the maker's review prompt, review.ReviewDialogFragment (the app shows it once, at the
// fourth counted start): asks for a rating and opens the app's store page, or closes.
package review

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.mobile.video.gvplayer.R

class ReviewDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(R.string.common_review_title)
            .setMessage(R.string.common_review_message)
            .setPositiveButton(R.string.common_review_rate) { _, _ ->
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                } catch (e: ActivityNotFoundException) {
                }
            }
            .setNegativeButton(R.string.common_review_later, null)
            .create()
    }

    companion object {
        fun newInstance() = ReviewDialogFragment()
    }
}
