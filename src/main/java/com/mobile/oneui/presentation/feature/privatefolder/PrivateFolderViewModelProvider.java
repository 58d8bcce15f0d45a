/*
 * Returns that view model key after passing it through a non-null check.
 */
package com.mobile.oneui.presentation.feature.privatefolder;

public final class PrivateFolderViewModelProvider {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PrivateFolderViewModelKeys.viewModelClassName());
  }
}
