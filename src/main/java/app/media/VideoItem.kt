/*
 * Holds one video's file metadata and playback settings in mutable fields, works out disk presence
 * and size in MiB each time they are read, and offers a clone that copies the first eighteen
 * constructor fields.
 */
package app.media

import android.graphics.Bitmap
import java.io.File

class VideoItem(
    var id: Long = 0,
    var fileId: String = "",
    var name: String = "",
    var path: String = "",
    var size: Long = 0L,
    var dateAdded: Long = 0L,
    var lastModified: Long = 0,
    var mimeType: String = "",
    var duration: Long = 0L,
    var lastPlayed: Long = 0L,
    var sortOrder: Int = 0,
    var playlistId: Long = -1L,
    var resolution: String? = null,
    var folder: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var orientation: Int = 0,
    var isPlaying: Boolean = false,
    var isLooping: Boolean = false,
    var speedIndex: Int = 2,
    var subtitlePath: String = "",
    var thumbnail: Bitmap? = null,
    var url: String = ""
) : Cloneable {
    /**
     * Queries the file system on every read, so the result is never cached.
     */
    val existsOnDisk: Boolean
        get() = File(path).exists()

    /** The file size in MiB. */
    val sizeInMb: Double
        get() = size / (1024.0 * 1024.0)

    // isLooping, speedIndex, subtitlePath, thumbnail and url fall back to their defaults in the copy
    public override fun clone(): VideoItem {
        // Arguments are positional, so reordering the constructor parameters would silently swap
        // same-typed values such as size and dateAdded.
        return VideoItem(id, fileId, name, path, size, dateAdded, lastModified, mimeType,
            duration, lastPlayed, sortOrder, playlistId, resolution, folder,
            width, height, orientation, isPlaying)
    }
}
