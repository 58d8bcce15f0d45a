package main;

import app.main.OneUIActivity;

import com.mobile.oneui.presentation.feature.player.ExoPlayerManager;
import com.mobile.oneui.presentation.feature.player.MediaNotificationController;

import image.GlideManager;

public final class OneUIActivity_MembersInjector {
  public static void injectExoPlayerManager(OneUIActivity instance, ExoPlayerManager exoPlayerManager) {
    instance.exoPlayerManager = exoPlayerManager;
  }

  public static void injectMediaNotification(OneUIActivity instance,
      MediaNotificationController mediaNotification) {
    instance.appNotificationManager = mediaNotification;
  }

  public static void injectGlideManager(OneUIActivity instance, GlideManager glideManager) {
    instance.glideManager = glideManager;
  }
}
