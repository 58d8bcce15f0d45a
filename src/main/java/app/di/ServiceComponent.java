/*
 * Service-level component built by ServiceComponentBuilder. VideoPlayerServiceInjector's
 * injectService forwards to injectVideoPlayerService, so both names inject a VideoPlayerService's
 * fields the same way.
 */
package app.di;

import com.mobile.oneui.presentation.feature.pip.VideoPlayerService;
import com.mobile.oneui.presentation.feature.pip.VideoPlayerServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponent implements GeneratedComponent,
    dagger.hilt.android.components.ServiceComponent, VideoPlayerServiceInjector {
  public abstract void injectVideoPlayerService(VideoPlayerService service);

  @Override
  public void injectService(VideoPlayerService service) {
    injectVideoPlayerService(service);
  }
}
