/*
 * Backs a playlist management screen by streaming each playlist with its video count and running
 * add, rename and delete on the io dispatcher. Each write reports its outcome through one of three
 * LiveData flags, using postValue because it runs off the main thread.
 */
package com.mobile.oneui.presentation.feature.playlist.manage

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.media.PlaylistModel
import repository.PlaylistRepository
import repository.VideoPlaylistRepository
import common.base.BaseViewModel

internal class ManagePlayListViewModel(
    private val io: CoroutineDispatcher,
    private val videoPlaylistRepo: VideoPlaylistRepository,
    private val playlistRepo: PlaylistRepository
) : BaseViewModel(io) {

    val addSuccess = MutableLiveData<Boolean>()
    val renameSuccess = MutableLiveData<Boolean>()
    val deleteSuccess = MutableLiveData<Boolean>()

    /**
     * flatMapLatest restarts the video query whenever the playlist list emits, so counts follow
     * both sources. For example, playlists 1 and 2 with videos in playlists 1, 1 and -1 give (1,
     * 2) and (2, 0).
     */
    val playlistCounts: Flow<List<Pair<PlaylistModel, Int>>> = playlistRepo.getItemsFlow()
        .flatMapLatest { playlists ->
            videoPlaylistRepo.getAll().map { videoList ->
                // Đếm số video cho từng playlistId
                val counts = hashMapOf<Long, Int>()

                // Khởi tạo count = 0 cho mọi playlist
                playlists.forEach { p ->
                    counts[p.id] = 0
                }

                // Duyệt video 1 lần và đếm
                videoList.forEach {
                    // Videos with a negative playlist value are skipped and never counted.
                    if (it.playlist >= 0) {
                        // Ids not among the current playlists are still counted here, but the
                        // final map drops them.
                        counts[it.playlist] = (counts.getOrDefault(it.playlist, 0)) + 1
                    }
                }

                // Tạo kết quả cuối
                playlists.map { p ->
                    p to (counts[p.id] ?: 0)
                }
            }
        }
        .flowOn(io)

    fun addNewPlaylist(name: String) {
        scope.launch(io) {
            val model = playlistRepo.getItem(name)
            // An existing playlist with the same name posts false and inserts nothing.
            if (model != null) {
                addSuccess.postValue(false)
            } else {
                playlistRepo.insertItem(
                    PlaylistModel(0L, name, System.currentTimeMillis())
                )
                addSuccess.postValue(true)
            }
        }
    }

    fun deletePlaylist(playlistId: Long) {
        scope.launch(io) {
            // Clear playlistId in video playlist
            videoPlaylistRepo.deleteByPlaylist(playlistId)

            // Delete
            playlistRepo.removeItem(playlistId)
            // The video links are deleted before the playlist row, and true is posted once both
            // calls return.
            deleteSuccess.postValue(true)
        }
    }

    fun renamePlaylist(playlistId: Long, name: String) {
        scope.launch(io) {
            playlistRepo.renamePlaylist(playlistId, name)
            // True is posted whenever renamePlaylist returns, without checking the result.
            renameSuccess.postValue(true)
        }
    }
}
