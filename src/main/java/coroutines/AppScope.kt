package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide scope: one per component, on the IO dispatcher; a failed job doesn't cancel the others.
 */
class AppScope(io: CoroutineDispatcher) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + io
}
