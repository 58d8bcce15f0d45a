package repository

import app.data.entity.LocalVideoRecord
import kotlinx.coroutines.flow.Flow

/** Local playback history (video_history), newest first; deleteByName removes by fileId. */
interface HistoryRepository {
    fun getAll(): Flow<List<LocalVideoRecord>>

    suspend fun insert(record: LocalVideoRecord): Long

    suspend fun deleteByName(name: String)
}
