/*
 * Backs a screen that removes videos from a playlist. Emitting a playlist id into playlistIdFlow
 * makes videos switch to that playlist's rows from the repository. Those rows are filtered to
 * files still on disk and mapped to VideoItem on the io dispatcher. removeVideosFromPlaylist
 * deletes the chosen ids in the background and then signals completion through removeDone.
 */
package com.mobile.oneui.presentation.feature.playlist.remove

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.media.VideoItem
import repository.VideoPlaylistRepository
import common.base.BaseViewModel

class RemovePlaylistViewModel(
    private val io: CoroutineDispatcher,
    val videoPlaylistRepo: VideoPlaylistRepository
) : BaseViewModel(io) {

    val checkedVideos = hashMapOf<Long, Boolean>()

    val removeDone = MutableLiveData<Boolean>()

    /**
     * The last id is replayed, so the videos flow loads it when its collector starts late or starts
     * again.
     */
    val playlistIdFlow = MutableSharedFlow<Long>(replay = 1)

    // Videos of the latest emitted playlist whose files still exist on disk
    val videos: Flow<List<VideoItem>> = playlistIdFlow.flatMapLatest { playlistId ->
        videoPlaylistRepo.getAllByPlaylist(playlistId).map { list ->
            list.mapNotNull { video ->
                val file = File(video.path)
                // File checks run on io because of flowOn below. A row whose file was deleted is
                // dropped, so the list can be shorter than the playlist's stored rows.
                if (file.exists()) {
                    // Entity fields are renamed here: ext becomes mimeType, create becomes
                    // dateAdded, lastUpdate becomes lastModified, playingTime becomes lastPlayed
                    // and playlist becomes playlistId.
                    VideoItem(
                        id = video.id,
                        fileId = video.fileId,
                        name = video.name,
                        mimeType = video.ext,
                        path = video.path,
                        size = video.size,
                        lastModified = video.lastUpdate,
                        dateAdded = video.create,
                        duration = video.duration,
                        lastPlayed = video.playingTime,
                        width = video.width,
                        playlistId = video.playlist,
                        orientation = video.orientation,
                        resolution = video.resolution,
                        height = video.height
                    )
                } else
                    null
            }
        }
    }.flowOn(io)

    fun removeVideosFromPlaylist(items: List<Long>) {
        viewModelScope.launch(io) {
            videoPlaylistRepo.deleteByIds(items)
            // postValue is needed because this runs on the io dispatcher, and it is posted only
            // after deleteByIds has returned.
            removeDone.postValue(true)
        }
    }
}
