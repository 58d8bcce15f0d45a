/*
 * Activity-level component that the Hilt runtime reaches through the entry points it implements.
 * It supplies the activity's view model factories and builds the fragment components for its
 * fragments.
 */
package app.di;

import app.main.OneUIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements GeneratedComponent,
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  @Override
  public abstract FragmentComponentBuilder fragmentComponentBuilder();

  /**
   * BaseBindingActivity.onCreate calls this before super.onCreate, only when the activity is a
   * OneUIActivity.
   */
  public abstract void injectActivity(OneUIActivity activity);
}
