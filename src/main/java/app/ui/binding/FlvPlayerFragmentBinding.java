package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mobile.video.gvplayer.R;

import io.vov.vitamio.widget.VideoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding whose root FrameLayout doubles as playerContainer, so videoView is the only child looked
 * up.
 */
public final class FlvPlayerFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout playerContainer;

    public final VideoView videoView;

    private FlvPlayerFragmentBinding(FrameLayout rootView, FrameLayout playerContainer,
            VideoView videoView) {
        this.rootView = rootView;
        this.playerContainer = playerContainer;
        this.videoView = videoView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FlvPlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView after inflate, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.flv_player_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlvPlayerFragmentBinding bind(final View rootView) {
        // The root type is checked before the lookup, so a wrong root fails with
        // ClassCastException first.
        final FrameLayout playerContainer = (FrameLayout) rootView;
        int id;
        missingId: {
            id = R.id.videoView;
            final VideoView videoView = ViewBindings.<VideoView>findChildViewById(rootView, R.id.videoView);
            if (videoView == null)  break missingId;
            return new FlvPlayerFragmentBinding((FrameLayout)rootView, playerContainer, videoView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
