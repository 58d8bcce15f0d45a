package app.data.entity

/**
 * A row of video_history (local history, one per fileId). VideoHistoryDaoImpl reads it through the
 * getters; updateTime orders the history, newest first.
 */
class LocalVideoRecord(
    val fileId: String,
    val path: String,
    val name: String,
    val size: Long,
    val create: Long,
    val lastUpdate: Long,
    val ext: String,
    val duration: Long,
    val playingTime: Long,
    val resolution: String?,
    val width: Int,
    val height: Int,
    val orientation: Int,
    val playlist: Long,
    val folder: String,
    val updateTime: Long = System.currentTimeMillis(),
)
