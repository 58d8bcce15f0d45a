/*
 * Drives VideoPlayerActivity under Robolectric with real clip files, in-memory Room databases and
 * a local HTTP server, and checks the player end to end, from the queue, resume and history to
 * settings, notification, media keys, streams, FLV files, subtitles, gestures, auto play and the
 * popup service. Most steps act through views, intents or the view model, then call settle so the
 * main looper runs until a condition holds. Each test that opens the activity keeps its
 * controller, so tearDown can destroy it and reset the shared WorkManager delegate and the
 * extractor property.
 */
package com.mobile.oneui.presentation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.data.repo.HistoryRepo
import app.data.repo.OnlineVideoRepo
import app.media.VideoItem
import com.google.android.exoplayer2.Player
import com.mobile.common.module.slideuppanel.SlidingUpPanelLayout.PanelState
import com.mobile.oneui.data.local.AppDatabase
import com.mobile.video.gvplayer.R
import helper.SyncWorkerFactory
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testutil.savePref
import testutil.writeMp4
import testutil.writePlayableMp4
import android.content.pm.ActivityInfo
import android.os.Environment
import android.media.AudioManager
import org.robolectric.util.ReflectionHelpers
import kotlin.math.roundToInt
import android.view.MotionEvent
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import com.mobile.oneui.presentation.feature.pip.VideoPlayerService
import app.ui.binding.VideoPlayerHiltServiceBinding
import org.robolectric.shadows.ShadowSettings
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.AddTextDialogFragmentBinding
import com.mobile.oneui.presentation.feature.player.FlvPlayerFragment

/** The slide-up player: the queue, resume and history, the settings, notification and media keys. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Passes 30 as the shared helper's bound; the default condition never holds, so a bare
     * settle() runs to that bound and gives queued work time to finish.
     */
    private fun settle(done: () -> Boolean = { false }) {
        testutil.settle(30, done)
    }

    /**
     * Each call writes a 10-second mp4 at tmp/name.mp4; fileId and name are both the given name,
     * and lastPlayed sets where playback resumes.
     */
    private fun item(name: String, lastPlayed: Long = 0) = VideoItem(fileId = name, name = name,
        path = File(tmp.root, "$name.mp4").also { writeMp4(it, 10_000) }.path, folder = tmp.root.path,
        duration = 10_000, lastPlayed = lastPlayed)

    private lateinit var controller: ActivityController<VideoPlayerActivity>

    @After
    fun tearDown() {
        // An activity left open would outlive the test in the host's windows.
        if (::controller.isInitialized && !controller.get().isDestroyed) {
            // Fullscreen is turned off before the pause, stop and destroy steps.
            controller.get().viewModel.setFullscreen(false)
            controller.pause().stop().destroy()
        }
        // Clears the WorkManager installed by the history tests, which is bound to a database the
        // test has closed.
        WorkManagerImpl.setDelegate(null)
        // The extractor url is a JVM-wide property set by the stream test, so it is cleared for
        // the tests that follow.
        System.clearProperty("youtube.extractor.url")
    }

    private fun play(items: List<VideoItem>, index: Int): VideoPlayerActivity {
        // setup() runs the activity through to resumed; playVideoList then starts items[index]
        // with the whole list as the queue.
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        val activity = controller.get()
        activity.viewModel.playVideoList(items[index], items)
        // The wait ends once a player exists and the panel is fully expanded.
        settle { activity.exoPlayerManager.player != null && activity.binding.slidingLayout.panelState == PanelState.EXPANDED }
        return activity
    }

    private fun VideoPlayerActivity.goTo(index: Int) {
        // Waits until the manager holds that exact object, compared by identity, not by equality.
        viewModel.setCurrentIndex(index)
        settle { exoPlayerManager.currentVideo === viewModel.videoList().value!![index] }
    }

    @Test
    fun playsTheQueueWithinItsBoundsCollapsesToTheMiniPlayerAndCloses() {
        val items = listOf(item("a"), item("b")).onEach { writePlayableMp4(File(it.path), 60_000) }
        val activity = play(items, 1)
        val epm = activity.exoPlayerManager
        assertSame(items[1], epm.currentVideo)
        assertEquals(items[1].path, epm.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
        // Starting at the last item, skipNext keeps item b, and from the first item skipPrevious
        // keeps item a: neither end wraps around, and the queue stays at two.
        activity.skipNext()
        settle()
        assertSame(items[1], epm.currentVideo)
        activity.skipPrevious()
        settle { epm.currentVideo === items[0] }
        activity.skipPrevious()
        settle()
        assertSame(items[0], epm.currentVideo)
        assertEquals(2, epm.playlist.size)
        // Collapsing to the mini player hides the full controls while playback goes on, and the
        // mini player's play button pauses.
        activity.binding.slidingLayout.panelState = PanelState.COLLAPSED
        settle { epm.player!!.isPlaying }
        assertFalse(activity.findViewById<View>(R.id.controlLayout).isVisible())
        activity.binding.playButton.performClick()
        assertFalse(epm.player!!.playWhenReady)
        activity.binding.slidingLayout.panelState = PanelState.EXPANDED
        assertTrue(activity.findViewById<View>(R.id.controlLayout).isVisible())
        // Closing hides the panel and releases the player.
        activity.binding.closeButton.performClick()
        assertEquals(PanelState.HIDDEN, activity.binding.slidingLayout.panelState)
        assertNull(epm.player)
        val one = item("c")
        // A playVideoList with an empty queue after close still creates a new player for the
        // single item.
        activity.viewModel.playVideoList(one, emptyList())
        settle { epm.currentVideo === one }
        assertNotNull(epm.player)
    }

    @Test
    fun leavingSavesThePositionToHistoryAndOpeningResumesUnlessInTheLastTwoSeconds() = runBlocking {
        // History writes reach this database through the worker factory; the delegate set here is
        // cleared in tearDown.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val local = HistoryRepo(db.getVideoHistoryDao())
        val config = Configuration.Builder().setWorkerFactory(SyncWorkerFactory(local, OnlineVideoRepo(db.getVideoOnlineDao())))
            .setExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        val items = listOf(item("a", lastPlayed = 3000), item("b", lastPlayed = 8500))
        val activity = play(items, 0)
        val epm = activity.exoPlayerManager
        // Item a opens at its lastPlayed of 3000 ms.
        assertEquals(3000, epm.player!!.currentPosition)
        activity.goTo(1)
        // Item b's lastPlayed of 8500 falls within the last two seconds of its 10,000 ms length
        // (8000 or later), so it starts at 0.
        assertEquals(0, epm.player!!.currentPosition)
        // Leaving item a hands its position to the sync worker, and the test waits until the row
        // appears.
        settle { runBlocking { local.getAll().first() }.isNotEmpty() }
        val saved = local.getAll().first().single()
        assertEquals("a" to 3000L, saved.fileId to saved.playingTime)
        assertEquals(items[0].path to 10_000L, saved.path to saved.duration)
        db.close()
    }

    @Test
    fun theSleepTimerPausesOnThePlayersThreadAndSpeedAndRepeatCarryToANewPlayer() {
        val items = listOf(item("a"), item("b"))
        val activity = play(items, 0)
        val epm = activity.exoPlayerManager
        // Speed choice 4 and timer choices 8 and 1 are row positions in the radio dialog's list;
        // the loop row has no dialog and takes effect on its click.
        activity.chooseSetting(R.id.speedLayout, 4)
        activity.chooseSetting(R.id.loopLayout, null)
        activity.chooseSetting(R.id.timerLayout, 8)
        // Choice 8 is 180 minutes and choice 1 is 10 minutes; each is checked within a 5 s margin
        // because time passes between setting and reading it.
        assertTrue(epm.timerRemainingMillis in 180 * 60_000L - 5000..180 * 60_000L)
        activity.chooseSetting(R.id.timerLayout, 1)
        assertTrue(epm.timerRemainingMillis in 10 * 60_000L - 5000..10 * 60_000L)
        // Moving away and back builds a new player, and speed 1.5, repeat-one and timer option 1
        // must carry over to it.
        activity.goTo(1)
        activity.goTo(0)
        assertEquals(1.5f, epm.player!!.playbackParameters.speed)
        assertEquals(Player.REPEAT_MODE_ONE, epm.player!!.repeatMode)
        assertEquals(1, epm.timerOption)
        assertTrue(epm.player!!.playWhenReady)
        // Advancing the main looper clock by 10 minutes fires the timer, which pauses the player
        // and leaves timerState at option 1 with 0 ms left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertFalse(epm.player!!.playWhenReady)
        assertEquals(1 to 0L, epm.timerState.value)
        assertEquals(7, activity.resources.getStringArray(R.array.speedList).size)
        // Speed is also read per item: with speedIndex 0, the first entry of the seven-entry speed
        // list, 0.25, is applied.
        items[0].speedIndex = 0
        epm.applyPlaybackSpeed()
        assertEquals(0.25f, epm.player!!.playbackParameters.speed)
    }

    @Test
    fun theNotificationAndMediaKeysReachThePlayer() {
        val items = listOf(item("a"), item("b"))
        val activity = play(items, 0)
        val epm = activity.exoPlayerManager
        // The player notification is posted under id 1002, and its channel must exist.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1002)
        assertNotNull(context.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
        // The four actions carry these intent action strings in this order.
        assertEquals(listOf("PREV_GO", "PLAY_PAUSE_GO", "NEXT_GO", "CLOSE_GO"),
            notification.actions.map { shadowOf(it.actionIntent).savedIntent.action })
        // NEXT_GO sent to the running activity as a new intent advances the queue to item b.
        controller.newIntent(Intent(context, VideoPlayerActivity::class.java).setAction("NEXT_GO"))
        settle { epm.currentVideo === items[1] }
        assertSame(items[1], epm.currentVideo)
        // The session's controller sees no metadata under Robolectric: read what updateMetadata set.
        val session = ReflectionHelpers.getField<Any>(activity.appNotificationManager, "mediaSession")
        val metadata = ReflectionHelpers.getField<MediaMetadataCompat>(ReflectionHelpers.getField(session, "mImpl"), "mMetadata")
        assertEquals(items[1].duration, metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
        // The media-button receiver starts the activity; Robolectric only records that intent, so
        // it is delivered to the running activity by hand.
        fun key(code: Int) {
            receiver.MediaButtonReceiver().onReceive(context, Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code)))
            controller.newIntent(shadowOf(activity.application).nextStartedActivity)
        }
        key(android.view.KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(epm.player!!.playWhenReady)
        key(android.view.KeyEvent.KEYCODE_MEDIA_PAUSE)
        // A second pause leaves the player paused, so the pause key does not toggle.
        key(android.view.KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(epm.player!!.playWhenReady)
        activity.findViewById<View>(R.id.exo_play).performClick()
        assertTrue(epm.player!!.playWhenReady)
        // Fullscreen makes the player container visible with width MATCH_PARENT, which is -1.
        activity.findViewById<View>(R.id.actionFullscreen).performClick()
        assertEquals(View.VISIBLE, activity.binding.playerContainer.visibility)
        assertEquals(-1, activity.binding.playerContainer.layoutParams.width)
    }

    @Test
    fun aUrlFromTheOnlineHistoryPlaysAsAStreamIsStoredAndAYoutubeLinkPlaysItsItag18Stream() = runBlocking {
        // The server's handler records each path it is asked for, hence the synchronized list.
        val requests = Collections.synchronizedList(mutableListOf<String>())
        // Port 0 lets the system pick a free port, which is read back into base.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val base = "http://localhost:${server.address.port}"
        // Serves a one-segment HLS playlist, a JSON map from itag to stream url for /extract, and
        // an empty 200 for any other path.
        server.createContext("/") { ex ->
            requests += ex.requestURI.path
            val body = when (ex.requestURI.path) {
                "/live.m3u8" -> "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg.ts\n#EXT-X-ENDLIST\n"
                "/extract" -> """{"22": "$base/v22.mp4", "18": "$base/v18.mp4"}"""
                else -> ""
            }.toByteArray()
            // A length of -1 means the response has no body.
            ex.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // YouTube links are resolved against the local server through this property, which
        // tearDown clears.
        System.setProperty("youtube.extractor.url", base)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val online = OnlineVideoRepo(db.getVideoOnlineDao())
        val config = Configuration.Builder().setWorkerFactory(SyncWorkerFactory(HistoryRepo(db.getVideoHistoryDao()), online))
            .setExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        val activity = controller.get()
        val epm = activity.exoPlayerManager
        activity.navController.navigate(R.id.historyFragment)
        settle { activity.findViewById<ViewPager2>(R.id.viewPager) != null }
        // Page 1 of the history pager is the online list that holds the add button.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        fun open(url: String) {
            settle { activity.findViewById<View>(R.id.addOnline)?.isShown == true }
            activity.findViewById<View>(R.id.addOnline).performClick()
            settle()
            // The nav host's only child is the history fragment; its page with the add button is
            // the resumed child, and the add dialog belongs to that page.
            val history = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
            val stream = history.childFragmentManager.fragments.first { it.isResumed && it.view?.findViewById<View>(R.id.addOnline) != null }
            val dialog = stream.childFragmentManager.findFragmentByTag("AddTextDialogFragment")!!.requireView()
            val binding = AddTextDialogFragmentBinding.bind(dialog)
            binding.dialogMessage.setText(url)
            binding.btnOk.performClick()
        }
        open("$base/live.m3u8")
        // Playback of the stream is confirmed by the segment request reaching the server.
        settle { "/seg.ts" in requests }
        assertEquals("$base/live.m3u8", epm.currentVideo!!.url)
        assertTrue("/seg.ts" in requests)
        epm.player!!.seekTo(2000)
        activity.binding.closeButton.performClick()
        settle { runBlocking { online.getAll().first() }.isNotEmpty() }
        // For a plain url the stored name is the url itself, and the 2000 ms seek becomes the
        // stored position.
        assertEquals(listOf("$base/live.m3u8", "$base/live.m3u8", 2000L), online.getAll().first().single().let { listOf(it.url, it.name, it.playingTime) })
        open("https://youtu.be/abc")
        // The extractor offers itags 22 and 18; the itag 18 url is played, while the item's name
        // keeps the link that was typed.
        settle { epm.currentVideo?.url == "$base/v18.mp4" }
        assertEquals("https://youtu.be/abc", epm.currentVideo!!.name)
        assertEquals("$base/v18.mp4", epm.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        server.stop(0)
        db.close()
    }

    @Test
    fun anFlvFileOpensInTheFlvPlayerAndCloses() {
        // The file is never decoded: the test checks only the URI handed to the VideoView and the
        // shadow's state.
        val file = File(tmp.root, "a.flv").apply { writeBytes(ByteArray(16)) }
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        val activity = controller.get()
        settle { activity.navController.currentDestination?.id == R.id.dashboardFragment }
        // An FLV path routes to the FLV player screen in fullscreen.
        activity.viewModel.setFlvPath(file.path)
        settle { activity.navController.currentDestination?.id == R.id.flvPlayerFragment }
        assertEquals(true, activity.viewModel.isFullscreen().value)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as FlvPlayerFragment
        // The platform VideoView is the first child of videoView, and its shadow records the URI
        // and playback state.
        val video = shadowOf(fragment.binding.videoView.getChildAt(0) as android.widget.VideoView)
        assertEquals(android.net.Uri.fromFile(file).toString(), video.videoURIString)
        // Robolectric does not prepare media, so the prepared callback is invoked by hand, after
        // which the fragment has started playback.
        video.onPreparedListener.onPrepared(android.media.MediaPlayer())
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, video.currentVideoState)
        // mediaController is a lazy property, reached through its delegate field; a back key-up on
        // it leaves the FLV screen and ends fullscreen.
        val mediaController = FlvPlayerFragment::class.java.getDeclaredField("mediaController\$delegate")
            .apply { isAccessible = true }.get(fragment) as Lazy<*>
        (mediaController.value as View).dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        settle { activity.navController.currentDestination?.id == R.id.dashboardFragment }
        assertEquals(R.id.dashboardFragment, activity.navController.currentDestination?.id)
        assertEquals(false, activity.viewModel.isFullscreen().value)
    }

    /** Opens the player's settings, clicks the row [layout] and picks [choice] in its dialog, if any. */
    private fun VideoPlayerActivity.chooseSetting(layout: Int, choice: Int?) {
        findViewById<View>(R.id.actionMore).performClick()
        settle { supportFragmentManager.findFragmentByTag("PlayerSettingFragment")?.view != null }
        supportFragmentManager.findFragmentByTag("PlayerSettingFragment")!!.requireView().findViewById<View>(layout).performClick()
        // A null choice is for rows that act on their click without a dialog.
        if (choice == null) return settle()
        settle { supportFragmentManager.findFragmentByTag("GroupRadioDialog")?.view != null }
        val list = supportFragmentManager.findFragmentByTag("GroupRadioDialog")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out at 1000 by 1000 so a view holder exists for the chosen
        // position.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(choice)!!.itemView.findViewById<View>(R.id.rowLayout).performClick()
        settle()
    }

    /**
     * Saves an int preference under the given key name.
     */
    private fun save(key: String, value: Int) = savePref(intPreferencesKey(key), value)

    @Test
    fun aChosenSubtitleIsKeptPerVideoAndAMissingOneIsSkipped() {
        // The subtitle file is placed in external storage; choice 1 in the subtitle dialog is
        // expected to pick it.
        val srt = File(Environment.getExternalStorageDirectory(), "a.srt").apply { parentFile!!.mkdirs(); writeText("1\n00:00:01,000 --> 00:00:02,000\nhi\n") }
        val items = listOf(item("a"), item("b"))
        // Item b has a saved subtitle path whose file does not exist; opening b must leave its
        // subtitlePath empty and the player running.
        savePref(stringPreferencesKey("b"), File(tmp.root, "gone.srt").path)
        val activity = play(items, 0)
        activity.chooseSetting(R.id.subtitleLayout, 1)
        settle { items[0].subtitlePath.isNotEmpty() }
        assertEquals(srt.path, items[0].subtitlePath)
        // The chosen path is stored under the video's fileId.
        assertEquals(srt.path, runBlocking { activity.viewModel.dataStore().getSubtitlePath("a").await() })
        activity.goTo(1)
        assertEquals("", items[1].subtitlePath)
        assertNotNull(activity.exoPlayerManager.player)
    }

    @Test
    fun settingsApply_seekSecondsFullscreenRotateLockAndBackgroundPlay() {
        // TAP_TO_SEEK 20 makes a double tap seek 20 s, and BACKGROUND_PLAY 0 pauses playback when
        // the activity pauses.
        save("TAP_TO_SEEK", 20)
        save("BACKGROUND_PLAY", 0)
        val audio = context.getSystemService(AudioManager::class.java)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Volume starts at half of the range, so the drag result below can be computed.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 2, 0)
        val activity = play(listOf(item("a")), 0)
        val player = activity.exoPlayerManager.player!!
        player.seekTo(30_000)
        val view = activity.binding.playerView
        // The views are laid out by hand at 1000 by 600, so touches at x 800 fall on the right
        // half.
        view.layout(0, 0, 1000, 600); activity.binding.youTubeOverlay.layout(0, 0, 1000, 600)
        // Two taps 100 ms apart make one double tap on the right side, seeking from 30,000 forward
        // 20 s to 50,000.
        repeat(2) {
            val now = android.os.SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 800f, 300f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 800f, 300f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(50_000, player.currentPosition)
        // With heightPlayer set to 640, fullscreen requests portrait orientation.
        activity.binding.slidingLayout.heightPlayer = 640
        activity.findViewById<View>(R.id.actionFullscreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // In fullscreen, a first drag of 35 px up on the right half raises the volume a fifth of
        // its range from where it stood.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val t = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 365f, MotionEvent.ACTION_UP to 365f).forEachIndexed { i, (action, y) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, 800f, y, 0))
        }
        // For example, with a max of 15, half is 7 and a fifth is 3.0, so the volume becomes 10.
        assertEquals((max / 2 + max / 5f).roundToInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Rotate switches the requested orientation to landscape.
        activity.findViewById<View>(R.id.actionRotate).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // Lock hides controls such as next, and a second click shows them again.
        activity.findViewById<View>(R.id.actionLock).performClick()
        settle()
        assertFalse(activity.findViewById<View>(R.id.actionNext).isVisible())
        activity.findViewById<View>(R.id.actionLock).performClick()
        settle()
        assertTrue(activity.findViewById<View>(R.id.actionNext).visibility == View.VISIBLE)
        controller.pause()
        assertFalse(player.playWhenReady)
        // Once BACKGROUND_PLAY is 1, the player keeps playing when the activity pauses.
        save("BACKGROUND_PLAY", 1)
        settle()
        controller.resume()
        player.playWhenReady = true
        controller.pause()
        assertTrue(player.playWhenReady)
        // Made again, the activity's setting collectors end with the old one: a new setting reaches
        // the new activity's views only.
        val old = activity.binding.youTubeOverlay
        controller.recreate()
        save("TAP_TO_SEEK", 30)
        settle { ReflectionHelpers.getField<Int>(controller.get().binding.youTubeOverlay, "seekSeconds") == 30 }
        assertEquals(20, ReflectionHelpers.getField<Int>(old, "seekSeconds"))
    }

    private fun View.isVisible() = visibility == View.VISIBLE

    @Test
    fun atTheEndTheNextVideoPlaysOnlyWithAutoPlayOnAndPlayPauseStartsItAgain() {
        // With AUTO_PLAY 0, the 2-second clip ends on item a and fullscreen is left.
        save("AUTO_PLAY", 0)
        val items = listOf(item("a"), item("b")).onEach { writePlayableMp4(File(it.path), 2000) }
        val activity = play(items, 0)
        val epm = activity.exoPlayerManager
        activity.viewModel.setFullscreen(true)
        settle { epm.player!!.playbackState == Player.STATE_ENDED && activity.viewModel.isFullscreen().value == false }
        assertSame(items[0], epm.currentVideo)
        assertEquals(false, activity.viewModel.isFullscreen().value)
        save("AUTO_PLAY", 1)
        // With AUTO_PLAY now 1, PLAY_PAUSE_GO at the end moves on to item b.
        controller.newIntent(Intent(context, VideoPlayerActivity::class.java).setAction("PLAY_PAUSE_GO"))
        settle { epm.currentVideo === items[1] }
        assertSame(items[1], epm.currentVideo)
    }

    @Test
    fun thePopupPlaysOnAndReturnsToTheActivityWhereItLeftOff() {
        // Overlay permission is granted, which the floating button needs to start the popup.
        ShadowSettings.setCanDrawOverlays(true)
        // Item b is taller than wide, so the popup window must also be taller than wide.
        val items = listOf(item("a"), item("b").apply { width = 360; height = 640 })
        val activity = play(items, 1)
        val epm = activity.exoPlayerManager
        // The floating button finishes the activity and starts VideoPlayerService.
        activity.findViewById<View>(R.id.actionFloating).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(VideoPlayerService::class.java.name, shadowOf(activity.application).nextStartedService.component!!.className)
        controller.pause().stop().destroy()
        // The service, built after the activity is destroyed, shows the same player instance.
        val service = Robolectric.buildService(VideoPlayerService::class.java).create().get()
        val popup = VideoPlayerService::class.java.getDeclaredField("_binding").apply { isAccessible = true }
            .get(service) as VideoPlayerHiltServiceBinding
        assertSame(epm.player, popup.playerView.player)
        assertTrue(popup.root.layoutParams.let { it.height > it.width })
        // A position set while in the popup must survive the return to the activity.
        epm.player!!.seekTo(4000)
        popup.btnFullscreen.performClick()
        // The popup's fullscreen button starts the activity with from_service, and the new
        // activity restores index 1, position 4000 and the same queue.
        val back = shadowOf(activity.application).nextStartedActivity
        assertTrue(back.getBooleanExtra("from_service", false))
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, back).setup()
        val again = controller.get()
        settle { again.viewModel.currentIndex().value == 1 && epm.player?.currentPosition == 4000L }
        assertSame(items[1], epm.currentVideo)
        assertEquals(4000, epm.player!!.currentPosition)
        assertEquals(items, again.viewModel.videoList().value)
    }
}
