/*
 * Binds the search_video_fragment layout: a CoordinatorLayout root with an included search app
 * bar, a LoadingView and a RecyclerView. bind wraps the view found under appBarCollapse with
 * AppBarSearchBinding and stores that nested binding in the field appBarCollapse, while the
 * constructor parameter for it is named appBarInclude.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.widget.view.loading.LoadingView;
import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.search_video_fragment.
 */
public final class SearchVideoFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested AppBarSearchBinding, not the raw View found under the same id.
   */
  public final AppBarSearchBinding appBarCollapse;

  public final CoordinatorLayout container;

  public final LoadingView loadingView;

  public final RecyclerView rvVideoList;

  private SearchVideoFragmentBinding(CoordinatorLayout rootView,
      AppBarSearchBinding appBarInclude, CoordinatorLayout container,
      LoadingView loadingView, RecyclerView rvVideoList) {
    this.rootView = rootView;
    this.appBarCollapse = appBarInclude;
    this.container = container;
    this.loadingView = loadingView;
    this.rvVideoList = rvVideoList;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run appBarCollapse, loadingView, then rvVideoList. id is reassigned before each, so
   * the exception built after the labelled block names whichever lookup broke out.
   */
  public static SearchVideoFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarCollapse;
      View appBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (appBarCollapse == null) {
        break missingId;
      }
      AppBarSearchBinding appBarInclude = AppBarSearchBinding.bind(appBarCollapse);

      // Casting the root here, before loadingView is searched, means a root that is not a
      // CoordinatorLayout throws ClassCastException even when later children are missing.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      return new SearchVideoFragmentBinding((CoordinatorLayout) rootView, appBarInclude, container,
          loadingView, rvVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchVideoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // Inflating against parent with attachToRoot false keeps root as the layout's own top view;
    // attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.search_video_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
