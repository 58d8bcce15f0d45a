package app.data.dao

import app.data.entity.VideoEntity
import kotlinx.coroutines.flow.Flow

interface VideoPlaylistDao {

    fun getAll(): Flow<List<VideoEntity>>

    fun getAllByPlaylist(playlistId: Long): Flow<List<VideoEntity>>

    suspend fun insert(entity: VideoEntity): Long

    suspend fun insertAll(records: List<VideoEntity>)

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun deleteByFileId(fileId: String)

    suspend fun deleteById(id: Long)

    suspend fun deleteByPlaylist(playlistId: Long)

    /**
     * This is the only non-suspend call here. VideoPlaylistRepo.insert treats any non-null result as an
     * existing name-and-playlist pair.
     */
    fun findDuplicate(fileId: String, playlistId: Long): VideoEntity?
}
