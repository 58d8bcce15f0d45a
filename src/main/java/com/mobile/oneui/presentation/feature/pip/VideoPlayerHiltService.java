/*
 * Injects VideoPlayerService's fields from a Hilt service component at most once per instance. The
 * component manager is created lazily under a lock, with a volatile field, so generatedComponent
 * can be reached safely from several threads. Injection is tied to onCreate, and onCreate must run
 * before any injected field is used.
 */
package com.mobile.oneui.presentation.feature.pip;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VideoPlayerHiltService extends LifecycleService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    VideoPlayerHiltService() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injects before LifecycleService's own onCreate, so injected fields are already set while
        // that runs.
        this.injectIfNeeded();
        super.onCreate();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ServiceComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before the call, so a repeated onCreate or a throwing injection never injects
            // twice.
            this.injected = true;
            VideoPlayerServiceInjector videoPlayerServiceInjector = (VideoPlayerServiceInjector) this.generatedComponent();
            videoPlayerServiceInjector.injectService((VideoPlayerService) UnsafeCasts.unsafeCast(this));
        }
    }

}
