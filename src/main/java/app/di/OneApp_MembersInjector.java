package app.di;

import com.mobile.oneui.OneApp;

import helper.VideoHelper;

public final class OneApp_MembersInjector {
  public static void injectMembers(OneApp instance, VideoHelper videoHelper) {
    instance.videoHelper = videoHelper;
  }
}
