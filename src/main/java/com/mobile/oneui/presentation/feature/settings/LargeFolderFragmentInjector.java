/*
 * Component-side method that inject() uses to populate LargeFolderFragment.
 */
package com.mobile.oneui.presentation.feature.settings;

public interface LargeFolderFragmentInjector {
  void injectFragment(LargeFolderFragment largeFolderFragment);
}
