package com.mobile.oneui.presentation.feature.privatefolder;

public final class PrivateFolderViewModelProvider implements factory.ValueFactory {
  public static String viewModelKey() {
    // Returns the view model key, checked for null before it is handed out.
    return provision.ProvisionChecks.checkNotNull(PrivateFolderViewModelKeys.viewModelClassName());
  }
}
