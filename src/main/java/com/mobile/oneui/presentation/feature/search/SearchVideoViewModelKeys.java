/*
 * Supplies the SearchVideoViewModel class name as a string key.
 */
package com.mobile.oneui.presentation.feature.search;

public final class SearchVideoViewModelKeys {
  public static String viewModelClassName() {
    return "com.mobile.oneui.presentation.feature.search.SearchVideoViewModel";
  }
}
