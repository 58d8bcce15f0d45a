/*
 * Runs the sync worker through a WorkManager set up again for each run, then reads and deletes the
 * rows it wrote through the local and online history repositories, both over one in-memory Room
 * database. The input keys decide where a row lands: a file id with path and folder goes to local
 * history, a url to online history. Each test runs the worker once, checks the stored fields, then
 * checks that deleting by key empties the list.
 */
package app.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.data.repo.HistoryRepo
import app.data.repo.OnlineVideoRepo
import com.mobile.oneui.data.local.AppDatabase
import com.mobile.oneui.presentation.worker.wm.SyncWorkManager
import helper.SyncWorkerFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The history jobs: WorkManager runs SyncWorkManager through SyncWorkerFactory, with the
 * input data the player sends; the rows are then listed and removed through the repositories.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Main-thread queries are allowed so the repositories and the worker's writes can run on the
     * test thread without Room rejecting them.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val local = HistoryRepo(db.getVideoHistoryDao())
    private val online = OnlineVideoRepo(db.getVideoOnlineDao())

    @After
    fun close() = db.close()

    /**
     * Builds a configuration whose factory hands the two repositories to the worker and whose
     * executor runs work inline.
     */
    private fun runSync(input: Data) {
        val config = Configuration.Builder()
            .setWorkerFactory(SyncWorkerFactory(local, online)).setExecutor(SynchronousExecutor()).build()
        // Installing a new WorkManagerImpl as the delegate makes WorkManager.getInstance return
        // it, so each call replaces the instance left by the previous run.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        val request = OneTimeWorkRequest.Builder(SyncWorkManager::class.java).setInputData(input).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each round;
        // success returns early, otherwise the test fails.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (workManager.getWorkInfoById(request.id).get().state == WorkInfo.State.SUCCEEDED) return
            Thread.sleep(20)
        }
        error("SyncWorkManager did not finish")
    }

    @Test
    fun localHistoryIsSavedByTheWorkerListedAndRemoved() = runBlocking {
        runSync(Data.Builder().putString("fileId", "42").putString("path", "/m/a.mp4").putString("name", "a")
            .putLong("duration", 5000).putLong("curPos", 1200).putString("folder", "/m").build())
        val saved = local.getAll().first().single()
        assertEquals(listOf("42", "/m/a.mp4", "/m"), listOf(saved.fileId, saved.path, saved.folder))
        // The curPos input is stored as playingTime.
        assertEquals(5000L to 1200L, saved.duration to saved.playingTime)

        local.deleteByFileId(saved.fileId)
        assertEquals(0, local.getAll().first().size)
    }

    @Test
    fun onlineHistoryIsSavedListedAndRemoved() = runBlocking {
        runSync(Data.Builder().putString("url", "https://example.com/live.m3u8").putString("name", "live")
            .putLong("duration", 60000).putLong("curPos", 3000).build())
        val saved = online.getAll().first().single()
        assertEquals(Triple("live", 60000L, 3000L), Triple(saved.name, saved.duration, saved.playingTime))
        // A url input writes nothing to local history.
        assertEquals(0, local.getAll().first().size)

        online.deleteByUrl(saved.url)
        assertEquals(0, online.getAll().first().size)
    }
}
