/*
 * Binds an inflated app bar whose root is an AppBarLayout to a done-menu ImageView, an AppCompat
 * SearchView and a MaterialToolbar. bind looks these up below the root one after another and
 * builds the binding only when all three exist. Otherwise it throws a NullPointerException naming
 * the first id that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarSearchBinding implements ViewBinding {
    private final AppBarLayout rootView;

    public final ImageView doneMenu;

    public final SearchView searchView;

    public final MaterialToolbar toolbar;

    private AppBarSearchBinding(AppBarLayout rootView, ImageView doneMenu, SearchView searchView,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.doneMenu = doneMenu;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static AppBarSearchBinding bind(final View rootView) {
        int id;
        // id is reassigned before each lookup so that, on break, it names the view that failed;
        // the views after it are never searched.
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
            // The root cast comes last, so a missing child is reported before a wrong root type
            // would raise ClassCastException.
            return new AppBarSearchBinding((AppBarLayout)rootView, doneMenu, searchView, toolbar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
