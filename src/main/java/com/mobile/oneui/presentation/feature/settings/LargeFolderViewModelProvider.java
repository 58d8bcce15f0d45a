package com.mobile.oneui.presentation.feature.settings;

public final class LargeFolderViewModelProvider implements factory.ValueFactory {
  public static String viewModelKey() {
    // Returns the view model key, checked for null first.
    return provision.ProvisionChecks.checkNotNull(LargeFolderViewModelKeys.viewModelClassName());
  }
}
