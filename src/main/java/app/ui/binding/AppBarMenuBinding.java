/*
 * Binds an already-inflated app bar view tree, whose root is an AppBarLayout, to typed references
 * for five ImageView menu icons and a MaterialToolbar. The static bind method looks up each view
 * by resource id in a fixed order. It calls the private constructor only when every lookup
 * succeeds, so a returned instance never holds a null view. No inflate method exists here, so
 * callers pass a view that was inflated elsewhere, such as a subtree found by a parent binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarMenuBinding implements ViewBinding {
    /**
     * Holds the same object that bind received, kept with its concrete type so getRoot needs no
     * cast.
     */
    private final AppBarLayout rootView;

    public final ImageView addMenu;

    public final ImageView deleteMenu;

    public final ImageView doneMenu;

    public final ImageView saveMenu;

    public final ImageView sortMenu;

    public final MaterialToolbar toolbar;

    private AppBarMenuBinding(AppBarLayout rootView, ImageView addMenu, ImageView deleteMenu,
            ImageView doneMenu, ImageView saveMenu, ImageView sortMenu, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addMenu = addMenu;
        this.deleteMenu = deleteMenu;
        this.doneMenu = doneMenu;
        this.saveMenu = saveMenu;
        this.sortMenu = sortMenu;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static AppBarMenuBinding bind(final View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still naming
        // that lookup. For example, if menuAdd is found but menuDelete is not, id holds
        // R.id.menuDelete when the break runs and the message names that resource; the later views
        // are never searched.
        missingId: {
            id = R.id.menuAdd;
            final ImageView addMenu = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuAdd);
            if (addMenu == null)  break missingId;

            id = R.id.menuDelete;
            final ImageView deleteMenu = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuDelete);
            if (deleteMenu == null)  break missingId;

            id = R.id.menuDone;
            final ImageView doneMenu = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuDone);
            if (doneMenu == null)  break missingId;

            id = R.id.menuSave;
            final ImageView saveMenu = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuSave);
            if (saveMenu == null)  break missingId;

            id = R.id.menuSort;
            final ImageView sortMenu = ViewBindings.<ImageView>findChildViewById(rootView, R.id.menuSort);
            if (sortMenu == null)  break missingId;

            id = R.id.toolbar;
            final MaterialToolbar toolbar = ViewBindings.<MaterialToolbar>findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null)  break missingId;
            // The cast throws ClassCastException if the root is not an AppBarLayout, and this is
            // reached only after all six children were found.
            return new AppBarMenuBinding((AppBarLayout)rootView, addMenu, deleteMenu, doneMenu, saveMenu, sortMenu, toolbar);
        }
        // Reached only through a break, and turns the numeric id left by the failed lookup into
        // its resource name for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
