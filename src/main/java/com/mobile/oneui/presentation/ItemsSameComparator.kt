package com.mobile.oneui.presentation

import app.media.VideoItem

/**
 * Two playlist rows show the same video when their ids match.
 */
internal object ItemsSameComparator : (VideoItem, VideoItem) -> Boolean {
    /**
     * Identity only; content changes are judged by ContentsSameComparator.
     */
    override fun invoke(oi: VideoItem, ni: VideoItem): Boolean = oi.id == ni.id
}
