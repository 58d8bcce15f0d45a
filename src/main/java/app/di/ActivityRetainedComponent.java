/*
 * Component that outlives an activity's configuration changes. The Hilt runtime asks it for an
 * ActivityRetainedLifecycle and for the ActivityComponent builder, so each activity's component is
 * built from this one.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponent implements GeneratedComponent,
    dagger.hilt.android.components.ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  @Override
  public abstract ActivityComponentBuilder activityComponentBuilder();

  @Override
  public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
}
