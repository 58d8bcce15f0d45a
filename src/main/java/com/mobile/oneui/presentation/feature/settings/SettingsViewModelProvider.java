/*
 * Returns the SettingsViewModel key after a non-null check.
 */
package com.mobile.oneui.presentation.feature.settings;

public final class SettingsViewModelProvider {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsViewModelKeys.viewModelClassName());
  }
}
