/*
 * Supplies the fully qualified PrivateFolderViewModel class name as a string key.
 */
package com.mobile.oneui.presentation.feature.privatefolder;

public final class PrivateFolderViewModelKeys {
  public static String viewModelClassName() {
    return "com.mobile.oneui.presentation.feature.privatefolder.PrivateFolderViewModel";
  }
}
