package app.androidutil

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File

fun Context.fileExists(path:String) : Boolean = File(path).exists()

/**
 * True only when the retriever returns the string yes; setDataSource throws for a path it cannot
 * read. The retriever is released either way.
 */
fun Context.hasVideoTrack(path:String) : Boolean {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(path)
        val hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
        return hasVideo!=null && hasVideo=="yes"
    } finally {
        retriever.release()
    }
}
