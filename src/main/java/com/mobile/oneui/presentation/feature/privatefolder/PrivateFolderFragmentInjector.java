/*
 * Member-injection entry point that inject() casts the fragment's component to.
 */
package com.mobile.oneui.presentation.feature.privatefolder;

public interface PrivateFolderFragmentInjector {
  void injectPrivateFolderFragment(PrivateFolderFragment privateFolderFragment);
}
