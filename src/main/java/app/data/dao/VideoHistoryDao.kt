package app.data.dao

import app.data.entity.LocalVideoRecord
import kotlinx.coroutines.flow.Flow

/**
 * Holds LocalVideoRecord rows; HistoryRepo exposes it as HistoryRepository.
 */
interface VideoHistoryDao {

    fun getAll(): Flow<List<LocalVideoRecord>>

    suspend fun deleteByFileId(fileId: String)

    suspend fun insert(record: LocalVideoRecord): Long
}
