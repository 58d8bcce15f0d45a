/*
 * Holds the playlist list for the fragment and remembers the selected pager page. At construction
 * it collects the repository flow on the io dispatcher, posting Loading first and then one Success
 * for each emitted list.
 */
package com.mobile.oneui.presentation.feature.playlist

import androidx.lifecycle.MutableLiveData
import resource.Resource
import app.media.PlaylistModel
import repository.PlaylistRepository
import repository.VideoPlaylistRepository
import common.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PlayListViewModel(
    private val io: CoroutineDispatcher,
    val playlistRepo: PlaylistRepository,
    private val videoPlaylistRepo: VideoPlaylistRepository
) : BaseViewModel(io) {

    val playlistsState = MutableLiveData<Resource<List<PlaylistModel>>>()

    /**
     * This is a plain field, so it outlasts the fragment's view but is not saved anywhere.
     */
    var currentPage = 0

    init {
        scope.launch(io) {
            playlistRepo.getItemsFlow()
                .onStart {
                    playlistsState.postValue(Resource.Loading)
                    // The delay runs before the upstream flow is collected, so the first Success
                    // arrives at least 350 ms after Loading.
                    delay(350L)
                }
                .collectLatest {
                    playlistsState.postValue(Resource.Success(it))
                }
        }
    }

}
