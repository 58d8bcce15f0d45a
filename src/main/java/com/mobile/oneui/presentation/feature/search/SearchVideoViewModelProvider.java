package com.mobile.oneui.presentation.feature.search;

import provision.ProvisionChecks;

public final class SearchVideoViewModelProvider implements factory.ValueFactory {
  public static String viewModelKey() {
    // Returns the view model key after a null check.
    return ProvisionChecks.checkNotNull(SearchVideoViewModelKeys.viewModelClassName());
  }
}
