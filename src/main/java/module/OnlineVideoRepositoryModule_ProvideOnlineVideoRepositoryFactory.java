package module;

import app.data.repo.OnlineVideoRepo;

import com.mobile.oneui.data.local.AppDatabase;

import repository.OnlineVideoRepository;

public final class OnlineVideoRepositoryModule_ProvideOnlineVideoRepositoryFactory {
  public static OnlineVideoRepository provideOnlineVideoRepository(AppDatabase database) {
    return new OnlineVideoRepo(database.getVideoOnlineDao());
  }
}
