/*
 * Hosts the main screen, links the bottom navigation to the nav host, counts launches toward a
 * one-time review prompt and starts billing setup. It also deletes and audio-extracts videos for
 * the screens it hosts. Deletion stores the pending id in viewModel.deleteFileResult before any
 * confirmation. On Android 11 and later, the system consent result comes back through
 * deleteRequestLauncher without the id, so onDeleteResult reads the id from there. On older
 * versions, a local dialog confirms the delete and the file is removed directly by its path.
 */
package app.main

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.androidutil.isAndroid11OrLater
import app.androidutil.showToast
import app.ui.binding.VideoPlayerBinding
import com.mobile.oneui.presentation.base.OneUIViewModel
import com.mobile.oneui.presentation.feature.player.ExoPlayerManager
import com.mobile.oneui.presentation.feature.player.MediaNotificationController
import com.mobile.video.gvplayer.R
import extract.ExtractDialogFragment
import review.ReviewDialogFragment
import kotlinx.coroutines.launch
import ui.dialog.MessageDialogFragment
import image.GlideManager
import java.io.File
import javax.inject.Inject

open class OneUIActivity : BaseBindingActivity<VideoPlayerBinding>(VideoPlayerBinding::inflate) {
    @Inject
    lateinit var exoPlayerManager: ExoPlayerManager

    @Inject
    lateinit var appNotificationManager: MediaNotificationController

    @Inject
    lateinit var glideManager: GlideManager

    /**
     * Resolved again on every access. It works only once the layout holding nav_host_fragment
     * exists.
     */
    val navController
        get() = findNavController(R.id.nav_host_fragment)

    val topLevelDestinationIds = setOf(
        R.id.dashboardFragment,
        R.id.playListFragment,
        R.id.historyFragment,
        R.id.settingsFragment
    )

    val viewModel: OneUIViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.navView.setupWithNavController(navController)
        handleReview()
        viewModel.setupBilling()
    }

    /**
     * This is a property initializer, so the launcher is registered before the activity starts, as
     * the Activity Result API requires.
     */
    private val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult -> onDeleteResult(activityResult) }

    private fun onDeleteResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            // When no delete is pending, the fallback id fails the isNotEmpty check below, so no
            // success is reported.
            val (documentId, _) = viewModel.deleteFileResult.value ?: Pair("", null)
            if (documentId.isNotEmpty()) {
                viewModel.notifyDeleteFileSuccess(documentId)
            }
        }
    }


    // Counts up to 4, shows the review dialog once at 4 and then stops counting with -1.
    fun handleReview() {
        lifecycleScope.launch {
            when (val count = viewModel.videoCountFlow.get()) {
                4 -> {
                    ReviewDialogFragment.newInstance()
                        .show(supportFragmentManager, "ReviewDialogFragment")
                    viewModel.videoCountFlow.set(-1)
                }

                else -> {
                    // A stored value outside 0..3, such as -1 after the prompt, leaves the counter
                    // unchanged; for example, 2 becomes 3 and 3 becomes 4, which shows the dialog
                    // on the next call.
                    if (count in 0..3) {
                        viewModel.videoCountFlow.set(count + 1)
                    }
                }
            }
        }
    }


    fun deleteMedia(id: String, path: String) {
        viewModel.deleteFileResult.value = Pair(id, null)
        // The media id is appended to the external video collection URI, so the request targets
        // that one MediaStore row.
        val urisToModify: List<Uri> = listOf<Uri>(
            Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        )
        if (isAndroid11OrLater()) {
            // The returned PendingIntent opens the system consent dialog, and its outcome arrives
            // in onDeleteResult.
            val pendingRequest = MediaStore.createDeleteRequest(contentResolver, urisToModify)
            val intentSenderRequest = IntentSenderRequest.Builder(pendingRequest).build()
            deleteRequestLauncher.launch(intentSenderRequest)
        } else {
            val dialog = MessageDialogFragment.create(
                getString(R.string.delete),
                getString(R.string.delete_media_warning),
                getString(R.string.ok),
                getString(R.string.cancel)
            ) {
                // A false callback value does nothing, so the video stays in the lists.
                if (it) {
                    val file = File(path)
                    // Only a file that is really gone leaves the lists; a failed delete says so.
                    if (file.delete()) viewModel.notifyDeleteFileSuccess(id)
                    else showToast(getString(R.string.unexpected_error_occurred))
                }
            }
            dialog.show(supportFragmentManager, "ConfirmDialog")
        }
    }

    fun extractMedia(id: String, path: String) {
        // The try covers only building and showing the dialog, so failures later inside
        // extractAudio are not caught here.
        try {
            val dialog = ExtractDialogFragment.newInstance(id) {
                // An empty result from the dialog starts no extraction.
                if (it.isNotEmpty()) viewModel.extractAudio(applicationContext, it, path)
            }
            dialog.show(supportFragmentManager, "ExtractDialog")
        } catch (e: Exception) {
            // The extracting flag is reset so the UI does not stay in an extracting state after
            // the dialog fails.
            viewModel.extractingState.value = false
            showToast(applicationContext.getString(R.string.unexpected_error_occurred))
        }
    }
}
