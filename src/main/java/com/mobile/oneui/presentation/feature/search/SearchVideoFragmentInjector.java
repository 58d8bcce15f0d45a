/*
 * Injection entry point for SearchVideoFragment, implemented by the fragment's component.
 */
package com.mobile.oneui.presentation.feature.search;

public interface SearchVideoFragmentInjector {
  void injectFragment(SearchVideoFragment searchVideoFragment);
}
