/*
 * Timber tree that drops debug and warning logs and tags the rest as C:, the class tag, then the
 * line, e.g. C:MainActivity:42.
 */
package app.androidutil

import android.util.Log
import timber.log.Timber

class LineNumberTree : Timber.DebugTree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority != Log.DEBUG && priority != Log.WARN
    }

    override fun createStackElementTag(element: StackTraceElement): String {
        return String.format("C:%s:%s", super.createStackElementTag(element), element.lineNumber)
    }
}
