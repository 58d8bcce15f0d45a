/*
 * Returns the SearchVideoViewModel key after a non-null check on it.
 */
package com.mobile.oneui.presentation.feature.search;

import dagger.internal.Preconditions;

public final class SearchVideoViewModelProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SearchVideoViewModelKeys.viewModelClassName());
  }
}
