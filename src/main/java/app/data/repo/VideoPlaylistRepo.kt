package app.data.repo

import app.data.dao.VideoPlaylistDao
import app.data.entity.VideoEntity
import repository.VideoPlaylistRepository
import kotlinx.coroutines.flow.Flow

class VideoPlaylistRepo(
    private val dao: VideoPlaylistDao
) : VideoPlaylistRepository {

    override fun getAll(): Flow<List<VideoEntity>> {
        return dao.getAll()
    }

    override fun getAllByPlaylist(playlistId: Long): Flow<List<VideoEntity>> {
        return dao.getAllByPlaylist(playlistId)
    }

    override suspend fun insert(entity: VideoEntity): Long {
        // Returns -1 when the same entry is already in the playlist
        val existing = dao.findDuplicate(entity.fileId, entity.playlist)
        // A match needs both fileId and playlist, so one video may sit in several playlists.
        if (existing != null) return -1L
        return dao.insert(entity)
    }

    /**
     * This skips the duplicate check in insert. Every entity goes straight to the DAO.
     */
    override suspend fun insertAll(entities: List<VideoEntity>) {
        dao.insertAll(entities)
    }

    override suspend fun deleteByIds(ids: List<Long>) {
        dao.deleteByIds(ids)
    }

    override suspend fun deleteByFileId(fileId: String) {
        dao.deleteByFileId(fileId)
    }

    override suspend fun deleteById(id: Long) {
        dao.deleteById(id)
    }

    override suspend fun deleteByPlaylist(playlistId: Long) {
        dao.deleteByPlaylist(playlistId)
    }
}
