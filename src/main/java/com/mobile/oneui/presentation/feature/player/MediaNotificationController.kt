/*
 * Keeps a media-style notification and a media session in step with the video being played. show
 * sets up the builder once after construction or release, and on each call refreshes session
 * metadata and the title, text and icon. updatePlayState is the only place notification 1002 is
 * posted. setMediaSession should come before the first show so the style gets the session token,
 * and release resets everything for a fresh show.
 */
package com.mobile.oneui.presentation.feature.player

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.mobile.oneui.presentation.VideoPlayerActivity
import com.mobile.video.gvplayer.R
import kotlinx.coroutines.CoroutineScope
import app.media.VideoItem

class MediaNotificationController(
    private val context: Context, private val scope: CoroutineScope
) {
    private var builder: NotificationCompat.Builder? = null
    /**
     * Non-null once the builder is set up; show uses it to decide whether to build again.
     */
    private var videoFile: VideoItem? = null
    private var mediaSession: MediaSessionCompat? = null

    private fun showNotification(videoItem: VideoItem) {
        this.videoFile = videoItem

        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = PendingIntent.getActivity(
            context, 1001, intent, PendingIntent.FLAG_IMMUTABLE
        )

        builder?.apply {
            setContentTitle(videoItem.name)
                .setContentText(videoItem.folder)
                .setContentIntent(pendingIntent)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSilent(true)
                .setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_app_notification)
                .addAction(createAction("PREV_GO", false))
                .addAction(createAction("PLAY_PAUSE_GO", true))
                .addAction(createAction("NEXT_GO", false))
                .addAction(createAction("CLOSE_GO", false))
                .setStyle(MediaStyle().setMediaSession(mediaSession?.sessionToken).setShowActionsInCompactView(0, 1, 2))
                .build()
        }
        this.videoFile = videoItem
    }

    /**
     * Uses the action string itself as the button title; isPlay affects only the play/pause icon,
     * where true shows pause.
     */
    private fun createAction(action: String, isPlay: Boolean): NotificationCompat.Action {
        val iconRes = getIconRes(action, isPlay)
        return NotificationCompat.Action.Builder(
            iconRes, action, createActionIntent(action)
        ).build()
    }

    private fun getIconRes(action: String, isPlay: Boolean) = when (action) {
        "PLAY_PAUSE_GO" -> if (isPlay) R.drawable.ic_media_pause else R.drawable.ic_media_play
        "NEXT_GO" -> R.drawable.ic_play_next
        "PREV_GO" -> R.drawable.ic_play_previous
        "CLOSE_GO" -> R.drawable.ic_media_close
        else -> R.drawable.ic_media_play
    }

    private fun getNotificationManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * All action intents share request code 1001, but their intent actions differ, so each yields
     * its own PendingIntent instead of replacing another.
     */
    private fun createActionIntent(action: String): PendingIntent {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.action = action
        return PendingIntent.getActivity(
            context, 1001, intent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Always advertises the same transport actions; only state, position and speed change, e.g.
     * STATE_PAUSED at 42000 ms with speed 1.0.
     */
    private fun updatePlaybackState(state: Int, position: Long, speed: Float) {
        val playbackState = PlaybackStateCompat.Builder().apply {
            setActions(
                PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_STOP
            )
            setState(state, position, speed)
        }.build()
        mediaSession?.setPlaybackState(playbackState)
    }

    private fun updateMetadata(videoItem: VideoItem) {
        val mediaMetadata = MediaMetadataCompat.Builder().apply {
            putLong(MediaMetadataCompat.METADATA_KEY_DURATION, videoItem.duration)
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, videoItem.name)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, videoItem.name)
        }.build()
        mediaSession?.setMetadata(mediaMetadata)
        // The ?. chain does nothing before a builder exists; the change appears only when
        // updatePlayState next posts the notification.
        builder?.setLargeIcon(videoItem.thumbnail)?.setContentText(videoItem.folder)?.setContentTitle(videoItem.name)
    }

    fun cancel() {
        // Removes the posted notification but keeps the builder and session, so the next
        // updatePlayState posts it again.
        getNotificationManager().cancel(1002)
    }

    fun release() {
        videoFile = null
        mediaSession?.apply {
            if (isActive) {
                isActive = false
                setCallback(null)
                setMediaButtonReceiver(null)
                release()
            }
        }
        mediaSession = null
        getNotificationManager().cancel(1002)
        // With builder null, updatePlayState does nothing until show builds a new one.
        builder = null
    }

    fun show(videoItem: VideoItem) {
        // Setup runs once between releases; later calls for another item update only metadata,
        // title, text and icon, not the content intent or actions.
        if (videoFile == null) {
            builder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
            showNotification(videoItem)
        }
        updateMetadata(videoItem)
    }

    fun setMediaSession(mediaSession: MediaSessionCompat) {
        this.mediaSession = mediaSession
    }

    fun updatePlayState(isPlaying: Boolean, position: Long, speed: Float) {
        builder?.apply {
            // mActions is the builder's action list; replacing index 1 swaps the play/pause
            // button, e.g. isPlaying true shows the pause icon.
            mActions[1] = createAction("PLAY_PAUSE_GO", isPlaying)
            // While playing, the notification is ongoing and cannot be swiped away; when paused it
            // can be dismissed.
            setOngoing(isPlaying)
            val state = if (isPlaying) PlaybackStateCompat.STATE_PLAYING
            else PlaybackStateCompat.STATE_PAUSED
            updatePlaybackState(state, position, speed)
            getNotificationManager().notify(1002, build())
        }
    }
}
