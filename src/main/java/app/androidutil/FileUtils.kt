package app.androidutil

import java.io.File

/** File helpers for the video lists. */
object FileUtils {
    /** The folder of a video as shown in tabs and notifications: its absolute path. */
    fun getPath(file: File): String = file.absolutePath
}
