package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hands on to Hilt's DefaultViewModelFactories; the two names are the two bases' call forms. */
public final class ViewModelFactories {
  public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }

  public static ViewModelProvider.Factory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }
}
