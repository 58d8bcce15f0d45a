/*
 * Wires a view-binding fragment into Hilt so that SettingsFragment is member-injected and sees a
 * component-aware context. On attach, ensureContext wraps the host context once, and inject then
 * casts the component to SettingsFragmentInjector. That component is obtained through
 * generatedComponent() and the lazily built componentManager. The injected flag and cached wrapper
 * are shared by both onAttach overloads and getContext, so repeated calls reuse work. Inflaters
 * get a fragment-bound wrapper each time, and view models come from Hilt's factory over the
 * superclass factory.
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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class SettingsBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so threads that read it without the lock in componentManager() only see a completed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private; bindingInflater creates VB from an inflater, a parent and an attach flag.
   */
  SettingsBaseFragment(Function3<
      ? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater
  ) {
    super(bindingInflater);
  }

  /**
   * Wrapper and disableGetContextFix are both set on the first call only and never reset.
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
    // Each call clones the inflater around a new fragment-bound wrapper so inflated views can
    // reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if(componentManager == null) {
      synchronized (componentManagerLock) {
        // A second check under the lock guarantees a single manager even when threads race on the
        // first call.
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if(!injected) {
      // Set ahead of the injector call, so a second onAttach in the same attach finds it true and
      // skips injection.
      injected = true;

      // Member injection runs once through the generated component.
      ((SettingsFragmentInjector) generatedComponent()).injectFragment((SettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContext may build a wrapper, so only a wrapper from an earlier attach is
    // checked. That wrapper must map to this activity or checkState fails.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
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
    // Returns null only when detached and disableGetContextFix is false. The wrapper is cached and kept
    // after detach.
    if(super.getContext() == null && !disableGetContextFix){
      return null;
    }
    ensureContext();
    return componentContext;
  }

}
