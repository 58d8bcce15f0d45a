package module;

import android.content.Context;

import app.data.repo.PlaylistRepo;

import com.mobile.oneui.data.local.AppDatabase;

import repository.PlaylistRepository;

public final class PlaylistRepositoryModule_ProvidePlaylistRepositoryFactory {
  public static PlaylistRepository providePlaylistRepository(Context context,
      AppDatabase database) {
    return new PlaylistRepo(context, database.getPlaylistDao());
  }
}
