/*
 * Assigns syncWorkerFactory straight to OneApp's field, so that field must be reachable from this
 * package.
 */
package app.di;

import com.mobile.oneui.OneApp;

import helper.SyncWorkerFactory;

public final class OneApp_MembersInjector {
  public static void injectMembers(OneApp instance, SyncWorkerFactory syncWorkerFactory) {
    instance.syncWorkerFactory = syncWorkerFactory;
  }
}
