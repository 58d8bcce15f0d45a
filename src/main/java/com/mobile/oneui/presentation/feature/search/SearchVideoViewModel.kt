/*
 * Turns search queries into lists of videos: each string emitted to queryFlow starts a repository
 * search on the IO dispatcher, and a newer query cancels any search still running.
 */
package com.mobile.oneui.presentation.feature.search

import common.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.VideoSource

@OptIn(ExperimentalCoroutinesApi::class)
open class SearchVideoViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val videoRepo: VideoSource,
) : BaseViewModel() {
    val queryFlow = MutableSharedFlow<String>()

    val searchResults = queryFlow
        .flatMapLatest { query ->
            flow {
                // An empty query emits an empty list without calling the repository, such as after
                // the search text is cleared.
                val videos = if (query.isEmpty())
                    emptyList()
                else
                    videoRepo.searchVideos(query)
                emit(videos)
            }
        }
        .flowOn(ioDispatcher)
}
