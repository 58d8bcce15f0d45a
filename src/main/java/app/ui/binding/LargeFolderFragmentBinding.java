/*
 * Inflates large_folder_fragment, or binds an existing tree rooted at a CoordinatorLayout, and
 * exposes the collapsing app bar as a nested CollapsingAppBarBinding plus a RecyclerView for the
 * video list. bind first finds and binds the view with id appBarCollapse, then checks for
 * rvVideoList. If either is absent it throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LargeFolderFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Its fields come from the subtree under R.id.appBarCollapse. That subtree's root must be an
     * AppBarLayout, or CollapsingAppBarBinding.bind throws ClassCastException.
     */
    public final CollapsingAppBarBinding appBarCollapse;

    public final CoordinatorLayout coordinator;

    public final RecyclerView videoList;

    private LargeFolderFragmentBinding(CoordinatorLayout rootView, CollapsingAppBarBinding appBar,
            CoordinatorLayout coordinator, RecyclerView videoList) {
        this.rootView = rootView;
        this.appBarCollapse = appBar;
        this.coordinator = coordinator;
        this.videoList = videoList;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static LargeFolderFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The tree is inflated with the parent for layout params but not attached, and is added by
        // hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.large_folder_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LargeFolderFragmentBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.appBarCollapse;
            final View appBarCollapse = ViewBindings.findChildViewById(rootView, R.id.appBarCollapse);
            if (appBarCollapse == null)  break missingId;
            // Failures inside the nested bind, such as a missing search view, propagate from here
            // uncaught, before the video list is checked.
            final CollapsingAppBarBinding appBar = CollapsingAppBarBinding.bind(appBarCollapse);

            // Casting the root leaves id at R.id.appBarCollapse, and a root of the wrong type
            // fails here with ClassCastException.
            final CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.rvVideoList;
            final RecyclerView videoList = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.rvVideoList);
            if (videoList == null)  break missingId;
            return new LargeFolderFragmentBinding((CoordinatorLayout)rootView, appBar, coordinator, videoList);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
