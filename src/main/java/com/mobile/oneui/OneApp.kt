/*
 * Sets up the process-wide application. onCreate stores instance, injects this app from the lazily
 * built component, plants a Timber tree and, on Android 8 and later, creates the low-importance
 * notification channel. The same component is handed to Hilt through generatedComponent.
 */
package com.mobile.oneui

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration
import app.androidutil.LineNumberTree
import app.di.AppComponent
import app.di.DaggerAppComponent
import com.mobile.video.gvplayer.R
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import helper.SyncWorkerFactory
import timber.log.Timber

/**
 * Builds the one app component and hands it to the Hilt runtime, which finds it through
 * generatedComponent(); WorkManager creates its workers through the injected SyncWorkerFactory.
 */
class OneApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    lateinit var syncWorkerFactory: SyncWorkerFactory

    /**
     * Built on first access and then reused, so generatedComponent and onCreate share one
     * component.
     */
    private val component: AppComponent by lazy {
        DaggerAppComponent.builder().appModule(ApplicationContextModule(this)).build()
    }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        instance = this
        // getWorkManagerConfiguration reads syncWorkerFactory, which throws
        // UninitializedPropertyAccessException if called before this injection.
        component.injectApp(this)
        super.onCreate()
        Timber.plant(LineNumberTree())
        // The media notification posts on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(
                    getString(R.string.channel_id), getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(syncWorkerFactory).build()

    companion object {
        // Set at the start of onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var instance: OneApp
            private set
    }
}
