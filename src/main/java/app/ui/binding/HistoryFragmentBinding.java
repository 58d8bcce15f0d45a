/*
 * Inflates the history_fragment layout, or binds an existing tree rooted at a CoordinatorLayout,
 * into typed references for a nested app bar binding, a content ConstraintLayout, a LoadingView, a
 * tab divider, a TabLayout and a ViewPager2. inflate produces the tree and passes it to bind,
 * which resolves each view in a fixed order. bind returns a binding only if all of them are
 * present and otherwise throws a NullPointerException naming the first missing resource id.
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

public final class HistoryFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Wraps the subtree found under R.id.appBarLayout, with its views resolved by
     * AppBarBinding.bind.
     */
    public final AppBarBinding appBarBinding;

    public final ConstraintLayout contentLayout;

    /**
     * Refers to the same CoordinatorLayout as the private rootView that getRoot returns.
     */
    public final CoordinatorLayout coordinator;

    public final LoadingView loadingView;

    public final View tabDivider;

    public final TabLayout tabs;

    public final ViewPager2 viewPager;

    private HistoryFragmentBinding(CoordinatorLayout rootView, AppBarBinding appBarBinding,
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

    public static HistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against the parent without attaching it, so layout params come
        // from the parent, and addView then attaches it only on request. A null parent works only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.history_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryFragmentBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            final View appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null)  break missingId;
            // Binding the nested app bar first means any failure inside that subtree propagates
            // from here before the content, loading, tab and pager views are searched.
            final AppBarBinding appBarBinding = AppBarBinding.bind(appBarLayout);

            id = R.id.content;
            final ConstraintLayout contentLayout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.content);
            if (contentLayout == null)  break missingId;
            // This cast leaves id unchanged at R.id.content and throws ClassCastException if the
            // root is not a CoordinatorLayout.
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
            return new HistoryFragmentBinding((CoordinatorLayout)rootView, appBarBinding, contentLayout, coordinator, loadingView, tabDivider, tabs, viewPager);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
