/*
 * Inflates or wraps the popup player layout and looks up its eight child views by id, exposing
 * them as public final fields. inflate always inflates unattached and then adds the root itself
 * only on request, so bind handles both cases alike. bind checks each child in a fixed order and
 * stops at the first one absent, reporting that id's resource name in a NullPointerException, then
 * casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the floating popup player: the player view, a view that takes the drag and tap
 * touches, and the row of controls over them.
 */
public final class VideoPlayerHiltServiceBinding implements ViewBinding {
    /**
     * Returned by getRoot; because bind casts the root, the layout's root must be a FrameLayout.
     */
    private final FrameLayout rootView;

    public final ImageView btnClose;

    public final ImageView btnFullscreen;

    public final ImageView btnNext;

    public final ImageView btnPlayPause;

    public final ImageView btnPrevious;

    public final LinearLayout layoutControls;

    public final StyledPlayerView playerView;

    /**
     * Looked up without a type argument, so a view of any class with this id is accepted.
     */
    public final View viewTouch;

    private VideoPlayerHiltServiceBinding(FrameLayout rootView, ImageView btnClose,
            ImageView btnFullscreen, ImageView btnNext, ImageView btnPlayPause,
            ImageView btnPrevious, LinearLayout layoutControls, StyledPlayerView playerView,
            View viewTouch) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFullscreen = btnFullscreen;
        this.btnNext = btnNext;
        this.btnPlayPause = btnPlayPause;
        this.btnPrevious = btnPrevious;
        this.layoutControls = layoutControls;
        this.playerView = playerView;
        this.viewTouch = viewTouch;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoPlayerHiltServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching while parent still supplies the root's
        // layout params; with attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.video_player_hilt_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoPlayerHiltServiceBinding bind(final View rootView) {
        // Set before each lookup so that, after a break, it holds the id of the child that was not
        // found.
        int id;
        // A failed lookup breaks out of this block and skips the return inside it, so the code
        // after the block runs only when some child is missing.
        missingId: {
            id = R.id.btnClose;
            final ImageView btnClose = ViewBindings.<ImageView>findChildViewById(rootView, R.id.btnClose);
            if (btnClose == null)  break missingId;

            id = R.id.btnFullscreen;
            final ImageView btnFullscreen = ViewBindings.<ImageView>findChildViewById(rootView, R.id.btnFullscreen);
            if (btnFullscreen == null)  break missingId;

            id = R.id.btnNext;
            final ImageView btnNext = ViewBindings.<ImageView>findChildViewById(rootView, R.id.btnNext);
            if (btnNext == null)  break missingId;

            id = R.id.btnPlayPause;
            final ImageView btnPlayPause = ViewBindings.<ImageView>findChildViewById(rootView, R.id.btnPlayPause);
            if (btnPlayPause == null)  break missingId;

            id = R.id.btnPrevious;
            final ImageView btnPrevious = ViewBindings.<ImageView>findChildViewById(rootView, R.id.btnPrevious);
            if (btnPrevious == null)  break missingId;

            id = R.id.layoutControls;
            final LinearLayout layoutControls = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.layoutControls);
            if (layoutControls == null)  break missingId;

            id = R.id.playerView;
            final StyledPlayerView playerView = ViewBindings.<StyledPlayerView>findChildViewById(rootView, R.id.playerView);
            if (playerView == null)  break missingId;

            id = R.id.viewTouch;
            final View viewTouch = ViewBindings.findChildViewById(rootView, R.id.viewTouch);
            if (viewTouch == null)  break missingId;
            // Runs only after all eight children were found; a root that is not a FrameLayout
            // still fails here with ClassCastException.
            return new VideoPlayerHiltServiceBinding((FrameLayout)rootView, btnClose, btnFullscreen,
                    btnNext, btnPlayPause, btnPrevious, layoutControls, playerView, viewTouch);
        }
        // Turns the numeric id into its readable resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
