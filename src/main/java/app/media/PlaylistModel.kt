package app.media

/**
 * Data class, so equals and copy cover id, playlistName and createdAt.
 */
data class PlaylistModel(
    val id: Long,
    val playlistName: String,
    val createdAt: Long
)
