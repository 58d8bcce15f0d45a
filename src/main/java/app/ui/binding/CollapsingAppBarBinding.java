/*
 * Binds an inflated app bar whose root is an AppBarLayout to its done icon, SearchView,
 * MaterialToolbar and CollapsingToolbarLayout. It also exposes the root itself as appBarLayout,
 * which is obtained by casting rather than by lookup. bind checks the four children in order and
 * throws a NullPointerException naming the first absent id instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollapsingAppBarBinding implements ViewBinding {
    private final AppBarLayout rootView;

    /**
     * Holds the same object as rootView; this field is public, while rootView is private and
     * reached through getRoot.
     */
    public final AppBarLayout appBarLayout;

    public final ImageView doneMenu;

    public final SearchView searchView;

    public final MaterialToolbar toolbar;

    public final CollapsingToolbarLayout collapsingToolbar;

    private CollapsingAppBarBinding(AppBarLayout rootView, AppBarLayout appBarLayout,
            ImageView doneMenu, SearchView searchView, MaterialToolbar toolbar,
            CollapsingToolbarLayout collapsingToolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.doneMenu = doneMenu;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static CollapsingAppBarBinding bind(final View rootView) {
        // The root is cast because ViewBindings.findChildViewById searches only below the view it
        // is given and would not match the root itself. Casting before any lookup means a root of
        // the wrong type fails with ClassCastException before any missing child is reported.
        final AppBarLayout appBarLayout = (AppBarLayout) rootView;
        int id;
        missingId: {
            id = R.id.menuDone;
            final ImageView doneMenu = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuDone);
            if (doneMenu == null)  break missingId;

            id = R.id.searchView;
            final SearchView searchView = ViewBindings.<SearchView>findChildViewById(rootView, R.id.searchView);
            if (searchView == null)  break missingId;

            id = R.id.toolbar;
            final MaterialToolbar toolbar = ViewBindings.<MaterialToolbar>findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null)  break missingId;

            // The collapsing layout is looked up under the id toolbarLayout, not under a name
            // matching its field.
            id = R.id.toolbarLayout;
            final CollapsingToolbarLayout collapsingToolbar = ViewBindings.<CollapsingToolbarLayout>findChildViewById(rootView, R.id.toolbarLayout);
            if (collapsingToolbar == null)  break missingId;
            return new CollapsingAppBarBinding((AppBarLayout)rootView, appBarLayout, doneMenu, searchView, toolbar, collapsingToolbar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
