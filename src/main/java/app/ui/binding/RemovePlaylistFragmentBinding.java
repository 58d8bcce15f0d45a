/*
 * Binds the remove_playlist_fragment layout, whose CoordinatorLayout root holds an included app
 * bar and a RecyclerView. The included part is found by its own id, passed to
 * AppBarMenuBinding.bind, and the result is kept in appBarInclude. container is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.remove_playlist_fragment.
 */
public final class RemovePlaylistFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarMenuBinding appBarInclude;

  public final RecyclerView rvVideoList;

  public final CoordinatorLayout container;

  private RemovePlaylistFragmentBinding(CoordinatorLayout rootView,
      AppBarMenuBinding appBarInclude, RecyclerView rvVideoList,
      CoordinatorLayout container) {
    this.rootView = rootView;
    this.appBarInclude = appBarInclude;
    this.rvVideoList = rvVideoList;
    this.container = container;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RemovePlaylistFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // The include is looked up by the id appBarCollapse as a plain View, and its null check
      // comes before AppBarMenuBinding.bind, so a missing include is reported with this id.
      id = R.id.appBarCollapse;
      View appBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapse == null) {
        break missingId;
      }
      AppBarMenuBinding appBarInclude = AppBarMenuBinding.bind(appBarCollapse);

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      // container and rootView are the same object; the cast comes after both lookups, so a
      // ClassCastException can only follow a successful search.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      return new RemovePlaylistFragmentBinding((CoordinatorLayout) rootView, appBarInclude,
          rvVideoList, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RemovePlaylistFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.remove_playlist_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
