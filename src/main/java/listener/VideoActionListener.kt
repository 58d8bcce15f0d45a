package listener

import app.media.VideoItem

/**
 * What the screens ask of their activity: the video actions of the row menus, the theme, and the
 * player screens' own requests. One instance per activity.
 */
interface VideoActionListener {
    fun delete(fileId: String, filePath: String)
    fun share(filePath: String)
    fun extract(targetId: String, path: String)
    fun properties(item: VideoItem)
    fun onThemeChanged(index: Int)
    fun onPlaylistAdded()
    fun onVideosRemoved()
    fun closePlayer()
    fun setFullScreen(on: Boolean)
}
