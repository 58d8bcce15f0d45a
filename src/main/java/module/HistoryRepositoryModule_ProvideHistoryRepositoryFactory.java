package module;

import app.data.repo.HistoryRepo;

import com.mobile.oneui.data.local.AppDatabase;

import repository.HistoryRepository;

public final class HistoryRepositoryModule_ProvideHistoryRepositoryFactory {
  public static HistoryRepository provideHistoryRepository(AppDatabase database) {
    return new HistoryRepo(database.getVideoHistoryDao());
  }
}
