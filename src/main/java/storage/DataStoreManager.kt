package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import com.mobile.common.ui.donate.BillingConnection
import store.PreferenceValue

/** The app's settings, kept in the preferences DataStore. */
class DataStoreManager(private val dataStore: DataStore<Preferences>) {
    /** Theme: the key and default WelcomeViewModel reads. */
    val themeValue = PreferenceValue(dataStore, "THEME_VALUE", 2)

    /** The purchase state the billing connection keeps (its PURCHASED key); true only when paid. */
    val purchased = PreferenceValue(dataStore, BillingConnection.PURCHASED.name, false)

    /** Subtitle text size as an index of R.array.subtitleTextSize. */
    val subtitleSize = PreferenceValue(dataStore, "SUBTITLE_SIZE", 2)

    /** Subtitle text and background colours; 0 means none chosen. */
    val subtitleColor = PreferenceValue(dataStore, "SUBTITLE_COLOR", 0)
    val subtitleBackground = PreferenceValue(dataStore, "SUBTITLE_BACKGROUND", 0)

    /** Seconds a double tap seeks. */
    fun tapToSeek() = PreferenceValue(dataStore, "TAP_TO_SEEK", 10)

    /** 1 plays the next video at the end, 0 does not. */
    fun autoPlay() = PreferenceValue(dataStore, "AUTO_PLAY", 1)

    /** 1 keeps playing in the background, 0 does not. */
    fun background() = PreferenceValue(dataStore, "BACKGROUND_PLAY", 0)

    /** A per-video string, e.g. the subtitle file chosen for the video with that file id. */
    fun preference(key: String) = PreferenceValue(dataStore, key, "")

    /** The subtitle file chosen for the video with this file id, "" when none. */
    suspend fun getSubtitlePath(fileId: String): Deferred<String> = CompletableDeferred(preference(fileId).get())

    /** Counts app starts up to the review prompt; -1 once the prompt was shown. */
    val videoCount = PreferenceValue(dataStore, "VIDEO_COUNT", 0)

    fun settings() = Settings(dataStore)

    class Settings(dataStore: DataStore<Preferences>) {
        /** Sort of the video lists: 0 name, 1 newest, 2 largest, otherwise longest. */
        val sortOrder = PreferenceValue(dataStore, "SORT_ORDER", 0)

        fun sortMode(): Flow<Int> = sortOrder.asFlow()
    }
}
