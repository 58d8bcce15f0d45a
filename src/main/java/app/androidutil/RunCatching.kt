package app.androidutil

// Runs block; any Throwable is logged and null is returned instead
inline fun <T> runCatching(block: () -> T): T? {
    return try {
        block()
    } catch(e: Throwable) {
        timber.log.Timber.e("runCatch error $e")
        null
    }
}
