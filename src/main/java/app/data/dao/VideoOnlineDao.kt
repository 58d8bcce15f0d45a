package app.data.dao

import app.data.entity.OnlineVideoRecord
import kotlinx.coroutines.flow.Flow

/**
 * Holds OnlineVideoRecord rows; OnlineVideoRepo exposes it as OnlineVideoRepository.
 */
interface VideoOnlineDao {

    fun getAll(): Flow<List<OnlineVideoRecord>>

    suspend fun deleteByUrl(url: String)

    suspend fun insert(record: OnlineVideoRecord): Long
}
