package module;

import android.content.Context;

import com.mobile.oneui.presentation.feature.player.MediaNotificationController;

import coroutines.AppScope;

public final class MediaNotificationModule_ProvideMediaNotificationControllerFactory {
  public static MediaNotificationController provideMediaNotificationController(Context context,
      AppScope scope) {
    return new MediaNotificationController(context, scope);
  }
}
