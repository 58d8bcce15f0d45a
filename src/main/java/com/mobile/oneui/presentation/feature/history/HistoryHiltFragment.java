/*
 * Gives HistoryFragment its Hilt wiring. On the first attach it builds a context wrapper and pulls
 * the fragment component from a lazily made manager. Through HistoryFragmentInjector, that
 * component then injects the fragment's fields once. After that, getContext, the layout inflater
 * and the default view model factory all route through Hilt. The class keeps the wrapper, the flag
 * and the injected marker as per-instance state, and these are only ever moved forward, never
 * cleared.
 */
package com.mobile.oneui.presentation.feature.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HistoryHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Taken from the host at the moment the wrapper is made; before that it is false, which makes
     * getContext return null while detached.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Flipped before the injector call, so neither a repeated attach nor a failed injection leads
     * to a second injection.
     */
    private boolean injected;

    HistoryHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper; the activity check in onAttach(Activity)
            // relies on this wrapper staying the same.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a Hilt wrapper, so layouts inflated for this fragment see
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed into DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The volatile field plus the second null check mean only one manager is ever
                    // stored, even when threads race here.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            HistoryFragmentInjector injector = (HistoryFragmentInjector) this.generatedComponent();
            // The cast of this assumes the runtime class is HistoryFragment, and the component
            // cast assumes a component made for that class.
            injector.injectFragment((HistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Example: a wrapper made while attached to activity A, followed by an attach to activity
        // B, gives false, and checkState then throws with the message below.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // With no host attached and the fix flag off, the result is null; otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

}
