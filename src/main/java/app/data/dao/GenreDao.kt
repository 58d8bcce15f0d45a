package app.data.dao

import app.data.entity.OnlineVideoRecord
import kotlinx.coroutines.flow.Flow

/**
 * Holds OnlineVideoRecord rows; GenreRepo exposes it as OnlineVideoRepository.
 */
interface GenreDao {

    fun getAll(): Flow<List<OnlineVideoRecord>>

    suspend fun deleteByName(name: String)

    suspend fun insert(record: OnlineVideoRecord): Long
}
