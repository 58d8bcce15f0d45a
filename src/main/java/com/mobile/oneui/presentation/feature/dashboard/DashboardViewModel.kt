package com.mobile.oneui.presentation.feature.dashboard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import common.base.BaseViewModel
import com.mobile.video.gvplayer.R
import storage.DataStoreManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.media.VideoItem
import app.media.VideoTabModel
import repository.VideoSource
import resource.Resource
import resource.isLoading

class DashboardViewModel(
    private val io: CoroutineDispatcher,
    private val videoRepo: VideoSource,
    private val dataStoreManager: DataStoreManager,
) : BaseViewModel() {
    val videoFolders = MutableLiveData<Resource<List<VideoTabModel>>>()
    var sortOrder = 0

    /** The stored sort mode that queryVideoFolder sorts by; the sort dialog reads and writes it. */
    val sortMode get() = dataStoreManager.settings().sortOrder

    private var queryJob: Job? = null

    fun queryVideoFolder(context: Context) {
        // Returns early while a load is still pending, so overlapping calls do not start a
        // second query. Loading is set here, on the caller's main thread, so the next call sees it.
        if (videoFolders.value.isLoading) return
        videoFolders.value = Resource.Loading
        // A new query replaces the previous one's collector instead of adding another.
        queryJob?.cancel()
        queryJob = scope.launch(io) {
            delay(350L)
            // collectLatest cancels an unfinished rebuild when a new sort mode arrives, so only
            // the newest mode's tabs are posted; every later change posts the list again.
            dataStoreManager.settings().sortMode().collectLatest { sortMode ->
                // load all videos
                val videos = videoRepo.getAllVideos()
                // folder list
                val listFolder = arrayListOf(context.getString(R.string.all_videos)).apply {
                    // Tab 0 is the all-videos entry; each folder follows once, in the order its
                    // first video appears.
                    addAll(videos.map { video -> video.folder }.distinct())
                }
                // select sort order
                val firstSort: Comparator<VideoItem> = when (sortMode) {
                    // Mode 0 sorts by name ascending; 1 and 2 put newest and largest first; any
                    // other value sorts by duration, highest first.
                    0 -> compareBy<VideoItem> { it.name }
                    1 -> compareByDescending { it.lastModified }
                    2 -> compareByDescending { it.size }
                    else -> compareByDescending { it.duration }
                }
                // duplicate sort order
                val nextSort: Comparator<VideoItem> = when (sortMode) {
                    0 -> compareBy<VideoItem> { it.name }
                    1 -> compareByDescending { it.lastModified }
                    2 -> compareByDescending { it.size }
                    else -> compareByDescending { it.duration }
                }
                // packet video folder
                val listTabs = List(listFolder.size) { index ->
                    if (index == 0) {
                        // first video tab show all video
                        VideoTabModel(listFolder[index], videos.sortedWith(firstSort).toMutableList())
                    } else {
                        val folderName = listFolder[index]
                        VideoTabModel(
                            folderName,
                            videos.filter { it.folder == folderName }.map { it.clone() }
                                .sortedWith(nextSort).toMutableList()
                        )
                    }
                }
                videoFolders.postValue(Resource.Success(listTabs.toMutableList()))
            }
        }
    }
}
