package app.data.entity

/**
 * A row of video_history (local history, one per fileId). VideoHistoryDaoImpl reads it through the
 * short JVM names; updateTime orders the history, newest first.
 */
class LocalVideoRecord(
    @get:JvmName("d") val fileId: String,
    @get:JvmName("j") val path: String,
    @get:JvmName("h") val name: String,
    @get:JvmName("n") val size: Long,
    @get:JvmName("a") val create: Long,
    @get:JvmName("g") val lastUpdate: Long,
    @get:JvmName("c") val ext: String,
    @get:JvmName("b") val duration: Long,
    @get:JvmName("k") val playingTime: Long,
    @get:JvmName("m") val resolution: String?,
    @get:JvmName("p") val width: Int,
    @get:JvmName("f") val height: Int,
    @get:JvmName("i") val orientation: Int,
    @get:JvmName("l") val playlist: Long,
    @get:JvmName("e") val folder: String,
    @get:JvmName("o") val updateTime: Long = System.currentTimeMillis(),
)
