/*
 * Reads the device's external video collection from Android's MediaStore and turns each cursor row
 * into a VideoItem. There are four variants: all videos, a name search, large videos, and large
 * videos matching a name. Each variant builds the same projection, runs one ContentResolver query,
 * copies every row's columns into local values and then applies its own in-memory size or duration
 * filters. The whole body of each method runs inside the member runCatching, and a null result
 * from that wrapper becomes an empty list. The only shared state is the injected Context, so the
 * methods need no call order.
 */
package app.data.repo

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.androidutil.FileUtils
import app.androidutil.runCatching
import repository.VideoSource
import app.media.VideoItem
import java.io.File

/**
 * Implements VideoSource on top of the content resolver of the given context. Each call starts a
 * fresh query and builds a new list, and no results are kept between calls.
 */
class VideoRepository(
    val context: Context,
) : VideoSource {
    // A member, so that calls here reach app.androidutil.runCatching rather than the standard
    // library's runCatching extension on this class.
    private inline fun <T> runCatching(block: () -> T): T? = app.androidutil.runCatching(block)

    /**
     * Returns every external video in the provider's default order, because selection and sort
     * order are null. Rows with a duration of at least 1000 ms are kept, and so are rows whose
     * duration reads as 0.
     */
    override fun getAllVideos(): List<VideoItem> = runCatching {
        val videoList = mutableListOf<VideoItem>()

        // Every column read in the row loop must be listed here, because getColumnIndexOrThrow
        // throws for a column that is missing from the cursor.
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.ORIENTATION,
        )

        // With a null selection, null arguments and a null sort order, the query returns all rows
        // in the provider's own order.
        val selection: String? = null
        val selectionArgs: Array<String>? = null
        val sortOrder: String? = null

        // The row reader is kept as a lambda and passed to use, so the cursor is closed by use
        // even if reading a row throws.
        val readRows: (Cursor) -> Unit = { cursor: Cursor ->
            while (cursor.moveToNext()) {
                // The plain columns are read without a per-column guard. A throw from any of them
                // leaves the loop and reaches the outer runCatching, which ends the whole call
                // rather than skipping one row.
                val id = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID),
                )
                val displayName = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME),
                )
                val path = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA),
                )
                val fileSize = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE),
                )
                // MediaStore stores DATE_ADDED and DATE_MODIFIED in seconds, and the code
                // multiplies them by 1000 to get milliseconds. For example, a stored 1500 becomes
                // 1,500,000.
                val dateAdded = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED),
                ) * 1000L
                val lastEdit = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED),
                ) * 1000L
                val type = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE),
                )
                // The duration is read in milliseconds, which is the unit the filter below
                // compares against 1000.
                val duration = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION),
                )
                // The optional columns are each wrapped in their own runCatching, so one of them
                // failing falls back to a default instead of losing the whole list. A null string
                // here also reaches the elvis operator, so a null RESOLUTION becomes "0×0",
                // written with the multiplication sign and not the letter x.
                val resolution = runCatching {
                    cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION),
                    )
                } ?: "0×0"
                val width = runCatching {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                } ?: 0
                val height = runCatching {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                } ?: 0
                // The folder is the parent directory of the DATA path, passed through
                // FileUtils.getPath. A path with no parent, such as a bare "a.mp4", gives an empty
                // string.
                val folderPath = File(path).parentFile?.let(FileUtils::getPath).orEmpty()

                val orientation = runCatching {
                    cursor.getInt(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION),
                    )
                } ?: 0

                // Name without extension, or the full display name when it has none
                (runCatching { displayName.substring(0, displayName.lastIndexOf('.')) } ?: displayName).let {
                    // Skip clips shorter than one second (an unknown duration of 0 is kept)
                    if (duration == 0L || duration >= 1000) {
                        // The title is the display name cut at its last dot, so "trip.part1.mp4"
                        // becomes "trip.part1". The fixed 0, 0 and -1 arguments are the same for
                        // every row, and they must stay in the positions of VideoItem's
                        // constructor. Durations of 999 are dropped here, while durations of 0 or
                        // 1000 are added.
                        videoList.add(
                            VideoItem(
                                0,
                                id,
                                it,
                                path,
                                fileSize,
                                dateAdded,
                                lastEdit,
                                type,
                                duration,
                                0,
                                0,
                                -1,
                                resolution,
                                folderPath,
                                width,
                                height,
                                orientation,
                            ),
                        )
                    }
                }
            }

            cursor.close()
        }

        // ContentResolver.query can return null, and in that case use is skipped and the method
        // returns an empty list.
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder,
        )?.use(readRows)

        // The list holds rows in cursor order, one item per row that passed the duration filter.
        videoList
    } ?: emptyList()

    /**
     * Returns videos whose display name contains the word, newest first by DATE_ADDED. Unlike
     * getAllVideos, it applies no duration filter, so clips shorter than a second are included.
     */
    override fun searchVideos(word: String): List<VideoItem> = runCatching {
        val videoList = mutableListOf<VideoItem>()

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.ORIENTATION,
        )
        // The word is bound through the ? placeholder rather than spliced into the SQL. Any % or _
        // in the word still acts as a LIKE wildcard.
        val selection = "${MediaStore.Video.Media.DISPLAY_NAME} LIKE ?"
        // Wrapping the word in % matches it anywhere in the name. In SQLite, LIKE ignores ASCII
        // case, so "cat" matches "Concatenate.mp4". An empty word gives "%%", which matches every
        // non-null name.
        val selectionArgs: Array<String>? = arrayOf("%$word%")
        // Sorting by DATE_ADDED DESC puts the most recently added videos first, and the result
        // list keeps that order.
        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder,
        )?.use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID),
                )
                val displayName = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME),
                )
                val path = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA),
                )
                val fileSize = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE),
                )
                val dateAdded = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED),
                ) * 1000L
                val lastEdit = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED),
                ) * 1000L
                val type = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE),
                )
                val duration = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION),
                )
                val resolution = runCatching {
                    cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION),
                    )
                } ?: "0×0"
                val width = runCatching {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                } ?: 0
                val height = runCatching {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                } ?: 0
                val folderPath = File(path).parentFile?.let(FileUtils::getPath).orEmpty()

                val orientation = runCatching {
                    cursor.getInt(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION),
                    )
                } ?: 0

                // Every matching row is added, and no size or duration check applies in this
                // method.
                videoList.add(
                    VideoItem(
                        0,
                        id,
                        runCatching {
                            // If the name has no dot, lastIndexOf returns -1 and substring(0, -1)
                            // throws. The wrapper's null then falls back to the full display name.
                            displayName.substring(0, displayName.lastIndexOf('.'))
                        } ?: displayName,
                        path,
                        fileSize,
                        dateAdded,
                        lastEdit,
                        type,
                        duration,
                        0,
                        0,
                        -1,
                        resolution,
                        folderPath,
                        width,
                        height,
                        orientation,
                    ),
                )
            }

            // use also closes the cursor when the block ends or throws. This explicit close runs
            // only after the loop finishes normally.
            cursor.close()
        }

        videoList
    } ?: emptyList()

    /**
     * Runs the same name search and ordering as searchVideos, then keeps only files above the size
     * threshold. The size check happens in memory after every matching row has been read, and no
     * duration filter applies.
     */
    override fun searchLargeVideos(word: String): List<VideoItem> = runCatching {
        val videoList = mutableListOf<VideoItem>()

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.ORIENTATION,
        )

        // The selection, arguments and sort order are the same as in searchVideos. Only the
        // in-memory filter below makes the two methods differ.
        val selection = "${MediaStore.Video.Media.DISPLAY_NAME} LIKE ?"
        val selectionArgs: Array<String>? = arrayOf("%$word%")
        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder,
        )?.use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID),
                )
                val displayName = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME),
                )
                val path = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA),
                )
                val fileSize = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE),
                )
                val dateAdded = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED),
                ) * 1000L
                val lastEdit = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED),
                ) * 1000L
                val type = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE),
                )
                val duration = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION),
                )
                val resolution = runCatching {
                    cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION),
                    )
                } ?: "0×0"
                val width = runCatching {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                } ?: 0
                val height = runCatching {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                } ?: 0
                val folderPath = File(path).parentFile?.let(FileUtils::getPath).orEmpty()

                val orientation = runCatching {
                    cursor.getInt(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION),
                    )
                } ?: 0

                (runCatching { displayName.substring(0, displayName.lastIndexOf('.')) } ?: displayName).let {
                    // Only files larger than 500000 KiB
                    if (fileSize > 500000L * 1024L) {
                        // The item is added only when the file is larger than 500000 × 1024 =
                        // 512,000,000 bytes. A file of exactly 512,000,000 bytes is excluded.
                        videoList.add(
                            VideoItem(
                                0,
                                id,
                                it,
                                path,
                                fileSize,
                                dateAdded,
                                lastEdit,
                                type,
                                duration,
                                0,
                                0,
                                -1,
                                resolution,
                                folderPath,
                                width,
                                height,
                                orientation,
                            ),
                        )
                    }
                }
            }

            // Closing here is in addition to the close that use performs when the block ends.
            cursor.close()
        }

        // The result keeps the newest-first order of the query, restricted to files above the
        // threshold.
        videoList
    } ?: emptyList()

    /**
     * Scans all videos in the provider's default order and keeps only those that pass both the
     * size and the duration filters. It combines the rule from searchLargeVideos with the rule
     * from getAllVideos.
     */
    override fun getLargeVideos(): List<VideoItem> = runCatching {
        val videoList = mutableListOf<VideoItem>()

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.ORIENTATION,
        )

        // As in getAllVideos, the null selection, arguments and sort order mean an unfiltered
        // query in default order.
        val selection = null
        val selectionArgs: Array<String>? = null
        val sortOrder = null
        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder,
        )?.use { cursor: Cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID),
                )
                val displayName = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME),
                )
                val path = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA),
                )
                val fileSize = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE),
                )
                val dateAdded = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED),
                ) * 1000L
                val lastEdit = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED),
                ) * 1000L
                val type = cursor.getString(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE),
                )
                val duration = cursor.getLong(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION),
                )
                val resolution = runCatching {
                    cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION),
                    )
                } ?: "0×0"
                val width = runCatching {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                } ?: 0
                val height = runCatching {
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                } ?: 0
                val folderPath = File(path).parentFile?.let(FileUtils::getPath).orEmpty()

                val orientation = runCatching {
                    cursor.getInt(
                        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION),
                    )
                } ?: 0

                (runCatching { displayName.substring(0, displayName.lastIndexOf('.')) } ?: displayName).let {
                    // The size check comes first, and the duration check is applied only to files
                    // above 512,000,000 bytes.
                    if (fileSize > 500000L * 1024L) {
                        // A large file must also have a duration of 0 or at least 1000 ms. For
                        // example, a 600,000,000-byte file lasting 500 ms is dropped, while the
                        // same file with a duration of 0 is kept.
                        if (duration == 0L || duration >= 1000) {
                            // The item is built the same way as in the other methods, so any
                            // change to VideoItem's constructor must be made in all four places.
                            videoList.add(
                                VideoItem(
                                    0,
                                    id,
                                    it,
                                    path,
                                    fileSize,
                                    dateAdded,
                                    lastEdit,
                                    type,
                                    duration,
                                    0,
                                    0,
                                    -1,
                                    resolution,
                                    folderPath,
                                    width,
                                    height,
                                    orientation,
                                ),
                            )
                        }
                    }
                }
            }

            // use closes the cursor again after this block, which the Cursor interface allows.
            cursor.close()
        }

        // The returned list contains only large videos with an accepted duration, in cursor order,
        // or is empty when the query returned nothing.
        videoList
    } ?: emptyList()
}
