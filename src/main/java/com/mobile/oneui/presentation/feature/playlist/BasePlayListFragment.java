/*
 * Adds Hilt dependency injection to a view-binding fragment, and any concrete instance must be a
 * PlayListFragment because injectOnce casts this to it. On attach, it wraps the host context once
 * and reads the get-context flag from that same context. It then injects fields a single time
 * through the lazily built component, cast to PlayListFragmentInjector. getContext returns that
 * wrapper, the layout inflater is cloned around a wrapper, and the default view model factory is
 * routed through Hilt's fragment factory.
 */
package com.mobile.oneui.presentation.feature.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BasePlayListFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * This flag is set before inject runs. So a later attach never injects again, even if the
     * first inject call threw.
     */
    private boolean injected = false;

    BasePlayListFragment(@NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    /**
     * The wrapper is built only on the first call. Later calls keep the first wrapper and flag,
     * even after the fragment detaches.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // PlayListFragmentInjector or if this object is not a PlayListFragment.
            PlayListFragmentInjector injector = (PlayListFragmentInjector) generatedComponent();
            PlayListFragment uiComponent = (PlayListFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(uiComponent);
        }
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is still null, so the check passes. On a later attach it
        // fails with IllegalStateException when the earlier wrapper's activity is not the new one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads may run during one attach. That is harmless, because ensureContext and
        // injectOnce do nothing after their first run.
        ensureContext();
        injectOnce();
    }

    // Once detached, the wrapped context is only handed out when the flag allows it.
    @Override
    public Context getContext() {
        // Example: before any attach, the super context is null and the flag is still false, so
        // null is returned. After a detach with the flag true, the old wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
