package app.di;

import com.mobile.oneui.OneApp;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The application component. The Hilt runtime finds it through the entry points it implements;
 * it asks for them under its own names, which lead to the component's.
 */
public abstract class AppComponent implements GeneratedComponent, SingletonComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  public abstract void injectApp(OneApp app);

  public abstract ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

  @Override
  public abstract ServiceComponentBuilder serviceComponentBuilder();

  public abstract Set<Boolean> getBooleanKeys();

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return activityRetainedComponentBuilder();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return getBooleanKeys();
  }
}
