/*
 * Inflates playlist_fragment, or binds an existing tree rooted at a CoordinatorLayout, and exposes
 * a nested app bar binding, a content ConstraintLayout, a LoadingView, a FloatingActionButton, a
 * tab divider, a TabLayout and a ViewPager2. inflate builds the tree, optionally attaches it, and
 * passes it to bind. bind resolves the app bar subtree through AppBarBinding.bind, then the
 * remaining children in order. It throws a NullPointerException naming the first missing id rather
 * than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mobile.common.widget.view.loading.LoadingView;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaylistFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Built by AppBarBinding.bind from the view found under R.id.appBarLayout.
     */
    public final AppBarBinding appBarBinding;

    public final ConstraintLayout contentLayout;

    public final LoadingView loadingView;

    /**
     * Looked up under R.id.managePlaylist; bind fails if this button is absent from the layout.
     */
    public final FloatingActionButton managePlaylist;

    /**
     * The same CoordinatorLayout as the private root, exposed publicly under this name.
     */
    public final CoordinatorLayout coordinator;

    public final View tabDivider;

    public final TabLayout tabs;

    public final ViewPager2 viewPager;

    private PlaylistFragmentBinding(CoordinatorLayout rootView, AppBarBinding appBarBinding,
            ConstraintLayout contentLayout, LoadingView loadingView,
            FloatingActionButton managePlaylist, CoordinatorLayout coordinator, View tabDivider,
            TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarBinding = appBarBinding;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.managePlaylist = managePlaylist;
        this.coordinator = coordinator;
        this.tabDivider = tabDivider;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static PlaylistFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated with the parent supplying layout params but left unattached, then
        // added with addView only when attachToParent is true; that path needs a non-null parent.
        View root = inflater.inflate(R.layout.playlist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlaylistFragmentBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            final View appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null)  break missingId;
            // The nested bind runs first, so any error it raises for a view missing inside the app
            // bar subtree propagates before the content, button and tab views here are checked.
            final AppBarBinding appBarBinding = AppBarBinding.bind(appBarLayout);

            id = R.id.content;
            final ConstraintLayout contentLayout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.content);
            if (contentLayout == null)  break missingId;

            id = R.id.loadingView;
            final LoadingView loadingView = ViewBindings.<LoadingView>findChildViewById(rootView, R.id.loadingView);
            if (loadingView == null)  break missingId;

            id = R.id.managePlaylist;
            final FloatingActionButton managePlaylist = ViewBindings.<FloatingActionButton>findChildViewById(rootView, R.id.managePlaylist);
            if (managePlaylist == null)  break missingId;

            // The root cast sits between lookups and leaves id at R.id.managePlaylist. A root that
            // is not a CoordinatorLayout throws ClassCastException here, after the earlier views
            // were found and before the tab views are checked.
            final CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.tabDivider;
            final View tabDivider = ViewBindings.findChildViewById(rootView, R.id.tabDivider);
            if (tabDivider == null)  break missingId;

            id = R.id.tabs;
            final TabLayout tabs = ViewBindings.<TabLayout>findChildViewById(rootView, R.id.tabs);
            if (tabs == null)  break missingId;

            id = R.id.viewPager;
            final ViewPager2 viewPager = ViewBindings.<ViewPager2>findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null)  break missingId;
            return new PlaylistFragmentBinding((CoordinatorLayout)rootView, appBarBinding, contentLayout, loadingView, managePlaylist, coordinator, tabDivider, tabs, viewPager);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
