/*
 * Exercises the playlist repository and the per-playlist video repository on one in-memory Room
 * database. Playlists are inserted, renamed, looked up by name and removed; videos are inserted,
 * counted per playlist and deleted singly, in bulk or by playlist. Video rows carry their playlist
 * id, so a playlist's videos are deleted by a separate call before the playlist itself is removed.
 */
package app.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.entity.VideoEntity
import app.data.repo.PlaylistRepo
import app.data.repo.VideoPlaylistRepo
import app.media.PlaylistModel
import com.mobile.oneui.data.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The playlist jobs, on Room over real SQLite. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRepoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val playlists = PlaylistRepo(ApplicationProvider.getApplicationContext(), db.getPlaylistDao())
    private val videos = VideoPlaylistRepo(db.getVideoPlaylistDao())

    @After
    fun close() = db.close()

    /**
     * Only fileId and the playlist id vary; name and path are derived from fileId and the other
     * constructor values are fixed.
     */
    private fun video(fileId: String, playlist: Long) =
        VideoEntity(fileId, "clip$fileId", "/m/clip$fileId.mp4", 10, 1, 2, "video/mp4", 5000, 0, playlist, null, 0, 0, 0)

    /**
     * Counts videos per playlist id; a playlist with no videos is absent from the map, not mapped
     * to 0.
     */
    private suspend fun counts() = videos.getAll().first().groupingBy { it.playlist }.eachCount()

    @Test
    fun playlistsAreCreatedRenamedAndDeletedWithTheirCounts() = runBlocking {
        // insertItem returns the id that getItem later reports for the playlist, and that id is
        // used as the videos' playlist key.
        val trip = playlists.insertItem(PlaylistModel(0, "Trip", 1))
        val music = playlists.insertItem(PlaylistModel(0, "Music", 1))
        videos.insertAll(listOf(video("1", trip), video("2", trip), video("3", music)))
        assertEquals(mapOf(trip to 2, music to 1), counts())

        playlists.renamePlaylist(trip, "Holiday")
        assertEquals(trip, playlists.getItem("Holiday")!!.id)
        assertNull(playlists.getItem("Trip"))
        // Named under an id that no playlist has yet, the playlist is stored.
        db.getPlaylistDao().rename(42, "Named", 5)
        assertEquals(42L, playlists.getItem("Named")!!.id)

        videos.deleteByPlaylist(trip)
        playlists.removeItem(trip)
        // Only Music and the playlist stored through rename remain, in this order.
        assertEquals(listOf("Music", "Named"), playlists.getItemsFlow().first().map { it.playlistName })
        assertEquals(mapOf(music to 1), counts())
    }

    @Test
    fun videosAreAddedOnceAndRemovedOneAndMany() = runBlocking {
        val first = videos.insert(video("1", 7))
        // A second insert of the same fileId into the same playlist returns -1 instead of a new
        // id.
        assertEquals(-1L, videos.insert(video("1", 7)))
        // The same video may still go into another playlist.
        videos.insert(video("1", 8))
        videos.insertAll(listOf(video("2", 7), video("3", 7)))
        assertEquals(listOf("1", "2", "3"), videos.getAllByPlaylist(7).first().map { it.fileId })

        videos.deleteById(first)
        assertEquals(listOf("2", "3"), videos.getAllByPlaylist(7).first().map { it.fileId })
        // deleteByIds takes row ids, not file ids.
        videos.deleteByIds(videos.getAllByPlaylist(7).first().map { it.id })
        assertEquals(emptyList<VideoEntity>(), videos.getAllByPlaylist(7).first())
        assertEquals(1, videos.getAllByPlaylist(8).first().size)
    }
}
