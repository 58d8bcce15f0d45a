package module;

import app.data.repo.VideoPlaylistRepo;

import com.mobile.oneui.data.local.AppDatabase;

import repository.VideoPlaylistRepository;

public final class VideoPlaylistModule_ProvideVideoPlaylistRepositoryFactory {
  public static VideoPlaylistRepository provideVideoPlaylistRepository(AppDatabase database) {
    return new VideoPlaylistRepo(database.getVideoPlaylistDao());
  }
}
