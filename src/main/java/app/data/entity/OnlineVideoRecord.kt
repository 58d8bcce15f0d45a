package app.data.entity

/**
 * A row of video_online (online history, one per url). VideoOnlineDaoImpl reads it through the
 * short JVM names; updateTime orders the history, newest first.
 */
class OnlineVideoRecord(
    @get:JvmName("f") val url: String,
    @get:JvmName("c") val name: String,
    @get:JvmName("a") val duration: Long,
    @get:JvmName("d") val playingTime: Long,
    @get:JvmName("g") val width: Int,
    @get:JvmName("b") val height: Int,
    @get:JvmName("e") val updateTime: Long = System.currentTimeMillis(),
)
