/*
 * Plays a local video file full screen in landscape behind a media controller. initView turns on
 * full screen and landscape, loads the file path from the arguments and wires the view's
 * callbacks, and onDestroyView reverses full screen and orientation. Closing the controller,
 * finishing playback or hitting an error all end in listener.closePlayer(), so listener must be
 * assigned before initView runs.
 */
package com.mobile.oneui.presentation.feature.player

import android.content.pm.ActivityInfo
import android.net.Uri
import app.androidutil.showToastFromResource
import listener.VideoActionListener
import app.ui.binding.FlvPlayerFragmentBinding
import com.mobile.video.gvplayer.R
import dagger.hilt.android.AndroidEntryPoint
import io.vov.vitamio.MediaPlayer
import io.vov.vitamio.widget.MediaController
import java.io.File

@AndroidEntryPoint
class FlvPlayerFragment : FlvPlayerHiltFragment<FlvPlayerFragmentBinding>(
    FlvPlayerBindingInflater) {
    lateinit var listener: VideoActionListener
    val mediaController by lazy {
        MediaController(requireContext())
    }

    /**
     * Read again on each access; a missing bundle or key yields an empty string rather than null.
     */
    val videoPath: String
        get() = arguments?.getString("ARG_FRAG") ?: ""

    private fun stopAndClose() {
        binding.videoView.stopPlayback()
        // Close the player shortly after playback has stopped
        runOnUI(100) {
            listener.closePlayer()
        }
    }

    private fun onPrepared(player: MediaPlayer?) {
        binding.videoView.start()
    }

    private fun onCompletion(player: MediaPlayer?) {
        listener.closePlayer()
    }

    /**
     * Shows the same message whatever the what and extra codes are, then closes the player.
     */
    private fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        requireContext().showToastFromResource(R.string.cannot_play_video)
        listener.closePlayer()
        // Handled here, so the view does not go on to its completion, which would close again.
        return true
    }

    override fun onDestroyView() {
        listener.setFullScreen(false)
        // Puts portrait back before the base class tears down the view, undoing what initView set.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        listener.setFullScreen(true)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // First use of the lazy controller, so requireContext() runs only once the fragment has a
        // context.
        mediaController.setOnCloseListener { stopAndClose() }
        binding.videoView.setVideoURI(Uri.fromFile(File(videoPath)))
        binding.videoView.setMediaController(mediaController)
        binding.videoView.requestFocus()
        binding.videoView.setOnPreparedListener { player -> onPrepared(player) }
        binding.videoView.setOnCompletionListener { player -> onCompletion(player) }
        binding.videoView.setOnErrorListener { player, what, extra ->
            onError(
                player, what, extra
            )
        }
    }
}
