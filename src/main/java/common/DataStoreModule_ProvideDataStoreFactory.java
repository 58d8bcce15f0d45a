package common;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.androidutil.AndroidExtensionsKt;

public final class DataStoreModule_ProvideDataStoreFactory {
  // The one preferences delegate of the app, so the file is opened once.
  public static DataStore<Preferences> provideDataStore(Context context) {
    return AndroidExtensionsKt.getDataStore(context);
  }
}
