/*
 * Provides a base ViewModel whose coroutine helpers all launch in one shared scope tied to the
 * ViewModel's lifecycle. That scope carries an exception handler that logs uncaught failures and
 * posts them to a LiveData. runIO and runAndPostUI run work on an injectable dispatcher that
 * defaults to IO, and runAndPostUI hands the result back on the main thread. runDelay runs an
 * action after a pause. loadInterstitialAd turns the callback-based ad loader into a suspend call
 * that returns the ad or null.
 */
package common.base

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber

/**
 * A test can pass its own dispatcher here in place of Dispatchers.IO.
 */
open class BaseViewModel(
    private val io: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    private val mutableError = MutableLiveData<Throwable>()

    private val error: LiveData<Throwable> = mutableError

    private val loadingState = MutableStateFlow(false)

    private val exceptionHandler by lazy {
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.e("exceptionHandler $exception")
                // postValue is used because the handler can run on an IO thread, where setValue
                // would throw.
                mutableError.postValue(exception)
            }
        }
    }

    val scope: CoroutineScope by lazy {
        // Adding to viewModelScope's context keeps its Job, so every launch through this scope is
        // cancelled when the ViewModel is cleared.
        CoroutineScope(viewModelScope.coroutineContext + exceptionHandler)
    }

    fun runIO(action: suspend () -> Unit) {
        scope.launch(io) { action() }
    }

    fun <T> runAndPostUI(action: suspend () -> T, callback: (T) -> Unit) {
        scope.launch(io) {
            // If action throws, callback is never invoked and the exception goes to
            // exceptionHandler instead.
            val res = action()
            withContext(Dispatchers.Main) {
                // let pending main-thread work run before delivering the result
                yield()
                callback.invoke(res)
            }
        }
    }

    fun runDelay(ms: Long, action: () -> Unit) {
        // No dispatcher is passed, so this uses viewModelScope's main dispatcher and action runs
        // on the main thread.
        scope.launch {
            delay(ms)
            if (isActive) action()
        }
    }

    suspend fun loadInterstitialAd(activity: Activity, adUnitId: String): InterstitialAd? =
        suspendCancellableCoroutine { cont ->
            Timber.d("ad_tag loadInAd $adUnitId")
            // An empty unit id resolves to null at once, without sending any ad request.
            if (adUnitId.isEmpty()) {
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity, adUnitId, adRequest,
                object : InterstitialAdLoadCallback() {
                    // Load failures are not thrown, so the caller only sees null.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.i("ad_tag loadInAd onAdFailedToLoad  ${adError.message}")
                        cont.resume(null)
                    }
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Timber.i("ad_tag loadInAd onAdLoaded")
                        cont.resume(interstitialAd)
                    }
                })
        }
}
