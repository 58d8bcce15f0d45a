/*
 * Builds the video list for one playlist as a flow, and deletes playlist entries. The stored sort
 * mode drives the query: each new sort value restarts the repository query. The rows from that
 * query are checked against the file system, turned into VideoItem objects and sorted. All of that
 * upstream work runs on the io dispatcher, which is also handed to the base class.
 */
package com.mobile.oneui.presentation.feature.playlist

import common.base.BaseViewModel
import storage.DataStoreManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.media.VideoItem
import repository.PlaylistRepository
import repository.VideoPlaylistRepository
import java.io.File

class VideoPlaylistViewModel(private val io: CoroutineDispatcher, private val playlistRepo: PlaylistRepository,
                             val videoPlaylistRepo: VideoPlaylistRepository,
                             private val dataStoreManager: DataStoreManager): BaseViewModel(io) {

    fun queryVideoPlaylist(playlistId: Long): Flow<List<VideoItem>> {
        // flatMapLatest cancels the running inner query when a new sort mode arrives, so only
        // lists in the latest order are emitted.
        return dataStoreManager.settings().sortMode().flatMapLatest { sortOrder ->
            videoPlaylistRepo.getAllByPlaylist(playlistId)
                .map { videos ->
                    // Videos whose file no longer exists are left out
                    videos.mapNotNull { video ->
                        val file = File(video.path)
                        // The check is repeated on every repository emission, so a file deleted on
                        // disk drops out only when the repository or the sort mode emits again.
                        if (file.exists()) {
                            VideoItem(
                                id = video.id,
                                name = video.name,
                                fileId = video.fileId,
                                path = video.path,
                                dateAdded = video.create,
                                lastModified = video.lastUpdate,
                                size = video.size,
                                folder = file.parent.orEmpty(),
                                duration = video.duration,
                                lastPlayed = video.playingTime,
                                playlistId = playlistId,
                                mimeType = video.ext,
                                width = video.width,
                                height = video.height,
                                orientation = video.orientation
                            )
                        } else null
                    }
                }.map { videos ->
                    // 0: ascending, every other order: descending
                    when (sortOrder) {
                        // Any order other than 0, 1 or 2, including unknown values, falls through
                        // to sorting by duration, highest first.
                        0 -> videos.sortedBy { it.name }
                        1 -> videos.sortedByDescending { it.lastModified }
                        // For sizes 5, 9 and 2, the resulting order is 9, 5, 2.
                        2 -> videos.sortedByDescending { it.size }
                        else -> videos.sortedByDescending { it.duration }
                    }
                }
        }.flowOn(io)
    }

    fun removeVideoFromPlaylist(videoId: Long) {
        // The deletion goes through the base class's runIO. An open queryVideoPlaylist flow
        // reflects it only once the repository emits a new list.
        runIO {
            videoPlaylistRepo.deleteById(videoId)
        }
    }


}
