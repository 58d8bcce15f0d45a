/*
 * Declares playlist storage: getAll streams rows as a Flow, while each other call suspends.
 */
package app.data.dao

import app.data.entity.Playlist
import kotlinx.coroutines.flow.Flow

interface PlaylistDao {

    fun getAll(): Flow<List<Playlist>>

    suspend fun getByName(name: String): Playlist?

    suspend fun insert(playlist: Playlist): Long

    suspend fun deleteById(id: Long)

    suspend fun rename(id: Long, name: String, time: Long)
}
