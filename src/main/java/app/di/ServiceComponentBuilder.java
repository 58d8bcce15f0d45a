/*
 * Builder that takes the Service and returns this ServiceComponent type from build.
 */
package app.di;

import android.app.Service;

public interface ServiceComponentBuilder
    extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  @Override
  ServiceComponentBuilder service(Service service);

  @Override
  ServiceComponent build();
}
