package app.data.entity

/**
 * A row of the playlist table. The generated PlaylistDaoImpl reads it through the short JVM names.
 */
class Playlist(
    @get:JvmName("b") val name: String,
    @get:JvmName("c") val time: Long,
) {
    @get:JvmName("a")
    @set:JvmName("d")
    var id: Long = 0
}
