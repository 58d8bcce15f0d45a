/*
 * Hooks a view-binding fragment into Hilt so its members are injected and its context resolves to
 * its component. Both onAttach overloads call ensureContext to wrap the host context, then inject,
 * which casts generatedComponent() to PrivateFolderFragmentInjector. generatedComponent() goes
 * through the lazily built componentManager. The injected flag and the cached componentContext are
 * shared by these paths, so repeated attach calls do no extra work. getContext hands out the same
 * wrapper, and view models come from a Hilt factory that wraps the superclass factory.
 */
package com.mobile.oneui.presentation.feature.privatefolder;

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

public abstract class PrivateFolderBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager assigned inside the lock in componentManager() is seen fully built
   * by threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; bindingInflater turns an
   * inflater, parent and attach flag into the VB binding.
   */
  PrivateFolderBaseFragment(Function3<
      ? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater
  ) {
    super(bindingInflater);
  }

  /**
   * The base context is wrapped only once. disableGetContextFix is read from the base context at that
   * moment and is never updated afterwards.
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
    // A new wrapper is built on every call, so views inflated for this fragment resolve to this
    // fragment's component rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if(componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock keeps two racing threads from each creating a manager.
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
      // The flag is set before the injector call, so an onAttach that runs again in the same
      // attach skips this block.
      injected = true;

      // Member injection runs once through the generated component.
      ((PrivateFolderFragmentInjector) generatedComponent()).injectPrivateFolderFragment((PrivateFolderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContext so the check sees only a wrapper left from an earlier attach. Such
    // a wrapper must lead back to this same activity, or checkState fails.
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
    // Once built, the wrapper is never cleared, so it is still returned after detach when
    // disableGetContextFix is true.
    if(super.getContext() == null && !disableGetContextFix){
      return null;
    }
    ensureContext();
    return componentContext;
  }

}
