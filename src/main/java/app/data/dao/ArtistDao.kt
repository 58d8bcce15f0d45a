package app.data.dao

import app.data.entity.LocalVideoRecord
import kotlinx.coroutines.flow.Flow

/**
 * Holds LocalVideoRecord rows; ArtistRepo exposes it as HistoryRepository.
 */
interface ArtistDao {

    fun getAll(): Flow<List<LocalVideoRecord>>

    suspend fun deleteByName(name: String)

    suspend fun insert(record: LocalVideoRecord): Long
}
