package resource

/** The state of a list being loaded for a screen. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    class Success<T>(val data: T) : Resource<T>()
}

fun <T> Resource<T>.dataOrNull(): T? = (this as? Resource.Success)?.data

val Resource<*>?.isLoading: Boolean
    get() = this is Resource.Loading
