/*
 * Gives typed handles to the video information dialog: inflate builds the layout unattached and
 * hands its root to bind. bind resolves the close button and seven value texts in alphabetical
 * order of their ids. The eight views and the root are kept in final fields set once by the
 * private constructor, so a binding can only be obtained through bind or inflate. The first id
 * that cannot be found is reported in a NullPointerException, and the root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the video information dialog: one value text per property and a close button.
 */
public final class VideoInfoDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Declared as a Button, unlike the ImageView close control in the player binding. A view with
     * this id of another type fails the cast in bind.
     */
    public final Button closeButton;

    public final TextView durationValue;

    public final TextView extensionValue;

    public final TextView nameValue;

    public final TextView pathValue;

    public final TextView positionValue;

    public final TextView sizeValue;

    public final TextView thumbnailValue;

    private VideoInfoDialogBinding(LinearLayout rootView, Button closeButton,
            TextView durationValue, TextView extensionValue, TextView nameValue,
            TextView pathValue, TextView positionValue, TextView sizeValue,
            TextView thumbnailValue) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.durationValue = durationValue;
        this.extensionValue = extensionValue;
        this.nameValue = nameValue;
        this.pathValue = pathValue;
        this.positionValue = positionValue;
        this.sizeValue = sizeValue;
        this.thumbnailValue = thumbnailValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VideoInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here. With attachToParent true it must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.video_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoInfoDialogBinding bind(final View rootView) {
        int id;
        // Each of the eight steps sets id before searching, so the error names exactly the first
        // gap. For example, with durationValue removed from the layout, closeButton is found, the
        // search stops at durationValue, and the six lookups after it never run.
        missingId: {
            id = R.id.closeButton;
            final Button closeButton = ViewBindings.<Button>findChildViewById(rootView, R.id.closeButton);
            if (closeButton == null)  break missingId;

            id = R.id.durationValue;
            final TextView durationValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.durationValue);
            if (durationValue == null)  break missingId;

            id = R.id.extensionValue;
            final TextView extensionValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.extensionValue);
            if (extensionValue == null)  break missingId;

            id = R.id.nameValue;
            final TextView nameValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.nameValue);
            if (nameValue == null)  break missingId;

            id = R.id.pathValue;
            final TextView pathValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.pathValue);
            if (pathValue == null)  break missingId;

            id = R.id.positionValue;
            final TextView positionValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.positionValue);
            if (positionValue == null)  break missingId;

            id = R.id.sizeValue;
            final TextView sizeValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.sizeValue);
            if (sizeValue == null)  break missingId;

            id = R.id.thumbnailValue;
            final TextView thumbnailValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.thumbnailValue);
            if (thumbnailValue == null)  break missingId;
            // Reached only when all eight lookups succeeded, so every public field of the returned
            // binding is non-null.
            return new VideoInfoDialogBinding((LinearLayout)rootView, closeButton, durationValue,
                    extensionValue, nameValue, pathValue, positionValue, sizeValue, thumbnailValue);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
