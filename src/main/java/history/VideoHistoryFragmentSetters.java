package history;

import app.history.view.VideoHistoryFragment;

import image.GlideManager;
import listener.VideoActionListener;

public final class VideoHistoryFragmentSetters {
  public static void setFragmentListener(VideoHistoryFragment instance, VideoActionListener videoActionListener) {
    instance.videoActionListener = videoActionListener;
  }

  public static void setFragmentDependency(VideoHistoryFragment instance, GlideManager glideManager) {
    instance.glideManager = glideManager;
  }
}
