package app.data.repo

import app.data.dao.ArtistDao
import app.data.entity.LocalVideoRecord
import repository.HistoryRepository
import kotlinx.coroutines.flow.Flow

class ArtistRepo(
    private val dao: ArtistDao,
) : HistoryRepository {
    /**
     * The DAO's non-null list, as HistoryRepository declares it.
     */
    override fun getAll(): Flow<List<LocalVideoRecord>> {
        return dao.getAll()
    }

    override suspend fun insert(record: LocalVideoRecord): Long {
        return dao.insert(record)
    }

    override suspend fun deleteByName(name: String) {
        dao.deleteByName(name)
    }
}
