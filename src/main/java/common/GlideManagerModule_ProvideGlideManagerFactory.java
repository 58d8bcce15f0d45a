package common;

import android.content.Context;

import image.GlideManager;

public final class GlideManagerModule_ProvideGlideManagerFactory {
  public static GlideManager provideGlideManager(Context context) {
    return new GlideManager(context);
  }
}
