package com.mobile.oneui.presentation.base

import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.VideoItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mobile.common.ui.donate.BillingConnection
import com.mobile.oneui.presentation.feature.player.ExoPlayerManager
import common.base.BaseViewModel
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.PlaylistRepository
import repository.VideoPlaylistRepository
import repository.VideoSource
import storage.DataStoreManager
import timber.log.Timber

/**
 * The activity's shared state: the play queue and its current index, the player screen's flags
 * (fullscreen, locked), the FLV file to open, the subtitle change, and the activity's own jobs
 * (deleting, extracting audio, the review count, billing and the ad on expanding the player).
 */
class OneUIViewModel(
    private val context: Context,
    private val io: CoroutineDispatcher,
    private val playlistRepository: PlaylistRepository,
    private val videoPlaylistRepository: VideoPlaylistRepository,
    private val videoSource: VideoSource,
    private val dataStore: DataStoreManager,
    private val billingConnection: BillingConnection,
    private val exoPlayerManager: ExoPlayerManager,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseViewModel(io) {

    private val videoList = MutableLiveData<List<VideoItem>>()
    private val currentIndex = MutableLiveData<Int>()
    private val changedPositions = MutableLiveData<List<Int>>()
    private val isFullscreen = MutableLiveData(false)
    private val isLocked = MutableLiveData(false)
    private val flvPath = MutableLiveData<String>()
    private var playingIndex = -1
    private var backgroundPlay = false
    private var purchased = false

    /** (file id, subtitle path) of a subtitle chosen in the player settings; "" turns it off. */
    val subtitleEvent = MutableLiveData<Pair<String, String>>()

    /** (file id, deleted): second is null while the system delete request is pending. */
    val deleteFileResult = MutableLiveData<Pair<String, Boolean?>>()

    /** True while an audio extraction runs. */
    val extractingState = MutableLiveData<Boolean>()

    /** The chosen sort of the playlists screen. */
    val adClickFlow = MutableStateFlow(0)

    /** How often the app was opened, up to the review prompt; -1 once it was shown. */
    val videoCountFlow get() = dataStore.videoCount

    fun videoList(): LiveData<List<VideoItem>> = videoList

    fun currentIndex(): LiveData<Int> = currentIndex

    /** Positions of the queue whose rows must be drawn again (the playing mark moved). */
    fun changedPositions(): LiveData<List<Int>> = changedPositions

    fun isFullscreen(): MutableLiveData<Boolean> = isFullscreen

    fun setFullscreen(on: Boolean) {
        isFullscreen.value = on
    }

    fun isLocked(): MutableLiveData<Boolean> = isLocked

    /** The path of an FLV file to open in its own player. */
    fun flvPath(): LiveData<String> = flvPath

    fun setFlvPath(path: String) {
        flvPath.value = path
    }

    fun subtitlePath(): LiveData<Pair<String, String>> = subtitleEvent

    fun dataStore() = dataStore

    fun doubleTapSeekSetting() = dataStore.tapToSeek()

    /** Whether playback goes on in the background, with the media notification. */
    fun setBackgroundPlay(on: Boolean) {
        backgroundPlay = on
    }

    fun isBackgroundPlay(): Boolean = backgroundPlay

    /** The autoplay setting: 1 plays the next video of the queue at the end. */
    fun autoPlay(): Deferred<Int> = scope.async(io) { dataStore.autoPlay().get() }

    /** The player screen starts out of fullscreen and unlocked. */
    fun load() {
        isFullscreen.value = false
        isLocked.value = false
    }

    /**
     * Plays selectedItem with videoItems as the queue; an empty list, or one without it, queues it
     * alone. A row that was not bound again after its list was reloaded holds an older copy of its
     * item, so the item is found by its file id and path too, and that copy, with its resume point,
     * takes its place in the queue.
     */
    fun playVideoList(selectedItem: VideoItem, videoItems: List<VideoItem>) {
        val at = videoItems.indexOfFirst { it === selectedItem || (it.fileId == selectedItem.fileId && it.path == selectedItem.path) }
        if (at < 0) setQueue(listOf(selectedItem), 0) else setQueue(videoItems.toMutableList().also { it[at] = selectedItem }, at)
    }

    /** Takes over the queue the popup player played, at its current item. */
    fun updatePlaylist(current: VideoItem, list: List<VideoItem>) {
        val items = list.toList()
        setQueue(items, items.indexOf(current).coerceAtLeast(0))
    }

    private fun setQueue(items: List<VideoItem>, index: Int) {
        items.forEach { it.isPlaying = false }
        exoPlayerManager.playlist.clear()
        exoPlayerManager.playlist.addAll(items)
        playingIndex = -1
        videoList.value = items
        setCurrentIndex(index)
    }

    /** Moves to the item at index and marks it as playing; an index outside the queue is ignored. */
    fun setCurrentIndex(index: Int) {
        val items = videoList.value ?: return
        if (index !in items.indices) return
        val previous = playingIndex
        items.getOrNull(previous)?.isPlaying = false
        items[index].isPlaying = true
        playingIndex = index
        changedPositions.value = listOfNotNull(previous.takeIf { it in items.indices }, index)
        currentIndex.value = index
    }

    fun launchPlaylist(delayMs: Long, block: () -> Unit) = runDelay(delayMs, block)

    fun <T> execute(action: suspend () -> T, callback: (T) -> Unit) = runAndPostUI(action, callback)

    fun setupBilling() {
        scope.launch { billingConnection.isPurchased.collect { purchased = it } }
    }

    /** Shows an interstitial ad when the player opens, unless the app is paid for. */
    fun onPanelExpanded(activity: Activity) {
        if (purchased) return
        scope.launch {
            loadInterstitialAd(activity, remoteConfig.getString(INTERSTITIAL_AD_UNIT))?.show(activity)
        }
    }

    fun notifyDeleteFileSuccess(id: String) {
        deleteFileResult.value = Pair(id, true)
    }

    /**
     * Writes the first audio track of the video at path, as it is, to name.m4a (name.webm for
     * Vorbis or Opus) in the app's music folder.
     */
    fun extractAudio(context: Context, name: String, path: String) {
        extractingState.value = true
        runAndPostUI({
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(path)
                val track = (0 until extractor.trackCount).firstOrNull {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty().startsWith("audio/")
                } ?: throw IllegalArgumentException("no audio track in $path")
                val format = extractor.getTrackFormat(track)
                val mime = format.getString(MediaFormat.KEY_MIME).orEmpty()
                val webm = mime == MediaFormat.MIMETYPE_AUDIO_VORBIS || mime == MediaFormat.MIMETYPE_AUDIO_OPUS
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: context.filesDir
                val out = File(dir, name + if (webm) ".webm" else ".m4a")
                val muxer = MediaMuxer(
                    out.path,
                    if (webm) MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM else MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                )
                try {
                    extractor.selectTrack(track)
                    val outTrack = muxer.addTrack(format)
                    muxer.start()
                    val size = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
                        format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1024 * 1024
                    val buffer = ByteBuffer.allocate(size)
                    val info = MediaCodec.BufferInfo()
                    while (true) {
                        info.size = extractor.readSampleData(buffer, 0)
                        if (info.size < 0) break
                        info.offset = 0
                        info.presentationTimeUs = extractor.sampleTime
                        info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0)
                            MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                        muxer.writeSampleData(outTrack, buffer, info)
                        extractor.advance()
                    }
                    muxer.stop()
                } finally {
                    muxer.release()
                }
                out.path
            } catch (e: Exception) {
                Timber.e(e, "extractAudio $path")
                ""
            } finally {
                extractor.release()
            }
        }) {
            extractingState.value = false
        }
    }

    companion object {
        private const val INTERSTITIAL_AD_UNIT = "interstitial_ad_unit"
    }
}
