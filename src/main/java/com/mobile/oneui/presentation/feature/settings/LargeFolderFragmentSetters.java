/*
 * Static setters that assign GlideManager and VideoActionListener directly to
 * LargeFolderFragment's fields. They need those fields visible in this package, and a later call
 * replaces the earlier value.
 */
package com.mobile.oneui.presentation.feature.settings;

import image.GlideManager;
import listener.VideoActionListener;

public final class LargeFolderFragmentSetters {
  public static void setFragmentDependency(LargeFolderFragment instance, GlideManager glideManager) {
    instance.glideManager = glideManager;
  }

  public static void setFragmentListener(LargeFolderFragment instance, VideoActionListener videoActionListener) {
    instance.listener = videoActionListener;
  }
}
