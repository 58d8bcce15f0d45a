/*
 * Injection method the component provides for SettingsFragment.
 */
package com.mobile.oneui.presentation.feature.settings;

public interface SettingsFragmentInjector {
  void injectFragment(SettingsFragment settingsFragment);
}
