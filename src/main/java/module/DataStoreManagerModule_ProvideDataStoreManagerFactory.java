package module;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import storage.DataStoreManager;

public final class DataStoreManagerModule_ProvideDataStoreManagerFactory {
  public static DataStoreManager provideDataStoreManager(DataStore<Preferences> dataStore) {
    return new DataStoreManager(dataStore);
  }
}
