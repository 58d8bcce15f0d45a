/*
 * Binds the row_video_list layout: a ConstraintLayout row with a FrameLayout-held thumbnail,
 * title, content, duration and rowSum text, plus an action menu icon. Unlike the history row, it
 * carries rowSum instead of a ProgressBar. bind checks all seven children before building the
 * holder, and inflate funnels into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.row_video_list.
 */
public final class VideoListRowBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView actionMenu;

  public final TextView rowContent;

  public final TextView rowDuration;

  public final TextView rowSum;

  public final ImageView rowThumbnail;

  public final TextView rowTitle;

  public final FrameLayout thumbnailContainer;

  private VideoListRowBinding(ConstraintLayout rootView, ImageView actionMenu,
      TextView rowContent, TextView rowDuration, TextView rowSum,
      ImageView rowThumbnail, TextView rowTitle,
      FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.rowContent = rowContent;
    this.rowDuration = rowDuration;
    this.rowSum = rowSum;
    this.rowThumbnail = rowThumbnail;
    this.rowTitle = rowTitle;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id first, and a null result breaks out with that id still set. The
   * exception therefore names the first absent child in the order actionMenu, rowContent,
   * rowDuration, rowSum, rowThumbnail, rowTitle, thumbnailContainer.
   */
  public static VideoListRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionMenu;
      ImageView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.rowContent;
      TextView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.rowDuration;
      TextView rowDuration = ViewBindings.findChildViewById(rootView, id);
      if (rowDuration == null) {
        break missingId;
      }

      id = R.id.rowSum;
      TextView rowSum = ViewBindings.findChildViewById(rootView, id);
      if (rowSum == null) {
        break missingId;
      }

      id = R.id.rowThumbnail;
      ImageView rowThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rowThumbnail == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast can still throw
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new VideoListRowBinding((ConstraintLayout) rootView, actionMenu, rowContent,
          rowDuration, rowSum, rowThumbnail, rowTitle, thumbnailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VideoListRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the parent's layout params while returning the row itself. A true
    // attachToRoot then attaches it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_video_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
