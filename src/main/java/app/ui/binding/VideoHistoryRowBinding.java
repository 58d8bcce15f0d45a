/*
 * Binds the seven child views of the row_video_history layout: a ConstraintLayout row with a
 * thumbnail inside its own FrameLayout, title, content and duration text, a ProgressBar and an
 * action menu icon. inflate and bind both either return a fully populated instance or throw,
 * because bind stops at the first absent id and reports it by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.row_video_history.
 */
public final class VideoHistoryRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionMenu;

  public final TextView rowContent;

  public final TextView rowDuration;

  /**
   * The field name differs from its view id: the view is found under R.id.rowProgressBar and
   * passed in through the constructor parameter rowProgressBar.
   */
  public final ProgressBar progressBar;

  public final ImageView rowThumbnail;

  public final TextView rowTitle;

  public final FrameLayout thumbnailContainer;

  private VideoHistoryRowBinding(ConstraintLayout rootView,
      ImageView actionMenu, TextView rowContent, TextView rowDuration,
      ProgressBar rowProgressBar, ImageView rowThumbnail,
      TextView rowTitle, FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.rowContent = rowContent;
    this.rowDuration = rowDuration;
    this.progressBar = rowProgressBar;
    this.rowThumbnail = rowThumbnail;
    this.rowTitle = rowTitle;
    this.thumbnailContainer = thumbnailContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run actionMenu, rowContent, rowDuration, rowProgressBar, rowThumbnail, rowTitle, then
   * thumbnailContainer. For example, if only rowThumbnail and rowTitle are missing, the message
   * names rowThumbnail because its break is taken first.
   */
  public static VideoHistoryRowBinding bind(View rootView) {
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

      id = R.id.rowProgressBar;
      ProgressBar rowProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rowProgressBar == null) {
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

      // Every local here is non-null, since each null result broke out of the block before this
      // return.
      return new VideoHistoryRowBinding((ConstraintLayout) rootView, actionMenu, rowContent,
          rowDuration, rowProgressBar, rowThumbnail, rowTitle, thumbnailContainer);
    }
    // The message is the fixed prefix joined with the name from getResourceName, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VideoHistoryRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // Returns the inflated row, not parent, because attaching is left to addView below.
    View root = inflater.inflate(R.layout.row_video_history, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
