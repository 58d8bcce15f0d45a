/*
 * Builds an ActivityComponent, narrowing the library builder's return types so that callers get
 * this component type.
 */
package app.di;

import android.app.Activity;

public interface ActivityComponentBuilder
    extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  ActivityComponentBuilder activity(Activity activity);

  @Override
  ActivityComponent build();
}
