/*
 * Gives typed access to the add-to-playlist layout. inflate builds the view tree without attaching
 * it, then hands the root to bind. bind looks up the two required children and wraps them in one
 * holder of final fields. bind can also be called on its own with a view inflated elsewhere.
 * Either path fails with NullPointerException naming the first absent id, and the root must be a
 * CoordinatorLayout.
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

/**
 * Binding for the screen that adds videos to a playlist: a collapsing app bar with search and a
 * done button, over the list of selectable videos.
 */
public final class AddPlaylistFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * This is not a raw view: the included app bar is wrapped in its own binding, so its children
     * are reached through this field.
     */
    public final CollapsingAppBarBinding appBarCollapse;

    public final RecyclerView videoList;

    private AddPlaylistFragmentBinding(CoordinatorLayout rootView,
            CollapsingAppBarBinding appBarCollapse, RecyclerView videoList) {
        this.rootView = rootView;
        this.appBarCollapse = appBarCollapse;
        this.videoList = videoList;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AddPlaylistFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets it supply layout params without adding the view. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.add_playlist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddPlaylistFragmentBinding bind(final View rootView) {
        int id;
        // Any failed lookup breaks straight to the error below. Because id keeps the id being
        // searched, a missing rvVideoList is named in the message, not appBarCollapse.
        missingId: {
            id = R.id.appBarCollapse;
            final View appBarCollapse = ViewBindings.findChildViewById(rootView, R.id.appBarCollapse);
            if (appBarCollapse == null)  break missingId;
            final CollapsingAppBarBinding appBarCollapseBinding = CollapsingAppBarBinding.bind(appBarCollapse);

            id = R.id.rvVideoList;
            final RecyclerView videoList = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.rvVideoList);
            if (videoList == null)  break missingId;
            return new AddPlaylistFragmentBinding((CoordinatorLayout)rootView, appBarCollapseBinding, videoList);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
