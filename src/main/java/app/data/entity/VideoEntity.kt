package app.data.entity

/**
 * A row of video_playlist: one video in one playlist (playlist holds the playlist id, duration the
 * clip length, playingTime the resume point).
 */
class VideoEntity(
    val fileId: String,
    val name: String,
    val path: String,
    val size: Long,
    val create: Long,
    val lastUpdate: Long,
    val ext: String,
    val duration: Long,
    val playingTime: Long,
    val playlist: Long,
    val resolution: String?,
    val width: Int,
    val height: Int,
    val orientation: Int,
) {
    var id: Long = 0
}
