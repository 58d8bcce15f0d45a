/*
 * Backs a screen for choosing or creating a playlist and adding videos to it. playlistCounts
 * combines the playlist list with all video rows and recomputes whenever either emits, since
 * flatMapLatest restarts the video collection on each new playlist list. addNewPlaylist and
 * addVideoToPlaylist do their repository work on the io dispatcher and report results through
 * addedPlaylistId and addedVideoId. addedPlaylistId receives -1 for a name that already exists.
 */
package com.mobile.oneui.presentation.feature.playlist.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.data.entity.VideoEntity
import app.media.PlaylistModel
import app.media.VideoItem
import repository.PlaylistRepository
import repository.VideoPlaylistRepository
import common.base.BaseViewModel

class SelectPlayListViewModel(
    private val io: CoroutineDispatcher,
    private val videoPlaylistRepo: VideoPlaylistRepository,
    private val playlistRepo: PlaylistRepository,
) : BaseViewModel(io) {

    val addedPlaylistId = MutableLiveData<Long>()
    val addedVideoId = MutableLiveData<Long>()

    // Each playlist paired with the number of videos assigned to it
    val playlistCounts =
        playlistRepo.getItemsFlow().flatMapLatest { list ->
            videoPlaylistRepo.getAll().map { allVideos ->
                val counts = HashMap<Long, Int>()
                // Seeding every playlist with zero keeps empty playlists in the map at count 0.
                list.forEach { counts[it.id] = 0 }
                allVideos.forEach { video ->
                    if (video.playlist >= 0)
                        // Negative playlist values are skipped, and videos pointing at an id not
                        // in the list are counted but never reach the output. Example: playlists 1
                        // and 2 with videos whose playlist is 1, 1 and -1 give (1, 2) and (2, 0).
                        counts[video.playlist] = counts.getOrDefault(video.playlist, 0) + 1
                }
                // The output keeps the repository's playlist order.
                list.map { playlist ->
                    Pair(playlist, counts[playlist.id] ?: 0)
                }
            }
        }.flowOn(io)

    fun addNewPlaylist(name: String) {
        viewModelScope.launch(io) {
            val exists = playlistRepo.getItem(name)

            val result = if (exists != null) {
                // Playlist already exists
                -1L
            } else {
                // Insert and return generated ID
                playlistRepo.insertItem(
                    item = PlaylistModel(id = 0L, playlistName = name, createdAt = System.currentTimeMillis())
                )
            }

            addedPlaylistId.postValue(result)
        }
    }

    /**
     * Each item becomes a VideoEntity tied to playlistId through its playlist field. The item id
     * is not copied, and the field renames mirror those in the remove screen's mapping.
     */
    fun addVideoToPlaylist(items: List<VideoItem>, playlistId: Long) {
        viewModelScope.launch(io) {
            // Every item is added. The highest row id is posted, so -1 only when each video was in
            // the playlist already; an empty list posts nothing.
            items.maxOfOrNull { item ->
                val entity = VideoEntity(
                    fileId = item.fileId,
                    name = item.name,
                    path = item.path,
                    size = item.size,
                    create = item.dateAdded,
                    lastUpdate = item.lastModified,
                    ext = item.mimeType,
                    duration = item.duration,
                    playingTime = item.lastPlayed,
                    playlist = playlistId,
                    resolution = item.resolution,
                    width = item.width,
                    height = item.height,
                    orientation = item.orientation
                )
                videoPlaylistRepo.insert(entity)
            }?.let { addedVideoId.postValue(it) }
        }
    }
}
