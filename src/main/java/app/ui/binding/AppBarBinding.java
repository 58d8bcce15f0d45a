/*
 * Wraps an app bar view that has already been inflated; there is no inflate method, so callers
 * pass in a root they obtained themselves. bind fetches the donate, search and sort icons and then
 * the toolbar, in that order. It returns a holder of final fields, or throws NullPointerException
 * naming the first id it cannot find. The root must be an AppBarLayout, since bind casts it to
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the main screens' app bar (title plus search, sort and donate buttons). The
 * root is itself the AppBarLayout, included under the id appBarLayout.
 */
public final class AppBarBinding implements ViewBinding {
    private final AppBarLayout rootView;

    public final ImageView menuDonate;

    public final ImageView menuSearch;

    public final ImageView menuSort;

    public final MaterialToolbar toolbar;

    private AppBarBinding(AppBarLayout rootView, ImageView menuDonate, ImageView menuSearch,
            ImageView menuSort, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.menuDonate = menuDonate;
        this.menuSearch = menuSearch;
        this.menuSort = menuSort;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static AppBarBinding bind(final View rootView) {
        int id;
        // Each lookup assigns id first. If only menuSort is missing, the search stops there,
        // toolbar is never looked up, and getResourceName turns the sort id into the text of the
        // error.
        missingId: {
            id = R.id.menuDonate;
            final ImageView menuDonate = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuDonate);
            if (menuDonate == null)  break missingId;

            id = R.id.menuSearch;
            final ImageView menuSearch = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuSearch);
            if (menuSearch == null)  break missingId;

            id = R.id.menuSort;
            final ImageView menuSort = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuSort);
            if (menuSort == null)  break missingId;

            id = R.id.toolbar;
            final MaterialToolbar toolbar = ViewBindings.<MaterialToolbar>findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null)  break missingId;
            return new AppBarBinding((AppBarLayout)rootView, menuDonate, menuSearch, menuSort, toolbar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
