package com.mobile.oneui.presentation.feature.settings

import app.media.VideoItem
import common.base.BaseViewModel
import repository.VideoSource
import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LargeFolderViewModel(
    private val io: IoDispatcher,
    val repo: VideoSource
) : BaseViewModel(io) {
    /**
     * Loaded once, on the first empty query inside the io-dispatched flow; later empty queries
     * reuse this list and never pick up new folders.
     */
    private val folders: List<VideoItem> by lazy {
        repo.getLargeVideos()
    }

    /**
     * No replay, so a query emitted before searchResultFlow is collected is lost.
     */
    val queryChannel = MutableSharedFlow<String>()

    // An empty query lists every folder, otherwise the repository is searched; largest first either way.
    val searchResultFlow = queryChannel.flatMapLatest { query ->
        flow {
            val filteredList = if (query.isEmpty()) {
                folders.sortedByDescending { it.size }
            } else {
                // A newer query cancels this search before it emits.
                repo.searchLargeVideos(query).sortedByDescending { it.size }
            }
            emit(filteredList)
        }
    }.flowOn(io)

}
