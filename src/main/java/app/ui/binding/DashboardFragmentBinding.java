/*
 * Inflates the dashboard_fragment layout, or binds an existing tree rooted at a CoordinatorLayout,
 * and exposes a nested app bar binding, a content ConstraintLayout, a LoadingView, a tab divider,
 * a TabLayout and a ViewPager2. inflate creates the tree without attaching it, optionally adds it
 * to the parent, and hands it to bind. bind resolves the views in a fixed order and delegates the
 * app bar subtree to AppBarBinding.bind. It constructs the binding only when every required view
 * is present; a missing one produces a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mobile.common.widget.view.loading.LoadingView;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Built from the view found under R.id.appBarLayout, so its own fields come from that subtree.
     */
    public final AppBarBinding appBarBinding;

    public final ConstraintLayout contentLayout;

    /**
     * The same object as the private root, exposed publicly under this name.
     */
    public final CoordinatorLayout coordinator;

    public final LoadingView loadingView;

    public final View tabDivider;

    public final TabLayout tabs;

    public final ViewPager2 viewPager;

    private DashboardFragmentBinding(CoordinatorLayout rootView, AppBarBinding appBarBinding,
            ConstraintLayout contentLayout, CoordinatorLayout coordinator, LoadingView loadingView,
            View tabDivider, TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarBinding = appBarBinding;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.loadingView = loadingView;
        this.tabDivider = tabDivider;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static DashboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater derive layout params from it,
        // and attaching is then done by hand with addView. When attachToParent is true the parent
        // must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DashboardFragmentBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            final View appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null)  break missingId;
            // The nested bind runs before the remaining lookups, so a view missing inside the app
            // bar layout surfaces from AppBarBinding before content, tabs or pager are checked
            // here; nothing here catches what it throws.
            final AppBarBinding appBarBinding = AppBarBinding.bind(appBarLayout);

            id = R.id.content;
            final ConstraintLayout contentLayout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.content);
            if (contentLayout == null)  break missingId;
            // The root cast is not a lookup and leaves id at R.id.content. A root that is not a
            // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
            final CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.loadingView;
            final LoadingView loadingView = ViewBindings.<LoadingView>findChildViewById(rootView, R.id.loadingView);
            if (loadingView == null)  break missingId;

            id = R.id.tabDivider;
            final View tabDivider = ViewBindings.findChildViewById(rootView, R.id.tabDivider);
            if (tabDivider == null)  break missingId;

            id = R.id.tabs;
            final TabLayout tabs = ViewBindings.<TabLayout>findChildViewById(rootView, R.id.tabs);
            if (tabs == null)  break missingId;

            id = R.id.viewPager;
            final ViewPager2 viewPager = ViewBindings.<ViewPager2>findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null)  break missingId;
            return new DashboardFragmentBinding((CoordinatorLayout)rootView, appBarBinding, contentLayout, coordinator, loadingView, tabDivider, tabs, viewPager);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
