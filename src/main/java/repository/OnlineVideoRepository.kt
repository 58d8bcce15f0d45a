package repository

import app.data.entity.OnlineVideoRecord
import kotlinx.coroutines.flow.Flow

/** Online playback history (video_online), newest first; deleteByUrl removes by url. */
interface OnlineVideoRepository {
    fun getAll(): Flow<List<OnlineVideoRecord>>

    suspend fun insert(entity: OnlineVideoRecord): Long

    suspend fun deleteByUrl(url: String)
}
