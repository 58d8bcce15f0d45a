package logging

import timber.log.Timber

object Logger {
    fun error(e: Throwable, message: String) = Timber.e(e, message)

    fun log(message: String) = Timber.d(message)
}
