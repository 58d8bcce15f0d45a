package repository

import app.media.PlaylistModel
import kotlinx.coroutines.flow.Flow

/** Playlists; getItem looks a playlist up by its name. */
interface PlaylistRepository {
    fun getItemsFlow(): Flow<List<PlaylistModel>>

    suspend fun getItem(name: String): PlaylistModel?

    suspend fun insertItem(item: PlaylistModel): Long

    suspend fun renamePlaylist(id: Long, name: String)

    suspend fun removeItem(id: Long)
}
