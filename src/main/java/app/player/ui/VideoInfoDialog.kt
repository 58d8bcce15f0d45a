/*
 * Shows the details of one video passed in through the constructor: name, path, size, type,
 * resolution, duration and last position. The binding is inflated in onCreateView and filled in
 * onViewCreated, and onStart then sizes the window to 90 percent of the screen width. Because the
 * video lives only in that constructor argument, an instance rebuilt from saved state closes
 * itself in onCreate. show adds the fragment through its own transaction and logs rather than
 * throws if that fails.
 */
package app.player.ui

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.androidutil.formatDuration
import app.androidutil.formatBytes
import app.media.VideoItem
import app.ui.binding.VideoInfoDialogBinding

// Dialog for displaying video information
class VideoInfoDialog(private val file: VideoItem = VideoItem()) : DialogFragment() {
    companion object

    private lateinit var binding: VideoInfoDialogBinding

    /** Made again by the system, the dialog has lost its video, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        applyDialogWidth(90)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameValue.text = file.name
        binding.pathValue.text = file.path
        // KB is the smallest unit shown: 512 bytes gives "0.5 KB" and 1572864 bytes gives "1.5
        // MB".
        binding.sizeValue.text = formatBytes(file.size, "0.0")
        binding.extensionValue.text = file.mimeType
        binding.thumbnailValue.text = file.resolution
        // Both values are milliseconds, e.g. 125000 shows "02:05".
        binding.durationValue.text = formatDuration(file.duration)
        binding.positionValue.text = formatDuration(file.lastPlayed)

        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            // A plain commit throws IllegalStateException once the manager has saved its state;
            // the catch below logs it and the dialog simply does not appear.
            transaction.commit()
        } catch (e: Exception) {
            Log.d("VideoInfoDialog", "show exception", e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = VideoInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Adjusts the width of the dialog window based on a given percentage of the screen width.
     * The height is set to WRAP_CONTENT.
     */
    private fun applyDialogWidth(widthPercentage: Int) {
        val resources = Resources.getSystem()
        val displayMetrics = resources.displayMetrics
        val screenWidth = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()
        // Uses the whole display's width, e.g. 1080 px at 90 gives a 972 px dialog.
        val dialogWidth = (screenWidth * (widthPercentage.toFloat() / 100)).toInt()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
