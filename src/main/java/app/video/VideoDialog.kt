/*
 * Adds a FragmentActivity extension that shows a VideoInfoDialog for the given video, using the
 * activity's fragment manager and a fixed tag.
 */
package app.video

import androidx.fragment.app.FragmentActivity
import app.media.VideoItem
import app.player.ui.VideoInfoDialog

fun FragmentActivity.showVideoInfoDialog(file: VideoItem) {
    VideoInfoDialog(file).show(supportFragmentManager, "VideoInfoDialog")
}
