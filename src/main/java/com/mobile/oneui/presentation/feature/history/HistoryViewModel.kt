/*
 * Serves two histories of played videos to the UI. Local records from the history repository are
 * loaded once, at construction; records whose file is missing from disk are dropped, the rest
 * become VideoItem objects, and the list is posted to loadState. Online records are exposed as
 * historyFlow, which OnlineHistoryFlow maps on the io dispatcher. The remove methods launch
 * deletes on the same scope and return nothing; loadState changes only if the repository flow
 * emits again.
 */
package com.mobile.oneui.presentation.feature.history

import androidx.lifecycle.MutableLiveData
import common.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.media.VideoItem
import repository.HistoryRepository
import repository.OnlineVideoRepository
import resource.Resource

class HistoryViewModel(
    private val io: CoroutineDispatcher,
    val repo: HistoryRepository,
    val videoOnlineRepo: OnlineVideoRepository
) : BaseViewModel(io){

    /**
     * This gets Loading first, then a Success for each list the local flow emits. It uses
     * postValue because the updates come from the io dispatcher, not the main thread.
     */
    val loadState = MutableLiveData<Resource<List<VideoItem>>>()

    /**
     * This flow is cold: nothing is queried until the UI collects it, and each collector starts
     * its own upstream collection.
     */
    val historyFlow = videoOnlineRepo.getAll()
        .let { OnlineHistoryFlow(it).flowOn(io) }

    val index = 0

    init {
        scope.launch(io) {
            repo.getAll()
                .onStart {
                    loadState.postValue(Resource.Loading)
                    // onStart runs before upstream is collected, so this pause holds back the
                    // first query and keeps Loading visible for at least 350 ms.
                    delay(350)
                }
                .map { list ->
                    list.mapNotNull { record ->
                        // Skip entries whose file no longer exists on disk
                        val file = File(record.path)
                        // Each record costs a disk check, which is one reason the pipeline runs on
                        // io. For example, three records with one deleted file give a list of two.
                        if (!file.exists()) return@mapNotNull null

                        // Every item gets id 0 and isPlaying false; fileId is the identity that
                        // removeHistory matches on.
                        VideoItem(
                            id = 0,
                            folder = record.folder,
                            name = record.name,
                            path = record.path,
                            playlistId = record.playlist,
                            lastModified = record.lastUpdate,
                            dateAdded = record.create,
                            fileId = record.fileId,
                            lastPlayed = record.playingTime,
                            size = record.size,
                            duration = record.duration,
                            mimeType = record.ext,
                            resolution = record.resolution,
                            orientation = record.orientation,
                            height = record.height,
                            width = record.width,
                            isPlaying = false
                        )
                    }
                }
                .collectLatest { videoList ->
                    loadState.postValue(Resource.Success(videoList))
                }
        }
    }

    /**
     * The delete runs in the background, and no result or error is reported back.
     */
    fun removeHistory(fileId: String) {
        scope.launch(io) { repo.deleteByFileId(fileId) }
    }
    /**
     * The delete is keyed by URL, so any online records sharing that URL go together.
     */
    fun removeOnline(url: String) {
        scope.launch(io) { videoOnlineRepo.deleteByUrl(url) }
    }
}
