/*
 * Wraps the playlist tab layout: inflate builds it unattached, adds it to parent only on request,
 * then bind looks up the loading view and the list by id. bind checks loadingView before
 * recyclerView and throws a NullPointerException naming the first id it cannot find. The root is
 * cast to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.common.widget.view.loading.LoadingView;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one playlist's tab of videos: the list and the loading view over it.
 */
public final class VideoPlaylistFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LoadingView loadingView;

    public final RecyclerView recyclerView;

    private VideoPlaylistFragmentBinding(FrameLayout rootView, LoadingView loadingView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoPlaylistFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that bind sees the same root either way; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.video_playlist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoPlaylistFragmentBinding bind(final View rootView) {
        int id;
        // A break skips the return, so reaching the lines after this block means id holds the
        // missing child's id.
        missingId: {
            id = R.id.loadingView;
            final LoadingView loadingView = ViewBindings.<LoadingView>findChildViewById(rootView, R.id.loadingView);
            if (loadingView == null)  break missingId;

            id = R.id.recyclerView;
            final RecyclerView recyclerView = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null)  break missingId;
            return new VideoPlaylistFragmentBinding((FrameLayout)rootView, loadingView, recyclerView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
