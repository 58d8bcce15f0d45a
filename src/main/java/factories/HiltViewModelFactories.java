package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hands on to Hilt's DefaultViewModelFactories. */
public final class HiltViewModelFactories {
  public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }
}
