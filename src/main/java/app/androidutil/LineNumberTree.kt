package app.androidutil

import android.util.Log

class LineNumberTree : me.a_2.a_3() {
    override fun j(tag: String?, priority: Int): Boolean {
        return priority != Log.DEBUG && priority != Log.WARN
    }

    override fun n(element: StackTraceElement): String {
        // For example, a base of Main at line 42 becomes C:Main:42.
        return String.format("C:%s:%s", super.n(element), element.lineNumber)
    }
}
