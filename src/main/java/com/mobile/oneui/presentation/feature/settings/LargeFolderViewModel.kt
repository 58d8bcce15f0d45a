package com.mobile.oneui.presentation.feature.settings

import app.media.VideoItem
import common.base.BaseViewModel
import repository.VideoSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LargeFolderViewModel(
    private val io: CoroutineDispatcher,
    val repo: VideoSource
) : BaseViewModel(io) {
    /**
     * Loaded once, on the first empty query inside the io-dispatched flow; later empty queries
     * reuse this list and never pick up new large videos.
     */
    private val largeVideos: List<VideoItem> by lazy {
        repo.getLargeVideos()
    }

    /**
     * No replay, so a query emitted before searchResultFlow is collected is lost.
     */
    val queryFlow = MutableSharedFlow<String>()

    // An empty query lists every folder, otherwise the repository is searched; largest first either way.
    val searchResultFlow = queryFlow.flatMapLatest { query ->
        flow {
            val filteredList = if (query.isEmpty()) {
                largeVideos.sortedByDescending { it.size }
            } else {
                // A newer query cancels this search before it emits.
                repo.searchLargeVideos(query).sortedByDescending { it.size }
            }
            emit(filteredList)
        }
    }.flowOn(io)

}
