/*
 * Assigns the injected VideoActionListener directly into SettingsFragment's listener field.
 */
package com.mobile.oneui.presentation.feature.settings;

import listener.VideoActionListener;

public final class SettingsFragmentSetters {
  public static void setFragmentListener(SettingsFragment instance,
      VideoActionListener videoActionListener) {
    instance.listener = videoActionListener;
  }
}
