/*
 * Backs a screen for picking videos to add to one playlist. For each query on searchQuery,
 * searchResultFlow watches that playlist's stored videos and filters the full list or the search
 * results against them. addVideosToPlaylist turns the chosen items into entities tagged with
 * playlistId and stores them, then signals addSuccess. playlistId should be set before queries or
 * adds, because both read it when they run.
 */
package com.mobile.oneui.presentation.feature.playlist.add

import androidx.lifecycle.MutableLiveData
import common.base.BaseViewModel
import app.data.entity.VideoEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.media.VideoItem
import repository.VideoPlaylistRepository
import repository.VideoSource

class AddPlaylistViewModel(
    private val io: CoroutineDispatcher,
    private val videoRepo: VideoSource,
    val videoPlaylistRepo: VideoPlaylistRepository
) : BaseViewModel(io) {
    var playlistId: Long = 0L
    val addSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Loaded once on first access and reused for every empty query afterwards.
     */
    val currentVideos by lazy {
        videoRepo.getAllVideos()
    }

    val selectionMap = hashMapOf<String, Boolean>()

    /**
     * The last query is replayed, so searchResultFlow loads it when its collector starts late or
     * starts again.
     */
    val searchQuery = MutableSharedFlow<String>(replay = 1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResultFlow = searchQuery.flatMapLatest { query ->
        videoPlaylistRepo.getAllByPlaylist(playlistId).map { videos ->
            // Videos already in the playlist are left out of the results.
            val playlistFileIds = videos.map { it.fileId }
            // An empty query lists all videos instead of searching.
            if (query.isEmpty()) {
                currentVideos
            } else {
                videoRepo.searchVideos(query)
            }.filterNot {
                playlistFileIds.contains(it.fileId)
            }
        }
    }.flowOn(io)

    fun addVideosToPlaylist(items: List<VideoItem>) {
        scope.launch(io) {
            val result = items.map {
                VideoEntity(
                    fileId = it.fileId,
                    name = it.name,
                    path = it.path,
                    size = it.size,
                    create = it.dateAdded,
                    lastUpdate = it.lastModified,
                    ext = it.mimeType,
                    duration = it.duration,
                    playingTime = it.lastPlayed,
                    playlist = playlistId,
                    resolution = it.resolution,
                    width = it.width,
                    height = it.height,
                    orientation = it.orientation,
                )
            }
            videoPlaylistRepo.insertAll(result)
            // postValue is needed off the main thread, and it is reached only after insertAll
            // returns without throwing.
            addSuccess.postValue(true)
        }
    }
}
