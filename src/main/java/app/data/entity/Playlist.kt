package app.data.entity

/**
 * A row of the playlist table. The generated PlaylistDaoImpl reads it through the getters.
 */
class Playlist(
    val name: String,
    val time: Long,
) {
    var id: Long = 0
}
