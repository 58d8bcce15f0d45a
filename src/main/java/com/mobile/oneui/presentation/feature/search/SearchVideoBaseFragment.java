/*
 * Attaches a view-binding fragment to Hilt so that SearchVideoFragment gets its members injected
 * and a component-bound context. Attaching in either onAttach form runs ensureContext and then
 * inject. inject reaches the component through generatedComponent() and the lazily created
 * componentManager, and casts it to SearchVideoFragmentInjector. The cached componentContext and
 * the injected flag make later attach calls cheap no-ops. getContext reuses the cached wrapper,
 * inflaters are re-wrapped per call, and the view model factory is Hilt's, with the superclass
 * factory beneath it.
 */
package com.mobile.oneui.presentation.feature.search;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SearchVideoBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile for the double-checked locking in componentManager(), so a reader that skips the lock
   * never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private constructor; bindingInflater builds VB from an inflater, a parent group and an
   * attach flag.
   */
  SearchVideoBaseFragment(Function3<
      ? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater
  ) {
    super(bindingInflater);
  }

  /**
   * Wraps only once. disableGetContextFix reflects the base context at first wrapping and stays fixed
   * afterwards.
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
    // Clones the inflater with a fragment-bound wrapper so inflated views can obtain this
    // fragment's component.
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
        // Rechecked under the lock so concurrent first calls create only one manager.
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
      // Because the flag flips before injection, a repeat attach call, or a second overload in the
      // same attach, does not inject twice.
      injected = true;

      // Member injection runs once through the generated component.
      ((SearchVideoFragmentInjector) generatedComponent()).injectFragment((SearchVideoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before ensureContext builds anything. A wrapper already present comes from an earlier
    // attach, and it must belong to the same activity or checkState fails.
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
    // With no host context, this returns null unless disableGetContextFix is set. Otherwise it returns
    // the cached wrapper.
    if(super.getContext() == null && !disableGetContextFix){
      return null;
    }
    ensureContext();
    return componentContext;
  }

}
