package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

public interface ViewModelComponentBuilder
    extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  @Override
  ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  /** The component's view models don't watch their lifecycle: the builder keeps none. */
  @Override
  default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  ViewModelComponent build();
}
