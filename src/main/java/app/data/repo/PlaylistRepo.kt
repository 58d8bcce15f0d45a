/*
 * Adapts PlaylistDao to PlaylistRepository, turning rows into PlaylistModel through PlaylistMapper
 * on reads and models into entities on insert. Rename and delete pass the id straight to the DAO,
 * and a rename adds the time it was made.
 */
package app.data.repo

import android.content.Context
import app.data.dao.PlaylistDao
import app.data.mapper.PlaylistMapper
import repository.PlaylistRepository
import app.media.PlaylistModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PlaylistRepo(
    private val context: Context,
    private val dao: PlaylistDao,
) : PlaylistRepository {
    override fun getItemsFlow(): Flow<List<PlaylistModel>> {
        // Each list the DAO emits is mapped whole, so every emission yields a fresh list of
        // models.
        return dao.getAll().map { entities -> entities.map { PlaylistMapper.toModel(it) } }
    }

    override suspend fun getItem(name: String): PlaylistModel? {
        // Null comes back when nothing matches.
        val entity = dao.getByName(name) ?: return null

        return PlaylistMapper.toModel(entity)
    }

    override suspend fun insertItem(item: PlaylistModel): Long {
        val entity = PlaylistMapper.toEntity(item)

        return dao.insert(entity)
    }

    override suspend fun renamePlaylist(id: Long, name: String) {
        // The time passed is wall-clock epoch milliseconds taken at this call.
        dao.rename(id, name, System.currentTimeMillis())
    }

    override suspend fun removeItem(id: Long) {
        dao.deleteById(id)
    }
}
