/*
 * Fills one playlist row from a VideoItem and makes a tap select that row's index in the
 * activity's view model, whose index observer then starts the video. The row background marks the
 * playing item, which is one reason ContentsSameComparator also compares isPlaying.
 */
package com.mobile.oneui.presentation

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.binding.VideoListRowBinding
import com.mobile.video.gvplayer.R
import app.androidutil.formatDate
import app.androidutil.formatDecimal
import app.androidutil.formatDuration
import app.androidutil.loadThumbnail
import app.media.VideoItem

/**
 * Binds a playlist row of [VideoPlayerActivity]; tapping a row selects that video.
 */
@Suppress("OVERRIDE_DEPRECATION")
internal class VideoRowBinder(private val activity: VideoPlayerActivity) :
    (ViewBinding, VideoItem, Int) -> Unit {
    override fun invoke(vb: ViewBinding, item: VideoItem, position: Int) {
        bindRow(vb, item, position)
    }

    fun bindRow(
        vb: ViewBinding,
        item: VideoItem,
        position: Int
    ) {
        // The cast holds only because the adapter inflates VideoListRowBinding alone, as set in
        // setupPlaylist.
        val binding = vb as VideoListRowBinding
        activity.glideManager.loadThumbnail(item.path, binding.rowThumbnail)
        binding.rowTitle.text = item.name.ifEmpty { item.folder }
        binding.rowSum.text = item.sizeInMb.formatDecimal("0.0")
        binding.rowContent.text = formatDate(item.lastModified)
        // The index selected is the position this row was last bound with.
        binding.root.setOnClickListener { activity.viewModel.setCurrentIndex(position) }
        binding.rowDuration.text = formatDuration(item.duration)
        // Only the playing item gets the highlight colour; every other row is reset to the plain
        // background.
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                if (item.isPlaying) R.color.bg_playing_color else R.color.background
            )
        )
        // The row menu is always hidden in this list.
        binding.actionMenu.isVisible = false
    }
}
