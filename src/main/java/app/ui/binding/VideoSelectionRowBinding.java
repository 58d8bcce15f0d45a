/*
 * Binds the row_video_selection layout, which keeps the thumbnail, title, content, duration and
 * rowSum views of the list row but replaces the action menu icon with a CheckBox. A holder is
 * produced by bind, or by inflate followed by bind, only once all seven children are found.
 * Otherwise a NullPointerException names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.row_video_selection.
 */
public final class VideoSelectionRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Takes the place of actionMenu in the list row and is the first view bind searches for.
   */
  public final CheckBox actionCheck;

  public final TextView rowContent;

  public final TextView rowDuration;

  public final TextView rowSum;

  public final ImageView rowThumbnail;

  public final TextView rowTitle;

  public final FrameLayout thumbnailContainer;

  private VideoSelectionRowBinding(ConstraintLayout rootView,
      CheckBox actionCheck, TextView rowContent, TextView rowDuration,
      TextView rowSum, ImageView rowThumbnail, TextView rowTitle,
      FrameLayout thumbnailContainer) {
    this.rootView = rootView;
    this.actionCheck = actionCheck;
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
   * id is declared outside the labelled block so it is still readable after a break. There it
   * holds the id whose lookup failed, for example R.id.rowSum when rowSum is the first child not
   * found.
   */
  public static VideoSelectionRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionCheck;
      CheckBox actionCheck = ViewBindings.findChildViewById(rootView, id);
      if (actionCheck == null) {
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

      // The cast of rootView comes last, so a missing child is always reported before any
      // root-type problem.
      return new VideoSelectionRowBinding((ConstraintLayout) rootView, actionCheck, rowContent,
          rowDuration, rowSum, rowThumbnail, rowTitle, thumbnailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VideoSelectionRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // Inflating with parent but without attaching gives the row the parent's layout params and
    // returns the row root. addView then attaches it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_video_selection, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
