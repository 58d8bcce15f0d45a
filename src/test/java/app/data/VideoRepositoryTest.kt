/*
 * Builds a folder tree of real files, scans it into a MediaStore provider registered under the
 * media authority, and queries VideoRepository for all videos, a name search and large files. The
 * tree mixes a long and a short mp4, a nested folder, a very large mkv and a text file, so each
 * query shows which files it keeps.
 */
package app.data

import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.data.repo.VideoRepository
import java.io.File
import java.io.RandomAccessFile
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.writeMp4

/** The media-store jobs: VideoRepository over the media-store stand-in, indexing real files. */
@RunWith(RobolectricTestRunner::class)
class VideoRepositoryTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var repo: VideoRepository

    @Before
    fun indexFolder() {
        val root = tmp.newFolder("Movies")
        writeMp4(File(root, "a.mp4"), 5000)
        writeMp4(File(root, "short.mp4"), 500)
        File(root, "sub").mkdir()
        writeMp4(File(root, "sub/b.mp4"), 2000)
        // setLength gives the file a 513,000,000-byte size with no video data written; it is the
        // only file expected from getLargeVideos.
        RandomAccessFile(File(root, "sub/huge.mkv"), "rw").use { it.setLength(513_000_000L) }
        File(root, "notes.txt").writeText("not a video")
        // The scan is run on the folder before the repository is built.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY).scan(root)
        repo = VideoRepository(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun listsTheVideosOfAFolderTreeSkippingClipsUnderOneSecond() {
        val videos = repo.getAllVideos().associateBy { it.name }
        // short (500 ms) is dropped as under one second and notes.txt as not a video, while huge
        // stays in the list.
        assertEquals(setOf("a", "b", "huge"), videos.keys)
        // duration holds the clip length, read from the file's header.
        assertEquals(5000L, videos.getValue("a").duration)
        assertEquals(File(tmp.root, "Movies/sub").path, videos.getValue("b").folder)
        assertEquals("video/mp4", videos.getValue("b").mimeType)
    }

    @Test
    fun searchesByName() {
        assertEquals(listOf("b"), repo.searchVideos("b").map { it.name })
    }

    @Test
    fun listsLargeFilesOnly() {
        assertEquals(listOf("huge"), repo.getLargeVideos().map { it.name })
    }
}
