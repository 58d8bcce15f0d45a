package repository

import app.media.VideoItem

/** The device's videos (blocking calls): all, by name, and files over 512 MB. */
interface VideoSource {
    fun getAllVideos(): List<VideoItem>

    fun searchVideos(word: String): List<VideoItem>

    fun searchLargeVideos(word: String): List<VideoItem>

    fun getLargeVideos(): List<VideoItem>
}
