/*
 * Binds a view-binding fragment to Hilt so that LargeFolderFragment receives injected members and
 * a context that reaches its component. Each onAttach overload first runs ensureContext to wrap
 * the host context once, then inject. inject gets the component from componentManager and casts it
 * to LargeFolderFragmentInjector. Per-instance state (componentContext, componentManager,
 * injected) keeps repeat calls from rebuilding or reinjecting. getContext returns the same
 * wrapper, and view models are created by Hilt's fragment factory wrapping the superclass one.
 */
package com.mobile.oneui.presentation.feature.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.jvm.functions.Function3;

public abstract class LargeFolderBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so the lock-free first read in componentManager() sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only same-package subclasses can call this; bindingInflater produces the VB binding from
   * inflater, parent and attach flag.
   */
  LargeFolderBaseFragment(Function3<
      ? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater
  ) {
    super(bindingInflater);
  }

  /**
   * Creates the wrapper on first need only. disableGetContextFix is never recomputed after that.
   */
  private void ensureContext() {
    if(componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater  = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per call ties inflated views to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if(componentManager == null) {
      synchronized (componentManagerLock) {
        // The check is repeated inside the lock because another thread may have created the
        // manager between the first check and acquiring the lock.
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if(!injected) {
      // Flag first, then injection, so a nested or repeated onAttach returns without injecting
      // again.
      injected = true;

      // Member injection runs once through the generated component.
      ((LargeFolderFragmentInjector) generatedComponent()).injectFragment((LargeFolderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContext. If a wrapper from an earlier attach already exists, its
    // activity must equal the one passed now, otherwise checkState fails.
    ContextWrapper wrappedContext = componentContext;
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null only while detached and disableGetContextFix is false. Otherwise it builds or reuses
    // the wrapper.
    if(super.getContext() == null && !disableGetContextFix){
      return null;
    }
    ensureContext();
    return componentContext;
  }

}
