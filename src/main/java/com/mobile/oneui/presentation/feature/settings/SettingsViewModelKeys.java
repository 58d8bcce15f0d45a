/*
 * Supplies the SettingsViewModel class name as a string key.
 */
package com.mobile.oneui.presentation.feature.settings;

public final class SettingsViewModelKeys {
  public static String viewModelClassName() {
    return "com.mobile.oneui.presentation.feature.settings.SettingsViewModel";
  }
}
