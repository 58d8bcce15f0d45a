/*
 * Static helpers that write injected values straight into SearchVideoFragment's fields. Those
 * fields must therefore be visible in this package, and each call overwrites the field's previous
 * value.
 */
package com.mobile.oneui.presentation.feature.search;

import image.GlideManager;
import listener.VideoActionListener;

public final class SearchVideoFragmentSetters {
  public static void setFragmentDependency(SearchVideoFragment instance, GlideManager glideManager) {
    instance.glideManager = glideManager;
  }

  public static void setFragmentListener(SearchVideoFragment instance, VideoActionListener videoActionListener) {
    instance.listener = videoActionListener;
  }
}
