/*
 * Wraps the settings screen's inflated view tree and exposes each required child view as a final
 * field, so callers skip repeated id lookups. inflate builds the tree from the settings_fragment
 * layout and hands the new root to bind. bind looks up every child by id inside one labeled block;
 * the first lookup that returns null breaks out, and the id still held in the local variable names
 * that view in the thrown NullPointerException. The included app bar is wrapped in its own
 * AppBarBinding rather than kept as a bare view. Instances are made only through bind, so every
 * public field holds a non-null view once construction succeeds.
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

import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; all view references
 * are final and set once in the private constructor.
 */
public final class SettingsFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree returned by getRoot; bind passes the same CoordinatorLayout here
     * and to the public rootView field, so both refer to one object.
     */
    private final CoordinatorLayout root;
    /**
     * Binding for the included app bar. It is built from the view found under
     * R.id.appBarLayout, not held as a raw view.
     */
    public final AppBarBinding appBarBinding;
    /**
     * Row containers and their value text views come in pairs that share a name prefix, for
     * example autoPlayLayout with autoPlayValue, and bind checks each container before its value
     * view.
     */
    public final LinearLayout autoPlayLayout;
    public final TextView autoPlayValue;
    public final LinearLayout backgroundLayout;
    public final TextView backgroundValue;
    public final LinearLayout displayThemeLayout;
    public final LinearLayout feedbackLayout;
    public final ImageView languageNext;
    /**
     * The large-folder, permission and safe-folder groups each hold an icon, a trailing ImageView,
     * a summary and a title typed as AppCompatTextView. A null result passes the cast in bind
     * untouched, but a found view of another class throws ClassCastException instead of reaching
     * the missing-id error, so these types must match the layout's widgets.
     */
    public final ImageView largeFolderIcon;
    public final ConstraintLayout largeFolderLayout;
    public final ImageView largeFolderNext;
    public final AppCompatTextView largeFolderSum;
    public final AppCompatTextView largeFolderTitle;
    public final LinearLayout pageLayout;
    public final ImageView permissionIcon;
    public final ImageView permissionNext;
    public final AppCompatTextView permissionSum;
    public final AppCompatTextView permissionTitle;
    public final ConstraintLayout premiumLayout;
    public final LinearLayout privacyLayout;
    public final NestedScrollView rv;
    public final ImageView safeFolderIcon;
    public final ConstraintLayout safeFolderLayout;
    public final ImageView safeFolderNext;
    public final AppCompatTextView safeFolderSum;
    public final AppCompatTextView safeFolderTitle;
    /**
     * Holds the same object as root, so code may read either one; changing one constructor
     * assignment without the other would make them diverge.
     */
    public final CoordinatorLayout rootView;
    public final LinearLayout shareLayout;
    public final LinearLayout subtitleLayout;
    public final TextView subtitlePlayValue;
    public final LinearLayout tapToSeekLayout;
    public final TextView tapToSeekValue;
    public final ImageView themeNext;
    public final LinearLayout versionLayout;
    public final TextView versionValue;
    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; arguments arrive in the order bind looks them up, and root and rootView receive the
     * same view.
     */
    private SettingsFragmentBinding(CoordinatorLayout root, AppBarBinding appBarBinding,
            LinearLayout autoPlayLayout, TextView autoPlayValue, LinearLayout backgroundLayout,
            TextView backgroundValue, LinearLayout displayThemeLayout,
            LinearLayout feedbackLayout, ImageView languageNext, ImageView largeFolderIcon,
            ConstraintLayout largeFolderLayout, ImageView largeFolderNext, AppCompatTextView largeFolderSum,
            AppCompatTextView largeFolderTitle, LinearLayout pageLayout, ImageView permissionIcon,
            ImageView permissionNext, AppCompatTextView permissionSum, AppCompatTextView permissionTitle,
            ConstraintLayout premiumLayout, LinearLayout privacyLayout, NestedScrollView rv,
            ImageView safeFolderIcon, ConstraintLayout safeFolderLayout, ImageView safeFolderNext,
            AppCompatTextView safeFolderSum, AppCompatTextView safeFolderTitle, CoordinatorLayout rootView,
            LinearLayout shareLayout, LinearLayout subtitleLayout, TextView subtitlePlayValue,
            LinearLayout tapToSeekLayout, TextView tapToSeekValue, ImageView themeNext,
            LinearLayout versionLayout, TextView versionValue) {
        this.root = root;
        this.appBarBinding = appBarBinding;
        this.autoPlayLayout = autoPlayLayout;
        this.autoPlayValue = autoPlayValue;
        this.backgroundLayout = backgroundLayout;
        this.backgroundValue = backgroundValue;
        this.displayThemeLayout = displayThemeLayout;
        this.feedbackLayout = feedbackLayout;
        this.languageNext = languageNext;
        this.largeFolderIcon = largeFolderIcon;
        this.largeFolderLayout = largeFolderLayout;
        this.largeFolderNext = largeFolderNext;
        this.largeFolderSum = largeFolderSum;
        this.largeFolderTitle = largeFolderTitle;
        this.pageLayout = pageLayout;
        this.permissionIcon = permissionIcon;
        this.permissionNext = permissionNext;
        this.permissionSum = permissionSum;
        this.permissionTitle = permissionTitle;
        this.premiumLayout = premiumLayout;
        this.privacyLayout = privacyLayout;
        this.rv = rv;
        this.safeFolderIcon = safeFolderIcon;
        this.safeFolderLayout = safeFolderLayout;
        this.safeFolderNext = safeFolderNext;
        this.safeFolderSum = safeFolderSum;
        this.safeFolderTitle = safeFolderTitle;
        this.rootView = rootView;
        this.shareLayout = shareLayout;
        this.subtitleLayout = subtitleLayout;
        this.subtitlePlayValue = subtitlePlayValue;
        this.tapToSeekLayout = tapToSeekLayout;
        this.tapToSeekValue = tapToSeekValue;
        this.themeNext = themeNext;
        this.versionLayout = versionLayout;
        this.versionValue = versionValue;
    }

    /**
     * Returns the CoordinatorLayout given to bind, typed narrowly so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false so LayoutInflater returns the new root itself rather than
     * the parent, while parent still supplies layout parameters. When attachToParent is true the
     * root is added to parent afterwards, so parent must then be non-null or addView throws a
     * NullPointerException.
     */
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(R.layout.settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing child view makes this call throw even
        // though the root is already inside parent.
        return SettingsFragmentBinding.bind(root);
    }

    /**
     * rootView must be the root of the settings layout; lookups use
     * ViewBindings.findChildViewById, which searches its descendants, and the root itself is later
     * cast to CoordinatorLayout.
     */
    public static SettingsFragmentBinding bind(View rootView) {
        // Set just before each lookup so that, after a break, it names exactly the view that was
        // not found.
        int id;
        // Labeled block: every failed lookup breaks here and falls to the throw below, while full
        // success returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.appBarLayout;
            final View appBarLayout_ = ViewBindings.findChildViewById(rootView, id);
            // The app bar uses a positive test instead of break; when it is null, control skips
            // the whole nested body and reaches the throw with id still equal to the app bar's id.
            if (appBarLayout_ != null) {
                // AppBarBinding.bind runs on the found view before any row lookup, so anything it
                // throws surfaces ahead of this method's own missing-id error.
                final AppBarBinding appBarBinding = AppBarBinding.bind(appBarLayout_);
                id = R.id.autoPlayLayout;
                final LinearLayout autoPlayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (autoPlayLayout == null) {
                    break missingId;
                }
                id = R.id.autoPlayValue;
                final TextView autoPlayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                // Example: if autoPlayLayout is present but autoPlayValue is absent, id was set to
                // the autoPlayValue id just before the failed lookup, and the message names that
                // resource.
                if (autoPlayValue == null) {
                    break missingId;
                }
                id = R.id.backgroundLayout;
                final LinearLayout backgroundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (backgroundLayout == null) {
                    break missingId;
                }
                id = R.id.backgroundValue;
                final TextView backgroundValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (backgroundValue == null) {
                    break missingId;
                }
                id = R.id.displayThemeLayout;
                final LinearLayout displayThemeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (displayThemeLayout == null) {
                    break missingId;
                }
                id = R.id.feedbackLayout;
                final LinearLayout feedbackLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (feedbackLayout == null) {
                    break missingId;
                }
                id = R.id.languageNext;
                final ImageView languageNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (languageNext == null) {
                    break missingId;
                }
                id = R.id.largeFolderIcon;
                final ImageView largeFolderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (largeFolderIcon == null) {
                    break missingId;
                }
                id = R.id.largeFolderLayout;
                final ConstraintLayout largeFolderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (largeFolderLayout == null) {
                    break missingId;
                }
                id = R.id.largeFolderNext;
                final ImageView largeFolderNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (largeFolderNext == null) {
                    break missingId;
                }
                id = R.id.largeFolderSum;
                final AppCompatTextView largeFolderSum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (largeFolderSum == null) {
                    break missingId;
                }
                id = R.id.largeFolderTitle;
                final AppCompatTextView largeFolderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (largeFolderTitle == null) {
                    break missingId;
                }
                id = R.id.pageLayout;
                final LinearLayout pageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (pageLayout == null) {
                    break missingId;
                }
                id = R.id.permissionIcon;
                final ImageView permissionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (permissionIcon == null) {
                    break missingId;
                }
                id = R.id.permissionNext;
                final ImageView permissionNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (permissionNext == null) {
                    break missingId;
                }
                id = R.id.permissionSum;
                final AppCompatTextView permissionSum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (permissionSum == null) {
                    break missingId;
                }
                id = R.id.permissionTitle;
                final AppCompatTextView permissionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (permissionTitle == null) {
                    break missingId;
                }
                id = R.id.premiumLayout;
                final ConstraintLayout premiumLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (premiumLayout == null) {
                    break missingId;
                }
                id = R.id.privacyLayout;
                final LinearLayout privacyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (privacyLayout == null) {
                    break missingId;
                }
                id = R.id.rv;
                final NestedScrollView rv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                if (rv == null) {
                    break missingId;
                }
                id = R.id.safeFolderIcon;
                final ImageView safeFolderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (safeFolderIcon == null) {
                    break missingId;
                }
                id = R.id.safeFolderLayout;
                final ConstraintLayout safeFolderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (safeFolderLayout == null) {
                    break missingId;
                }
                id = R.id.safeFolderNext;
                final ImageView safeFolderNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (safeFolderNext == null) {
                    break missingId;
                }
                id = R.id.safeFolderSum;
                final AppCompatTextView safeFolderSum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (safeFolderSum == null) {
                    break missingId;
                }
                id = R.id.safeFolderTitle;
                final AppCompatTextView safeFolderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (safeFolderTitle == null) {
                    break missingId;
                }
                // The root is cast here, after the safe-folder lookups, so a root that is not a
                // CoordinatorLayout throws ClassCastException only when every earlier view was
                // found; the same root is cast again for the root field at construction.
                final CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;
                id = R.id.shareLayout;
                final LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (shareLayout == null) {
                    break missingId;
                }
                id = R.id.subtitleLayout;
                final LinearLayout subtitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (subtitleLayout == null) {
                    break missingId;
                }
                id = R.id.subtitlePlayValue;
                final TextView subtitlePlayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitlePlayValue == null) {
                    break missingId;
                }
                id = R.id.tapToSeekLayout;
                final LinearLayout tapToSeekLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (tapToSeekLayout == null) {
                    break missingId;
                }
                id = R.id.tapToSeekValue;
                final TextView tapToSeekValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tapToSeekValue == null) {
                    break missingId;
                }
                id = R.id.themeNext;
                final ImageView themeNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (themeNext == null) {
                    break missingId;
                }
                id = R.id.versionLayout;
                final LinearLayout versionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (versionLayout == null) {
                    break missingId;
                }
                id = R.id.versionValue;
                final TextView versionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (versionValue == null) {
                    break missingId;
                }
                // Arguments follow the constructor's parameter order exactly; rootView is passed
                // cast directly for root and as rootView2 for the rootView field.
                return new SettingsFragmentBinding((CoordinatorLayout) rootView, appBarBinding,
                        autoPlayLayout, autoPlayValue, backgroundLayout, backgroundValue,
                        displayThemeLayout, feedbackLayout, languageNext, largeFolderIcon,
                        largeFolderLayout, largeFolderNext, largeFolderSum, largeFolderTitle,
                        pageLayout, permissionIcon, permissionNext, permissionSum, permissionTitle,
                        premiumLayout, privacyLayout, rv, safeFolderIcon, safeFolderLayout,
                        safeFolderNext, safeFolderSum, safeFolderTitle, rootView2, shareLayout,
                        subtitleLayout, subtitlePlayValue, tapToSeekLayout, tapToSeekValue, themeNext,
                        versionLayout, versionValue);
            }
        }
        // Reached only through a break or a null app bar; getResourceName turns the integer id
        // into its full resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; ids after it are never checked once one lookup
        // fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
