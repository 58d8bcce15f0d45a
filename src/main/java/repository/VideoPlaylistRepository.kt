package repository

import app.data.entity.VideoEntity
import kotlinx.coroutines.flow.Flow

/** Videos in playlists (video_playlist); insert returns -1 when the video is already in the playlist. */
interface VideoPlaylistRepository {
    fun getAll(): Flow<List<VideoEntity>>

    fun getAllByPlaylist(playlistId: Long): Flow<List<VideoEntity>>

    suspend fun insert(entity: VideoEntity): Long

    suspend fun insertAll(entities: List<VideoEntity>)

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun deleteByFileId(fileId: String)

    suspend fun deleteById(id: Long)

    suspend fun deleteByPlaylist(playlistId: Long)
}
