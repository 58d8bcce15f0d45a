/*
 * Supplies the LargeFolderViewModel class name as a string key.
 */
package com.mobile.oneui.presentation.feature.settings;

public final class LargeFolderViewModelKeys {
  public static String viewModelClassName() {
    return "com.mobile.oneui.presentation.feature.settings.LargeFolderViewModel";
  }
}
