package app.media

import android.graphics.Bitmap
import java.io.File

/**
 * Not a data class, so equality is by reference; use clone() to copy.
 */
class VideoItem(
    var id: Long = 0,
    var fileId: String = "",
    var name: String = "",
    var path: String = "",
    var size: Long = 0L,
    var duration: Long = 0L,
    var dateAdded: Long = 0,
    var extension: String = "",
    var position: Long = 0L,
    var lastPlayed: Long = 0L,
    var sortOrder: Int = 0,
    var lastModified: Long = -1L,
    var thumbnailPath: String? = null,
    var folder: String = "",
    var index: Int = 0,
    var rotation: Int = 0,
    var speed: Int = 0,
    var isFavorite: Boolean = false,
    var isHidden: Boolean = false,
    var progress: Int = 2,
    var subtitlePath: String = "",
    var thumbnail: Bitmap? = null,
    var url: String = ""
) : Cloneable {
    /**
     * Hits the file system on every read; the result is not cached.
     */
    val existsOnDisk: Boolean
        get() = File(path).exists()

    /** The file size in MiB. */
    val sizeInMb: Double
        get() = size / (1024.0 * 1024.0)

    // isHidden, progress, subtitlePath, thumbnail and url fall back to their defaults in the copy
    public override fun clone(): VideoItem {
        // Arguments are positional, so their order must match the constructor, where many
        // neighbours share type Long.
        return VideoItem(id, fileId, name, path, size, duration, dateAdded, extension,
            position, lastPlayed, sortOrder, lastModified, thumbnailPath, folder,
            index, rotation, speed, isFavorite)
    }
}
