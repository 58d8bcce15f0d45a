/*
 * View-model component. HiltViewModelFactory reads getHiltViewModelMap, a map from string keys to
 * view model providers, and creates each view model by looking up its provider there.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

public abstract class ViewModelComponent implements GeneratedComponent,
    dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  @Override
  public abstract Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap();
}
