/*
 * Binds the subtitle_fragment layout: a CoordinatorLayout root holding an app bar, a toolbar, menu
 * icons, a scrolling area and rows for text colour, text size and background. inflate inflates the
 * layout detached, attaches the root to parent only on request, and delegates to bind. bind finds
 * each child by id in constructor order inside one labeled block; the first null result breaks
 * out, and the id held at that moment is reported by name in a NullPointerException. Unlike the
 * settings binding, the app bar stays a plain AppBarLayout and the toolbar is looked up from the
 * root like any other child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mobile.video.gvplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubtitleFragmentBinding implements ViewBinding {
    /**
     * Same object as rootView; both come from the view given to bind.
     */
    private final CoordinatorLayout root;
    public final AppBarLayout appBarCollapse;
    public final LinearLayout backgroundLayout;
    /**
     * Typed as CircleImageView, so the layout must use that widget at this id or the cast in bind
     * throws ClassCastException.
     */
    public final CircleImageView backgroundValue;
    /**
     * Four menu icons looked up one after another in bind; any one absent stops binding and names
     * that id.
     */
    public final ImageView menuAdd;
    public final ImageView menuDelete;
    public final ImageView menuDone;
    public final ImageView menuSave;
    public final ConstraintLayout premiumLayout;
    public final NestedScrollView rv;
    public final CoordinatorLayout rootView;
    public final AppCompatTextView subtitleText;
    public final LinearLayout textColorLayout;
    public final ImageView textColorValue;
    public final LinearLayout textSizeLayout;
    public final TextView textSizeValue;
    public final MaterialToolbar toolbar;
    /**
     * Private; bind is the only caller and passes non-null views, with root and rootView set to
     * the same CoordinatorLayout.
     */
    private SubtitleFragmentBinding(CoordinatorLayout root, AppBarLayout appBarCollapse,
            LinearLayout backgroundLayout, CircleImageView backgroundValue, ImageView menuAdd,
            ImageView menuDelete, ImageView menuDone, ImageView menuSave,
            ConstraintLayout premiumLayout, NestedScrollView rv, CoordinatorLayout rootView,
            AppCompatTextView subtitleText, LinearLayout textColorLayout, ImageView textColorValue,
            LinearLayout textSizeLayout, TextView textSizeValue, MaterialToolbar toolbar) {
        this.root = root;
        this.appBarCollapse = appBarCollapse;
        this.backgroundLayout = backgroundLayout;
        this.backgroundValue = backgroundValue;
        this.menuAdd = menuAdd;
        this.menuDelete = menuDelete;
        this.menuDone = menuDone;
        this.menuSave = menuSave;
        this.premiumLayout = premiumLayout;
        this.rv = rv;
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.textColorLayout = textColorLayout;
        this.textColorValue = textColorValue;
        this.textSizeLayout = textSizeLayout;
        this.textSizeValue = textSizeValue;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root narrowed to CoordinatorLayout, so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the new root while still using
     * parent for layout parameters; because attaching happens by hand afterwards, parent must be
     * non-null whenever attachToParent is true.
     */
    public static SubtitleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(R.layout.subtitle_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a layout missing a required child leaves the root attached to
        // parent when the exception is thrown.
        return SubtitleFragmentBinding.bind(root);
    }

    /**
     * Lookups use ViewBindings.findChildViewById, which searches the descendants of rootView, so
     * nested views are found.
     */
    public static SubtitleFragmentBinding bind(View rootView) {
        // Tracks the id being looked up so the exception after the block names exactly the missing
        // view.
        int id;
        // Success returns from inside this labeled block, so the statements after it run only when
        // a lookup breaks out.
        missingId: {
            id = R.id.appBarCollapse;
            final AppBarLayout appBarCollapse = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarCollapse == null) {
                break missingId;
            }
            id = R.id.backgroundLayout;
            final LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }
            id = R.id.backgroundValue;
            final CircleImageView backgroundValue = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundValue == null) {
                break missingId;
            }
            id = R.id.menuAdd;
            final ImageView menuAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuAdd == null) {
                break missingId;
            }
            id = R.id.menuDelete;
            final ImageView menuDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuDelete == null) {
                break missingId;
            }
            id = R.id.menuDone;
            final ImageView menuDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuDone == null) {
                break missingId;
            }
            id = R.id.menuSave;
            final ImageView menuSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuSave == null) {
                break missingId;
            }
            id = R.id.premiumLayout;
            final ConstraintLayout premiumLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (premiumLayout == null) {
                break missingId;
            }
            id = R.id.rv;
            final NestedScrollView rv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            // Casting here, before subtitleText, means a wrong root type throws ClassCastException
            // only after the first nine views were all found.
            final CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;
            id = R.id.subtitleText;
            final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.textColorLayout;
            final LinearLayout textColorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textColorLayout == null) {
                break missingId;
            }
            id = R.id.textColorValue;
            final ImageView textColorValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (textColorValue == null) {
                break missingId;
            }
            id = R.id.textSizeLayout;
            final LinearLayout textSizeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textSizeLayout == null) {
                break missingId;
            }
            id = R.id.textSizeValue;
            final TextView textSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSizeValue == null) {
                break missingId;
            }
            // Last lookup; for example, if only the toolbar is missing, every earlier check
            // passes, id equals the toolbar id at the break, and the message names that resource.
            id = R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new SubtitleFragmentBinding((CoordinatorLayout) rootView, appBarCollapse,
                    backgroundLayout, backgroundValue, menuAdd, menuDelete, menuDone, menuSave,
                    premiumLayout, rv, rootView2, subtitleText, textColorLayout, textColorValue,
                    textSizeLayout, textSizeValue, toolbar);
        }
        // getResourceName converts the numeric id into its full resource name; only the first
        // missing view is reported.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
