/*
 * Binds the private_folder_fragment layout: an app bar, a toolbar, four menu image views and a
 * RecyclerView inside a CoordinatorLayout root. bind checks seven child ids in a fixed order and
 * throws on the first one absent, and inflate creates the view tree and hands it to bind. The root
 * is stored twice, once as rootView and once as rvContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.private_folder_fragment.
 */
public final class PrivateFolderFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarCollapse;

  public final ImageView menuAdd;

  public final ImageView menuDelete;

  public final ImageView menuDone;

  public final ImageView menuSave;

  public final RecyclerView rv;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so this
   * field needs no id lookup.
   */
  public final CoordinatorLayout rvContainer;

  public final MaterialToolbar toolbar;

  private PrivateFolderFragmentBinding(CoordinatorLayout rootView,
      AppBarLayout appBarCollapse, ImageView menuAdd,
      ImageView menuDelete, ImageView menuDone, ImageView menuSave,
      RecyclerView rv, CoordinatorLayout rvContainer,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarCollapse = appBarCollapse;
    this.menuAdd = menuAdd;
    this.menuDelete = menuDelete;
    this.menuDone = menuDone;
    this.menuSave = menuSave;
    this.rv = rv;
    this.rvContainer = rvContainer;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Order of checks is appBarCollapse, menuAdd, menuDelete, menuDone, menuSave, rv, then toolbar.
   * When several are absent, only the first in this order is named in the exception.
   */
  public static PrivateFolderFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarCollapse;
      AppBarLayout appBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapse == null) {
        break missingId;
      }

      id = R.id.menuAdd;
      ImageView menuAdd = ViewBindings.findChildViewById(rootView, id);
      if (menuAdd == null) {
        break missingId;
      }

      id = R.id.menuDelete;
      ImageView menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.menuDone;
      ImageView menuDone = ViewBindings.findChildViewById(rootView, id);
      if (menuDone == null) {
        break missingId;
      }

      id = R.id.menuSave;
      ImageView menuSave = ViewBindings.findChildViewById(rootView, id);
      if (menuSave == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This cast sits before the toolbar lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException here even if toolbar is also missing.
      CoordinatorLayout rvContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PrivateFolderFragmentBinding((CoordinatorLayout) rootView, appBarCollapse, menuAdd,
          menuDelete, menuDone, menuSave, rv, rvContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PrivateFolderFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // The view is inflated against parent without attaching, so layout params come from parent
    // while root stays the inflated tree passed to bind.
    View root = inflater.inflate(R.layout.private_folder_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
