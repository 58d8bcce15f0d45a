package repository

import app.data.entity.LocalVideoRecord
import kotlinx.coroutines.flow.Flow

/** Local playback history (video_history), newest first; deleteByFileId removes by fileId. */
interface HistoryRepository {
    fun getAll(): Flow<List<LocalVideoRecord>>

    suspend fun insert(record: LocalVideoRecord): Long

    suspend fun deleteByFileId(fileId: String)
}
