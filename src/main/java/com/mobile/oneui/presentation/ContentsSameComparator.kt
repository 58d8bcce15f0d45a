package com.mobile.oneui.presentation

import app.media.VideoItem

/**
 * A playlist row needs no rebind while id, dateAdded and playing state stay the same.
 */
internal object ContentsSameComparator : (VideoItem, VideoItem) -> Boolean {
    /**
     * Name, size and date are not compared, so a change to those alone does not rebind the row.
     */
    override fun invoke(oi: VideoItem, ni: VideoItem): Boolean =
        oi.id == ni.id &&
                oi.dateAdded == ni.dateAdded &&
                oi.isPlaying == ni.isPlaying
}
