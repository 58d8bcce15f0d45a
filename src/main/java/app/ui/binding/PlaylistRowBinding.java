/*
 * Holds typed references to the four child views of the row_playlist layout. Both entry points end
 * in bind: inflate builds the row, and bind finds each child and fails on the first one absent, so
 * a returned object never carries a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.row_playlist.
 */
public final class PlaylistRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView actionMenu;

  public final TextView rowContent;

  public final ImageView rowIcon;

  public final TextView rowTitle;

  private PlaylistRowBinding(ConstraintLayout rootView, ImageView actionMenu,
      TextView rowContent, ImageView rowIcon, TextView rowTitle) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.rowContent = rowContent;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id keeps the last id tried, so breaking out of the labelled block reports exactly the absent
   * view. For example, with actionMenu found but rowContent missing, the message names rowContent
   * and rowIcon is never searched.
   */
  public static PlaylistRowBinding bind(View rootView) {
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

      id = R.id.rowIcon;
      ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      return new PlaylistRowBinding((ConstraintLayout) rootView, actionMenu, rowContent, rowIcon,
          rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PlaylistRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false so the parent's layout params apply but the call returns the
    // row itself, not parent. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_playlist, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
