/*
 * Inflates mange_playlist_dialog_fragment, or binds an existing tree rooted at a ConstraintLayout,
 * and exposes an action LinearLayout, a RecyclerView and a title TextView. bind looks them up in
 * the order containerAction, rvPlaylist, title and returns a binding only when all three are
 * found. Otherwise it throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ManagePlaylistDialogFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Field names differ from their ids: actionContainer comes from R.id.containerAction, and
     * playlistRecycler comes from R.id.rvPlaylist.
     */
    public final LinearLayout actionContainer;

    public final RecyclerView playlistRecycler;

    public final TextView title;

    private ManagePlaylistDialogFragmentBinding(ConstraintLayout rootView,
            LinearLayout actionContainer, RecyclerView playlistRecycler, TextView title) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.playlistRecycler = playlistRecycler;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ManagePlaylistDialogFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent without attaching, then added by hand only
        // when attachToParent is true; a null parent is acceptable only when it is false.
        View root = inflater.inflate(R.layout.mange_playlist_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ManagePlaylistDialogFragmentBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.containerAction;
            final LinearLayout actionContainer = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.containerAction);
            if (actionContainer == null)  break missingId;

            id = R.id.rvPlaylist;
            final RecyclerView playlistRecycler = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.rvPlaylist);
            if (playlistRecycler == null)  break missingId;

            id = R.id.title;
            final TextView title = ViewBindings.<TextView>findChildViewById(rootView, R.id.title);
            if (title == null)  break missingId;
            // The ConstraintLayout cast comes last, so missing children are reported first. For
            // example, if only title is missing, id holds R.id.title at the break and the
            // exception message names that resource.
            return new ManagePlaylistDialogFragmentBinding((ConstraintLayout)rootView, actionContainer, playlistRecycler, title);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
