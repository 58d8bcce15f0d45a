package helper

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.mobile.oneui.presentation.worker.wm.SyncWorkManager
import repository.HistoryRepository
import repository.OnlineVideoRepository

/**
 * The WorkerFactory that lets WorkManager create SyncWorkManager with the two history
 * repositories; other worker classes are left to the default factory (null).
 */
class SyncWorkerFactory(
    private val historyRepository: HistoryRepository,
    private val onlineVideoRepository: OnlineVideoRepository,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        if (workerClassName == SyncWorkManager::class.java.name) {
            SyncWorkManager(appContext, workerParameters, historyRepository, onlineVideoRepository)
        } else null
}
