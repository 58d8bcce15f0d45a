package app.coroutines

import ud.Delay
import ud.MainCoroutineDispatcher

/**
 * Sealed, so every subclass must live in this package and module.
 */
sealed class MainDispatcherBase : MainCoroutineDispatcher(), Delay
