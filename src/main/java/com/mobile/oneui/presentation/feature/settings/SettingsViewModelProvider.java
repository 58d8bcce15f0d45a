package com.mobile.oneui.presentation.feature.settings;

public final class SettingsViewModelProvider implements factory.ValueFactory {
  public static String viewModelKey() {
    // Returns the view model key, checked for null first.
    return provision.ProvisionChecks.checkNotNull(SettingsViewModelKeys.viewModelClassName());
  }
}
