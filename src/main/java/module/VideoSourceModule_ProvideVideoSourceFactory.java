package module;

import android.content.Context;

import app.data.repo.VideoRepository;

import repository.VideoSource;

public final class VideoSourceModule_ProvideVideoSourceFactory {
  public static VideoSource provideVideoSource(Context context) {
    return new VideoRepository(context);
  }
}
