package com.mobile.oneui.presentation.feature.welcome;

import listener.VideoActionListener;

public final class WelcomeFragmentSetters {
  public static void setFragmentListener(WelcomeFragment instance, VideoActionListener videoActionListener) {
    instance.listener = videoActionListener;
  }
}
