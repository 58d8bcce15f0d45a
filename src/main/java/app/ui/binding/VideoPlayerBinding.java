/*
 * Gives typed handles to the main player screen: inflate builds the layout unattached and passes
 * the root to bind. bind resolves fourteen required children and hands them, with the root, to the
 * private constructor in one step. Lookups run in alphabetical order of id, and each sets id
 * first, so a NullPointerException names the first absent view and the rest are not checked. Every
 * child is searched from the root, so views nested inside the slide-up panel are reached without
 * going through slidingLayout. The root must be a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.common.module.slideuppanel.SlidingUpPanelLayout;
import com.mobile.oneui.presentation.feature.exodoubletap.DoubleTapPlayerView;
import com.mobile.oneui.presentation.feature.exodoubletap.YouTubeOverlay;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the main activity (OneUIActivity, VideoPlayerActivity): the bottom navigation, the
 * slide-up panel over the nav host, and in the panel the player box with its double-tap overlay,
 * gesture indicator and loading view, the mini player's title and buttons, and the queue.
 */
public final class VideoPlayerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView closeButton;

    public final ImageView gestureIcon;

    public final LinearLayout gestureLayout;

    public final TextView gestureText;

    /**
     * Typed as a ProgressBar, so the view under this id must be a ProgressBar or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    public final ProgressBar loadingViewContainer;

    public final BottomNavigationView navView;

    public final ImageView playButton;

    public final FrameLayout playerContainer;

    /**
     * This player view and the overlay field below are custom types from other packages. bind only
     * locates them and sets up no link between them.
     */
    public final DoubleTapPlayerView playerView;

    public final RecyclerView recyclerView;

    /**
     * Found by id like the other children; bind neither reads nor changes any panel state.
     */
    public final SlidingUpPanelLayout slidingLayout;

    public final TextView titleView;

    public final LinearLayout topLayout;

    public final YouTubeOverlay youTubeOverlay;

    private VideoPlayerBinding(FrameLayout rootView, ImageView closeButton, ImageView gestureIcon,
            LinearLayout gestureLayout, TextView gestureText, ProgressBar loadingViewContainer,
            BottomNavigationView navView, ImageView playButton, FrameLayout playerContainer,
            DoubleTapPlayerView playerView, RecyclerView recyclerView,
            SlidingUpPanelLayout slidingLayout, TextView titleView, LinearLayout topLayout,
            YouTubeOverlay youTubeOverlay) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.gestureIcon = gestureIcon;
        this.gestureLayout = gestureLayout;
        this.gestureText = gestureText;
        this.loadingViewContainer = loadingViewContainer;
        this.navView = navView;
        this.playButton = playButton;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.slidingLayout = slidingLayout;
        this.titleView = titleView;
        this.topLayout = topLayout;
        this.youTubeOverlay = youTubeOverlay;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params. When attachToParent is true it must be non-null,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoPlayerBinding bind(final View rootView) {
        int id;
        // A failed lookup breaks out here and skips the constructor. For example, if the layout
        // lacked navView, the five lookups before it succeed, id is left at navView, and the eight
        // lookups after it never run.
        missingId: {
            id = R.id.closeButton;
            final ImageView closeButton = ViewBindings.<ImageView>findChildViewById(rootView, R.id.closeButton);
            if (closeButton == null)  break missingId;

            id = R.id.gestureIcon;
            final ImageView gestureIcon = ViewBindings.<ImageView>findChildViewById(rootView, R.id.gestureIcon);
            if (gestureIcon == null)  break missingId;

            // gestureIcon, gestureLayout and gestureText are checked one by one. Having
            // gestureLayout alone does not satisfy the other two.
            id = R.id.gestureLayout;
            final LinearLayout gestureLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.gestureLayout);
            if (gestureLayout == null)  break missingId;

            id = R.id.gestureText;
            final TextView gestureText = ViewBindings.<TextView>findChildViewById(rootView, R.id.gestureText);
            if (gestureText == null)  break missingId;

            id = R.id.loadingViewContainer;
            final ProgressBar loadingViewContainer = ViewBindings.<ProgressBar>findChildViewById(rootView, R.id.loadingViewContainer);
            if (loadingViewContainer == null)  break missingId;

            id = R.id.navView;
            final BottomNavigationView navView = ViewBindings.<BottomNavigationView>findChildViewById(rootView, R.id.navView);
            if (navView == null)  break missingId;

            id = R.id.playButton;
            final ImageView playButton = ViewBindings.<ImageView>findChildViewById(rootView, R.id.playButton);
            if (playButton == null)  break missingId;

            id = R.id.playerContainer;
            final FrameLayout playerContainer = ViewBindings.<FrameLayout>findChildViewById(rootView, R.id.playerContainer);
            if (playerContainer == null)  break missingId;

            id = R.id.playerView;
            final DoubleTapPlayerView playerView = ViewBindings.<DoubleTapPlayerView>findChildViewById(rootView, R.id.playerView);
            if (playerView == null)  break missingId;

            // Other bindings also use the id recyclerView. Each binding searches only below its
            // own root, so this field gets the list inside this layout.
            id = R.id.recyclerView;
            final RecyclerView recyclerView = ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null)  break missingId;

            id = R.id.slidingLayout;
            final SlidingUpPanelLayout slidingLayout = ViewBindings.<SlidingUpPanelLayout>findChildViewById(rootView, R.id.slidingLayout);
            if (slidingLayout == null)  break missingId;

            id = R.id.titleView;
            final TextView titleView = ViewBindings.<TextView>findChildViewById(rootView, R.id.titleView);
            if (titleView == null)  break missingId;

            id = R.id.topLayout;
            final LinearLayout topLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.topLayout);
            if (topLayout == null)  break missingId;

            id = R.id.youTubeOverlay;
            final YouTubeOverlay youTubeOverlay = ViewBindings.<YouTubeOverlay>findChildViewById(rootView, R.id.youTubeOverlay);
            if (youTubeOverlay == null)  break missingId;
            // Reached only when all fourteen lookups succeeded, so every public field of a
            // returned binding is non-null.
            return new VideoPlayerBinding((FrameLayout)rootView, closeButton, gestureIcon,
                    gestureLayout, gestureText, loadingViewContainer, navView, playButton,
                    playerContainer, playerView, recyclerView, slidingLayout, titleView, topLayout,
                    youTubeOverlay);
        }
        // getResourceName returns the id's full resource name in package:type/entry form, which is
        // appended to the message. It throws Resources.NotFoundException if the id has no name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
