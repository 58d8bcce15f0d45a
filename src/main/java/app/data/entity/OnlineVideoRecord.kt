package app.data.entity

/**
 * A row of video_online (online history, one per url). VideoOnlineDaoImpl reads it through the
 * getters; updateTime orders the history, newest first.
 */
class OnlineVideoRecord(
    val url: String,
    val name: String,
    val duration: Long,
    val playingTime: Long,
    val width: Int,
    val height: Int,
    val updateTime: Long = System.currentTimeMillis(),
)
