package player;

import app.player.ui.PlayerSettingFragment;

import com.mobile.oneui.presentation.feature.player.ExoPlayerManager;

public final class PlayerSettingFieldInjector {
  public static void injectExoPlayerManager(PlayerSettingFragment instance, ExoPlayerManager exoPlayerManager) {
    instance.exoPlayerManager = exoPlayerManager;
  }
}
