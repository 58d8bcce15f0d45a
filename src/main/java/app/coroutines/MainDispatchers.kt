package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val Main: MainDispatcherBase? = runCatching {
    val mainLooper = Looper.getMainLooper()
    // Async, so its messages are not held back by synchronization barriers.
    HandlerContext(createHandler(mainLooper, true))
}.getOrNull()

/**
 * Creates a [Handler] with the specified [looper] and async behaviour.
 * On API 28+ uses [Handler.createAsync], below that the hidden constructor with an async flag.
 * Without async, or when that constructor is missing, falls back to the simple [Handler] constructor.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    // Only NoSuchMethodException falls back; other reflection errors propagate.
    val ctor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        return Handler(looper)
    }
    // Null callback and async flag true.
    return ctor.newInstance(looper, null, true)
}
