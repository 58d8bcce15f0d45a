/*
 * Wraps one ExoPlayer for video playback, together with audio focus, a sleep timer, speed and
 * repeat settings, and resume-point saving. preparePlayback builds the player only when none
 * exists. It picks an HLS, progressive URL, local file with subtitle, or plain local file source
 * from the VideoItem. The player listener then drives playbackState. Each play/pause change
 * restarts the sleep countdown and queues a position sync through WorkManager. The release paths
 * queue that sync before releasing the player, because the position is read from the live player.
 * setTimerOption and the listener share timerOption, timerRemainingMillis and timerJob, so at most
 * one countdown job is kept at a time.
 */
package com.mobile.oneui.presentation.feature.player

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.androidutil.DurationFormatter
import app.media.VideoItem
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.VideoSize
import com.mobile.oneui.OneApp
import com.mobile.oneui.presentation.worker.wm.SyncWorkManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import logging.Logger

/**
 * scope is used only to launch the sleep-timer coroutines, which run on Dispatchers.Main.
 */
class ExoPlayerManager(private val appContext: Context, private val scope: CoroutineScope) {
    /**
     * Null until preparePlayback runs, and again after releasePlayer or release.
     */
    var player: ExoPlayer? = null
        private set
    /**
     * Set only when a new player is built; releasePlayer leaves it pointing at the old item, and
     * only release clears it.
     */
    var currentVideo: VideoItem? = null
        private set
    /**
     * Index into timerDurationMillis; 0 means no timer.
     */
    var timerOption: Int = 0
        private set
    /**
     * Counted down by 1000 on each tick and kept while paused, so resuming play continues from the
     * same remaining time.
     */
    var timerRemainingMillis: Long = 0L
    private var timerJob: Job? = null
    /**
     * skipToNeighbor finds the current item here with indexOf, so it matches by the item's equals.
     */
    val playlist:ArrayList<VideoItem> = ArrayList<VideoItem>()
    /**
     * Holds video size, isPlaying and player state; each callback fills only some slots and writes
     * null to others, so a null slot means "not reported by this event".
     */
    val playbackState = MutableLiveData<Triple<VideoSize?, Boolean?, Int?>>()

    /**
     * Looked up from the context on every access rather than cached.
     */
    private val audioManager: AudioManager
        get() = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Both helpers use this same listener instance, which the legacy abandon call needs in order
     * to match its request.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { handleAudioFocusChange(it) }

    /**
     * Chosen once, when the manager is constructed, by the running SDK level.
     */
    private val audioFocusHelper: AudioFocusHelper = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> AudioFocusHelperApi26()
        else -> AudioFocusHelperLegacy()
    }

    /**
     * Only a permanent loss pauses playback; transient and duck losses are ignored here.
     */
    private fun handleAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            player?.setPlayWhenReady(false)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            // Keeps the last video size but clears isPlaying.
            playbackState.value =
                Triple(
                    playbackState.value?.first,
                    null,
                    state
                )
        }

        // Every play/pause change restarts the sleep countdown and queues a sync; the sync returns
        // early while the position is still 0.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            playbackState.value =
                Triple(
                    playbackState.value?.first,
                    isPlaying, player?.playbackState
                )
            // With isPlaying false this only cancels the job and leaves timerRemainingMillis as it
            // is, which pauses the countdown.
            startTimerCountdown(isPlaying)
            enqueueSyncWork()
        }

        // A size event replaces the whole triple, so isPlaying and state read as null until the
        // next event.
        override fun onVideoSizeChanged(size: VideoSize) {
            super.onVideoSizeChanged(size)
            playbackState.value =
                Triple(size, null, null)
        }
    }

    /**
     * Mirrors the last speed set by applyPlaybackSpeed, even when no player existed at that
     * moment.
     */
    var playbackSpeed: Float = 1.0f
        private set
    /**
     * Pairs of option index and remaining milliseconds, posted on every tick and when the timer is
     * turned off.
     */
    val timerState = MutableLiveData<Pair<Int, Long>>()

    // Sleep timer option index mapped to its length in minutes
    private val timerDurationMillis: Long
        get() = when (timerOption) {
            // Option 0 gives 0, so no countdown starts; any index above 7, and any negative one,
            // falls to the 180-minute branch.
            0 -> 0L
            1 -> 10L * DurationFormatter.minuteMillis()
            2 -> 20L * DurationFormatter.minuteMillis()
            3 -> 30L * DurationFormatter.minuteMillis()
            4 -> 45L * DurationFormatter.minuteMillis()
            5 -> 60L * DurationFormatter.minuteMillis()
            6 -> 90L * DurationFormatter.minuteMillis()
            7 -> 120L * DurationFormatter.minuteMillis()
            else -> 180L * DurationFormatter.minuteMillis()
        }

    /**
     * Resumes from the current timerRemainingMillis instead of resetting it; if that is already 0
     * or less the loop never runs.
     */
    private fun startTimerCountdown(isPlaying: Boolean) {
        timerJob?.cancel()
        timerJob = null

        // This path counts only while playing, whereas setTimerOption starts counting at once even
        // when paused.
        if (timerOption > 0 && isPlaying) {
            // This runs on the main thread, the player's own. Each tick
            // removes 1000 ms, so a 10-minute option takes 600 ticks.
            timerJob = scope.launch(Dispatchers.Main) {
                // Each pass waits, lowers the time, and on the pass that reaches 0 or below pauses
                // the player; that pass also posts the final value, so observers see 0.
                while (isActive && timerRemainingMillis > 0) {
                    delay(1000)
                    yield()
                    timerRemainingMillis -= 1000
                    if (timerRemainingMillis <= 0) {
                        player?.setPlayWhenReady(false)
                    }
                    timerState.postValue(Pair(timerOption, timerRemainingMillis))
                }
            }
        }
    }

    /**
     * Resets the option without posting timerState, so observers keep the last posted pair.
     */
    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
        timerOption = 0
        timerRemainingMillis = 0L
    }

    /**
     * Choosing the option already in force returns early, so it neither restarts nor resets the
     * countdown.
     */
    fun setTimerOption(option: Int) {
        if (timerOption == option) return
        timerOption = option
        timerRemainingMillis = timerDurationMillis
        timerJob?.cancel()
        timerJob = null

        // Same countdown loop as startTimerCountdown, begun from the full duration of the new
        // option.
        if (timerOption > 0) {
            timerJob = scope.launch(Dispatchers.Main) {
                while (isActive && timerRemainingMillis > 0) {
                    delay(1000)
                    yield()
                    timerRemainingMillis -= 1000
                    if (timerRemainingMillis <= 0) {
                        player?.setPlayWhenReady(false)
                    }
                    timerState.postValue(Pair(timerOption, timerRemainingMillis))
                }
            }
        } else {
            // Option 0 or a negative option lands here and posts the chosen option with 0
            // remaining.
            timerRemainingMillis = 0
            timerState.postValue(Pair(option, timerRemainingMillis))
        }
    }

    /**
     * The flag is stored on the item, so preparePlayback reapplies it when that item is played
     * again.
     */
    fun toggleRepeatMode() {
        currentVideo?.let { video ->
            video.isLooping = !video.isLooping
            // Repeat mode one is used when isLooping is true, and off otherwise.
            player?.setRepeatMode(if (video.isLooping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF)
        }
    }

    /**
     * speedIndex 2 is normal speed; a negative index or one above 5 gives 2.0. Without a player
     * only the playbackSpeed field changes.
     */
    fun applyPlaybackSpeed() {
        currentVideo?.let { video ->
            val nextSpeed =
                when (video.speedIndex) {
                    0 -> 0.25f
                    1 -> 0.5f
                    2 -> 1.0f
                    3 -> 1.25f
                    4 -> 1.5f
                    5 -> 1.75f
                    else -> 2.0f
                }
            playbackSpeed = nextSpeed
            player?.setPlaybackSpeed(playbackSpeed)
        }
    }

    /**
     * When a player already exists, videoFile is ignored and the existing player is returned.
     * Callers must release the player first to switch items, as skipToNeighbor does.
     */
    fun preparePlayback(videoFile: VideoItem) : ExoPlayer {
        if (player == null) {
            audioFocusHelper.requestAudioFocus()
            currentVideo = videoFile
            // Player.STATE_IDLE is posted before the source is set.
            playbackState.postValue(Triple(null, null,Player.STATE_IDLE))

            val newPlayer = ExoPlayer.Builder(appContext).build()

            // The checks run in order: a URL containing m3u8 uses HLS, any other non-empty URL
            // uses progressive, and the subtitle is considered only when the URL is empty.
            val mediaSource : BaseMediaSource = if (videoFile.url.contains("m3u8")){
                val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(appContext)
                HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoFile.url)))
            } else if (videoFile.url.isNotEmpty()){
                ProgressiveMediaSource.Factory(DefaultDataSource.Factory(appContext))
                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoFile.url)))
            } else if (videoFile.subtitlePath.isNotEmpty()) {
                // The subtitle file is read as SubRip and marked as the default text track.
                val subFormat = MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(File(videoFile.subtitlePath)))
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build()
                // C.TIME_UNSET leaves the subtitle duration unset.
                val sub = SingleSampleMediaSource.Factory(DefaultDataSource.Factory(appContext)).createMediaSource(subFormat, C.TIME_UNSET)
                val video = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(appContext)).createMediaSource(MediaItem.fromUri(Uri.fromFile(File(videoFile.path))))
                // Merging lets the video and the subtitle play as tracks of one timeline; the
                // concatenating wrapper holds just that one child.
                ConcatenatingMediaSource().apply { addMediaSource(MergingMediaSource(video, sub)) }
            } else {
                ProgressiveMediaSource.Factory(DefaultDataSource.Factory(appContext))
                    .createMediaSource(MediaItem.fromUri(Uri.fromFile(File(videoFile.path))))
            }
            newPlayer.setMediaSource(mediaSource)
            newPlayer.prepare()
            newPlayer.addListener(playerListener)
            // The player is stored before applyPlaybackSpeed, because that method reads the player
            // field.
            player = newPlayer
            // A new player takes the item's speed and repeat choice.
            applyPlaybackSpeed()
            newPlayer.repeatMode = if (videoFile.isLooping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        }
        // Never null here, since the branch above either kept an existing player or just assigned
        // one.
        return player!!
    }

    /**
     * Must run while the player still exists, since getCurrentPosition returns 0 without one and
     * the method then returns early without updating lastPlayed.
     */
    fun enqueueSyncWork() {
        if (getCurrentPosition() == 0L) return
        val curVideo = currentVideo?: return
        // The item keeps its resume point, so opening it again from the same list resumes there.
        curVideo.lastPlayed = getCurrentPosition()
        // The local-file record is used only when there is a path plus either playlistId > 0 or
        // a folder. Otherwise the URL form is sent.
        if (curVideo.path.isNotEmpty() && (curVideo.playlistId > 0 || curVideo.folder.isNotEmpty()) ) {
            // Full local-file record, including the playlist and folder the item came from.
            val inputData: Data = Data.Builder()
                .put("fileId", curVideo.fileId)
                .put("path", curVideo.path)
                .put("name", curVideo.name)
                .put("size", curVideo.size)
                .put("create", curVideo.dateAdded)
                .put("lastUpdate", curVideo.lastModified)
                .put("ext", curVideo.mimeType)
                .put("duration", curVideo.duration)
                .put("curPos", getCurrentPosition())
                .put("resolution", curVideo.resolution)
                .put("width", curVideo.width)
                .put("height", curVideo.height)
                .put("orientation", curVideo.orientation)
                .put("playlist", curVideo.playlistId)
                .put("folder", curVideo.folder)
                .build()
            val saveLastPlayWorkRequest = OneTimeWorkRequest.Builder(SyncWorkManager::class.java)
                .setInputData(inputData)
                .build()
            // With REPLACE, a new request takes the place of a "SyncWorkManager" job still pending.
            WorkManager.getInstance(OneApp.instance)
                .enqueueUniqueWork("SyncWorkManager",
                    ExistingWorkPolicy.REPLACE, saveLastPlayWorkRequest)
        } else if (curVideo.url.isNotEmpty()){
            // Short record for streamed items keyed by URL; fields such as path, size and
            // orientation are not sent.
            val inputData: Data = Data.Builder()
                .put("url", curVideo.url)
                .put("name", curVideo.name)
                .put("lastUpdate", curVideo.lastModified)
                .put("duration", curVideo.duration)
                .put("curPos", getCurrentPosition())
                .put("width", curVideo.width)
                .put("height", curVideo.height)
                .build()
            val saveLastPlayWorkRequest = OneTimeWorkRequest.Builder(SyncWorkManager::class.java)
                .setInputData(inputData)
                .build()
            // Uses the same unique name as the local branch, so a request from either branch
            // replaces a pending one from the other.
            WorkManager.getInstance(OneApp.instance)
                .enqueueUniqueWork("SyncWorkManager",
                    ExistingWorkPolicy.REPLACE, saveLastPlayWorkRequest)
        } else {
            // An item with neither a qualifying local record nor a URL is only logged, and its
            // position is not sent.
            Logger.log("logCurPlaying error")
        }
    }

    /**
     * Keeps the player, item and timer; only focus and playback stop.
     */
    fun pause() {
        player?.apply {
            audioFocusHelper.abandonAudioFocus()
            setPlayWhenReady(false)
        }
    }

    fun skipToNeighbor(isNext: Boolean) {
        // indexOf gives -1 when currentVideo is null or not in the list. Next then gives 0 and
        // plays the first item, while previous gives -2 and does nothing.
        val currentIndex = playlist.indexOf(currentVideo)
        val neighborIndex = if (isNext) currentIndex + 1 else currentIndex - 1
        if (neighborIndex in playlist.indices) {
            // Release comes first because preparePlayback returns the old player unchanged while
            // one exists.
            releasePlayer()
            val neighborVideo = playlist[neighborIndex]
            preparePlayback(neighborVideo)
        }
    }

    fun togglePlayPause() {
        player?.apply {
            // At the end of playback isPlaying is false, so the steps below seek to 0, request
            // focus and start again from the beginning.
            if (getPlaybackState() == Player.STATE_ENDED) {
                seekTo(0)
            }
            if (!isPlaying) {
                audioFocusHelper.requestAudioFocus()
            } else {
                audioFocusHelper.abandonAudioFocus()
            }
            // isPlaying is read before this call, so the focus change above and the new play state
            // always flip together.
            setPlayWhenReady(!isPlaying)
        }
    }

    /**
     * Keeps currentVideo and the sleep timer, unlike release, so a following preparePlayback can
     * continue with them.
     */
    fun releasePlayer() {
        player?.apply {
            audioFocusHelper.abandonAudioFocus()
            enqueueSyncWork()
            removeListener(playerListener)
            // Inside apply this resolves to ExoPlayer.release, because the player is the nearer
            // receiver.
            release()
        }
        player = null
    }

    /**
     * Full teardown: also cancels the timer and clears the current item, after queuing the last
     * sync while the player is alive.
     */
    fun release() {
        player?.apply {
            audioFocusHelper.abandonAudioFocus()
            enqueueSyncWork()
            removeListener(playerListener)
            release()
        }
        cancelTimer()
        currentVideo = null
        player = null
    }

    /**
     * Hides the difference between the API 26 request object and the older listener-based calls.
     */
    private interface AudioFocusHelper {
        /** @return true if focus was granted */
        fun requestAudioFocus(): Boolean

        fun abandonAudioFocus()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private inner class AudioFocusHelperApi26 : AudioFocusHelper {
        /**
         * Built once and reused, so abandonAudioFocusRequest receives the same request that was
         * granted.
         */
        private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .build()

        override fun requestAudioFocus() = audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

        override fun abandonAudioFocus() {
            audioManager.abandonAudioFocusRequest(focusRequest)
        }
    }

    @Suppress("DEPRECATION")
    private inner class AudioFocusHelperLegacy : AudioFocusHelper {
        /**
         * Asks for full gain on the music stream, whereas the API 26 helper asks for transient
         * gain.
         */
        override fun requestAudioFocus() = audioManager.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

        override fun abandonAudioFocus() {
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

    /**
     * Returns 0 when there is no player, and enqueueSyncWork treats 0 as nothing to save.
     */
    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0L
    }

    /**
     * Counts as vertical when the item is taller than wide or rotated 90 or 270; for example
     * 1920×1080 at 90 is vertical. With no current item it returns true.
     */
    fun isVerticalVideo(): Boolean {
        return currentVideo?.let { video ->
            video.height > video.width
                    || video.orientation == 90
                    || video.orientation == 270
        } ?: return true
    }
}
