package app.media

/**
 * Data class, so equals and copy cover id, name and time.
 */
data class PlaylistModel(
    val id: Long,
    val name: String,
    val time: Long
)
