/*
 * Builder whose build is narrowed to return this ActivityRetainedComponent type.
 */
package app.di;

public interface ActivityRetainedComponentBuilder
    extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  @Override
  ActivityRetainedComponent build();
}
