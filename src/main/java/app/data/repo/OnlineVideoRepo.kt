/*
 * Serves OnlineVideoRepository by passing each call straight to VideoOnlineDao, with no caching or
 * checks, so results and errors come from the DAO unchanged.
 */
package app.data.repo

import app.data.dao.VideoOnlineDao
import app.data.entity.OnlineVideoRecord
import repository.OnlineVideoRepository
import kotlinx.coroutines.flow.Flow

class OnlineVideoRepo(
    private val dao: VideoOnlineDao,
) : OnlineVideoRepository {
    /**
     * The DAO's non-null list, as OnlineVideoRepository declares it.
     */
    override fun getAll(): Flow<List<OnlineVideoRecord>> {
        return dao.getAll()
    }

    override suspend fun insert(entity: OnlineVideoRecord): Long {
        // The returned Long is whatever the DAO's insert reports.
        return dao.insert(entity)
    }

    override suspend fun deleteByUrl(url: String) {
        dao.deleteByUrl(url)
    }
}
