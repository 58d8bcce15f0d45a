/*
 * Saves one playback position, passed in as WorkManager input data, into either the local history
 * or the online video store. doWork reads every field with a fallback, picks the repository by
 * whether url is empty, and inserts exactly one record. Local records keep path, size, dates,
 * extension, resolution, orientation, folder and playlist; online records keep far fewer fields.
 */
package com.mobile.oneui.presentation.worker.wm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.entity.LocalVideoRecord
import app.data.entity.OnlineVideoRecord
import repository.HistoryRepository
import repository.OnlineVideoRepository

class SyncWorkManager(private val context: Context,
                      private val workerParams: WorkerParameters,
                      private val videoHistoryRepo:HistoryRepository,
                      private val videoOnlineRepo: OnlineVideoRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A failure in here is caught, and doWork returns retry, so WorkManager tries the insert
        // again later.
        val saved = runCatching {
            // A missing key does not fail the work. Strings fall back to empty and numbers to 0,
            // except playlist, which falls back to -1, so a request without path still inserts a
            // record whose path is empty.
            val path = workerParams.inputData.getString("path") ?: ""
            val fileId = workerParams.inputData.getString("fileId") ?: ""
            val name = workerParams.inputData.getString("name") ?: ""
            val size = workerParams.inputData.getLong("size", 0L)
            val create = workerParams.inputData.getLong("create", 0L)
            val lastUpdate = workerParams.inputData.getLong("lastUpdate", 0L)
            val ext = workerParams.inputData.getString("ext") ?: ""
            val duration = workerParams.inputData.getLong("duration", 0L)
            val curPos = workerParams.inputData.getLong("curPos", 0L)
            val resolution = workerParams.inputData.getString("resolution") ?: ""
            val width = workerParams.inputData.getInt("width", 0)
            val height = workerParams.inputData.getInt("height", 0)
            val orientation = workerParams.inputData.getInt("orientation", 0)
            val playlist = workerParams.inputData.getLong("playlist", -1)
            val folder = workerParams.inputData.getString("folder") ?: ""
            val url = workerParams.inputData.getString("url") ?: ""
            timber.log.Timber.d("logCurPlaying doWork cur = $curPos dur = $duration url = $url path = $path")
            // A url that is absent or empty routes to local history; for example, no url and
            // curPos 5000 inserts a LocalVideoRecord with playingTime 5000.
            if (url.isEmpty()) {
                videoHistoryRepo.insert(
                    LocalVideoRecord(
                        fileId = fileId,
                        path = path,
                        name = name,
                        size = size,
                        create= create,
                        lastUpdate = lastUpdate,
                        ext = ext,
                        duration = duration,
                        playingTime = curPos,
                        resolution =resolution,
                        width = width,
                        height = height,
                        orientation = orientation,
                        playlist = playlist,
                        folder = folder
                    )
                )
            } else {
                // Online records store only url, name, duration, position, width and height; the
                // other keys read above are dropped on this branch.
                videoOnlineRepo.insert(
                    OnlineVideoRecord(
                        url = url,
                        name = name,
                        duration = duration,
                        playingTime = curPos,
                        width = width,
                        height = height
                    )
                )
            }
        }
        // saved is the standard library Result of the block, so isSuccess is false exactly when
        // something inside the block threw.
        return if (saved.isSuccess) Result.success() else Result.retry()
    }
}
