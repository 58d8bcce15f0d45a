package app.data.repo

import app.data.dao.ArtistDao
import app.data.entity.LocalVideoRecord
import app.domain.repository.HistoryRepository
import kotlinx.coroutines.flow.Flow

class ArtistRepo(
    private val dao: ArtistDao,
) : HistoryRepository {
    /**
     * This widens the DAO's non-null list to the nullable type HistoryRepository declares. No null
     * is produced here.
     */
    override fun getAll(): Flow<List<LocalVideoRecord>?> {
        return dao.getAll()
    }

    override suspend fun insert(record: LocalVideoRecord): Long {
        return dao.insert(record)
    }

    override suspend fun deleteByName(name: String) {
        dao.deleteByName(name)
    }
}
