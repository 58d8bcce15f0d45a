package mediastore

import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore.Video.Media
import java.io.File
import java.io.RandomAccessFile

/**
 * Stands in for the device's media store (authority "media"), which Robolectric does not have.
 * [scan] indexes the video files under a folder into SQLite, and queries on
 * content://media/external/video/media run there with the caller's projection, selection and
 * sort order. The duration comes from MediaMetadataRetriever when it knows the file, else from the
 * MP4/QuickTime header (mvhd); width and height from the first video track's header (tkhd).
 */
class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE video (${Media._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${Media.DISPLAY_NAME} TEXT, ${Media.DATA} TEXT UNIQUE, ${Media.SIZE} INTEGER, " +
                "${Media.DATE_ADDED} INTEGER, ${Media.DATE_MODIFIED} INTEGER, ${Media.MIME_TYPE} TEXT, " +
                "${Media.DURATION} INTEGER, ${Media.WIDTH} INTEGER, ${Media.HEIGHT} INTEGER, " +
                "${Media.RESOLUTION} TEXT, ${Media.ORIENTATION} INTEGER)"
        )
        return true
    }

    /** Indexes every video file under [folder] (by extension); returns the number of rows added. */
    fun scan(folder: File): Int = folder.walkTopDown()
        .filter { it.isFile && MIME_TYPES.containsKey(it.extension.lowercase()) }
        .count { file ->
            val (width, height) = mp4Size(file)
            val values = ContentValues().apply {
                put(Media.DISPLAY_NAME, file.name)
                put(Media.DATA, file.absolutePath)
                put(Media.SIZE, file.length())
                put(Media.DATE_ADDED, file.lastModified() / 1000)
                put(Media.DATE_MODIFIED, file.lastModified() / 1000)
                put(Media.MIME_TYPE, MIME_TYPES[file.extension.lowercase()])
                put(Media.DURATION, duration(file))
                put(Media.WIDTH, width)
                put(Media.HEIGHT, height)
                if (width > 0) put(Media.RESOLUTION, "${width}×$height")
                put(Media.ORIENTATION, 0)
            }
            db.insertWithOnConflict("video", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1L
        }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?,
    ): Cursor? {
        if (!isVideoUri(uri)) return null
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.query("video", projection, where, args, null, null, sortOrder)
    }

    /**
     * MediaStore.createDeleteRequest: answers the pending intent of the system's delete confirmation.
     * There is no system screen here; whoever starts it reports the user's answer as its result.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return null
        val intent = Intent("android.provider.action.DELETE_REQUEST").putExtras(extras ?: Bundle())
        return Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (!isVideoUri(uri)) return null
        val id = db.insert("video", null, values)
        return if (id == -1L) null else ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        if (!isVideoUri(uri)) return 0
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.delete("video", where, args)
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?,
    ): Int {
        if (!isVideoUri(uri)) return 0
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.update("video", values, where, args)
    }

    private fun isVideoUri(uri: Uri) =
        uri.pathSegments.take(3) == Media.EXTERNAL_CONTENT_URI.pathSegments

    /** For content://media/external/video/media/ID, adds the row id to the selection. */
    private fun withId(
        uri: Uri, selection: String?, args: Array<out String>?,
    ): Pair<String?, Array<out String>?> {
        if (uri.pathSegments.size < 4) return selection to args
        val where = "${Media._ID} = ?" + if (selection != null) " AND ($selection)" else ""
        return where to arrayOf(uri.lastPathSegment!!, *(args ?: emptyArray()))
    }

    private fun duration(file: File): Long {
        val retriever = MediaMetadataRetriever()
        val known = try {
            retriever.setDataSource(file.absolutePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
        return known ?: mp4Box(file, "mvhd")?.let { (raf, start, _) ->
            raf.use {
                raf.seek(start)
                val version = raf.readUnsignedByte()
                raf.skipBytes(3 + if (version == 1) 16 else 8)
                val timescale = raf.readInt().toLong() and 0xffffffffL
                val units = if (version == 1) raf.readLong() else raf.readInt().toLong() and 0xffffffffL
                if (timescale == 0L) 0L else units * 1000 / timescale
            }
        } ?: 0L
    }

    /** Width and height of the first track header that has them (0, 0 when none). */
    private fun mp4Size(file: File): Pair<Int, Int> {
        val (raf, _, end) = mp4Box(file, "tkhd") { raf, end ->
            raf.seek(end - 8)
            raf.readInt() != 0
        } ?: return 0 to 0
        return raf.use {
            raf.seek(end - 8)
            (raf.readInt() ushr 16) to (raf.readInt() ushr 16)
        }
    }

    /**
     * Finds the first box of [type] (inside moov, its tracks and their media) for which [wanted]
     * holds (given the box's end), and returns the open file with the start and end of the box's
     * content.
     */
    private fun mp4Box(
        file: File, type: String,
        wanted: (RandomAccessFile, Long) -> Boolean = { _, _ -> true },
    ): Triple<RandomAccessFile, Long, Long>? {
        if (MIME_TYPES[file.extension.lowercase()] !in MP4_TYPES) return null
        val raf = RandomAccessFile(file, "r")
        fun search(from: Long, to: Long): Pair<Long, Long>? {
            var pos = from
            while (pos + 8 <= to) {
                raf.seek(pos)
                val size = raf.readInt().toLong() and 0xffffffffL
                val name = ByteArray(4).also { raf.readFully(it) }.toString(Charsets.ISO_8859_1)
                val end = if (size == 0L) to else pos + size
                if (size in 1..7 || end > to) return null
                if (name == type && wanted(raf, end)) return pos + 8 to end
                if (name in CONTAINERS) search(pos + 8, end)?.let { return it }
                pos = end
            }
            return null
        }
        val found = try {
            search(0, raf.length())
        } catch (e: java.io.IOException) {
            null
        }
        if (found == null) raf.close()
        return found?.let { Triple(raf, it.first, it.second) }
    }

    private companion object {
        val MIME_TYPES = mapOf(
            "mp4" to "video/mp4", "m4v" to "video/mp4", "mov" to "video/quicktime",
            "3gp" to "video/3gpp", "mkv" to "video/x-matroska", "webm" to "video/webm",
            "avi" to "video/avi", "flv" to "video/x-flv", "ts" to "video/mp2ts",
            "wmv" to "video/x-ms-wmv",
        )
        val MP4_TYPES = setOf("video/mp4", "video/quicktime", "video/3gpp")
        val CONTAINERS = setOf("moov", "trak")
    }
}
