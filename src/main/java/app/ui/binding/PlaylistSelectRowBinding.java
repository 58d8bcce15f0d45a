/*
 * Binds the four child views of the row_playlist_select layout into public final fields, with the
 * same view ids and types as the plain playlist row. Callers get an instance from bind on an
 * existing row, or from inflate, which creates the row and then delegates to bind.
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
 * ViewBinding for view R.layout.row_playlist_select.
 */
public final class PlaylistSelectRowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView actionMenu;

  public final TextView rowContent;

  public final ImageView rowIcon;

  public final TextView rowTitle;

  private PlaylistSelectRowBinding(ConstraintLayout rootView,
      ImageView actionMenu, TextView rowContent, ImageView rowIcon,
      TextView rowTitle) {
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

  public static PlaylistSelectRowBinding bind(View rootView) {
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

      // The root cast happens after all four lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only once every child was found.
      return new PlaylistSelectRowBinding((ConstraintLayout) rootView, actionMenu, rowContent,
          rowIcon, rowTitle);
    }
    // Reached only through a break; getResourceName renders id in package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PlaylistSelectRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.row_playlist_select, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
