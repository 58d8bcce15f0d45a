package common;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.mobile.common.ui.donate.BillingConnection;

import coroutines.AppScope;

public final class BillingModule_ProvideBillingConnectionFactory {
  public static BillingConnection provideBillingConnection(Context context, AppScope scope,
      DataStore<Preferences> dataStore) {
    return new BillingConnection(scope, dataStore);
  }
}
