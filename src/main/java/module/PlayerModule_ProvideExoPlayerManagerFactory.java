package module;

import android.content.Context;

import com.mobile.oneui.presentation.feature.player.ExoPlayerManager;

import coroutines.AppScope;

public final class PlayerModule_ProvideExoPlayerManagerFactory {
  public static ExoPlayerManager provideExoPlayerManager(Context context, AppScope scope) {
    return new ExoPlayerManager(context, scope);
  }
}
