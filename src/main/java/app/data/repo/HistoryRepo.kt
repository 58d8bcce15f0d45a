/*
 * Serves HistoryRepository by passing each call straight to VideoHistoryDao, with no caching or
 * checks, so results and errors come from the DAO unchanged.
 */
package app.data.repo

import app.data.dao.VideoHistoryDao
import app.data.entity.LocalVideoRecord
import repository.HistoryRepository
import kotlinx.coroutines.flow.Flow

class HistoryRepo(
    private val dao: VideoHistoryDao,
) : HistoryRepository {
    /**
     * The DAO's non-null list, as HistoryRepository declares it.
     */
    override fun getAll(): Flow<List<LocalVideoRecord>> {
        return dao.getAll()
    }

    override suspend fun insert(record: LocalVideoRecord): Long {
        // The returned Long is whatever the DAO's insert reports.
        return dao.insert(record)
    }

    override suspend fun deleteByFileId(fileId: String) {
        dao.deleteByFileId(fileId)
    }
}
