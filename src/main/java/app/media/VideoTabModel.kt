/*
 * Pairs a folder string with a mutable list of video items.
 */
package app.media

data class VideoTabModel(
    val folder: String,
    val videos: MutableList<VideoItem>
)
