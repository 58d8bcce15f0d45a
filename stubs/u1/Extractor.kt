// Stand-in for the YouTube stream extractor behind the renamed u1.* classes (a library served only
// from JitPack, which this build cannot reach). It does not read YouTube itself: it asks a server
// whose base address is the setting `youtube.extractor.url` (a system property, e.g.
// -Dyoutube.extractor.url=http://localhost:8000, so a run points it at a server on this machine).
// Request: GET <base>/extract?url=<video url, URL-encoded>. Answer: a JSON object from itag to
// stream URL, e.g. {"18": "http://localhost:8000/v.mp4"}. Without the setting, or on any failure,
// the callback gets null streams, as the library reports a failed extraction.
package u1

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONObject

/** The video's metadata (the library's VideoMeta); callers read nothing from it. */
class b_2

/** One stream (the library's YtFile); a() is its URL. */
class d_2(private val url: String) {
    fun a(): String = url
}

/** The extractor (the library's YouTubeExtractor): g(url) starts it; i(streams, meta) gets the answer on the main thread. */
abstract class c_2(context: Context) {

    protected abstract fun i(sparseArray: SparseArray<d_2>?, meta: b_2?)

    fun g(url: String) {
        val base = System.getProperty(URL_SETTING)
        thread {
            val streams = base?.let { runCatching { fetch(it, url) }.getOrNull() }
            Handler(Looper.getMainLooper()).post { i(streams, streams?.let { b_2() }) }
        }
    }

    private fun fetch(base: String, url: String): SparseArray<d_2> {
        val connection = URL(base.trimEnd('/') + "/extract?url=" + URLEncoder.encode(url, "UTF-8"))
            .openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            check(connection.responseCode == HttpURLConnection.HTTP_OK) { "HTTP ${connection.responseCode}" }
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val streams = SparseArray<d_2>()
            json.keys().forEach { itag -> itag.toIntOrNull()?.let { streams.put(it, d_2(json.getString(itag))) } }
            return streams
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val URL_SETTING = "youtube.extractor.url"
    }
}
