package app.coroutines

import android.os.Build
import bd.AbstractCoroutineContextElement
import bd.CoroutineContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AndroidUncaughtExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Holds this instance until the reflective lookup has run, afterwards the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    private fun preHandler(): Method? {
        val current = _preHandler
        // The instance itself marks "not looked up yet", so a cached null stays final.
        if (current !== this) return current as Method?
        val declared = try {
            // Only a public static method counts, since it is invoked without a receiver.
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
            }
        } catch (e: Throwable) {
            // Any failure caches null, so the lookup is never retried.
            null
        }
        _preHandler = declared
        return declared
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only API 26 and 27 forward to the pre-handler; elsewhere nothing happens.
        if (Build.VERSION.SDK_INT in 26..27) {
            val activePreHandler = preHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler
            activePreHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
