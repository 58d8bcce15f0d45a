/*
 * Wraps the welcome layout's root; inflate builds it unattached and adds it to parent only on
 * request, and bind does no lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the welcome screen shown while the saved theme is applied; it binds no child.
 */
public final class WelcomeFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    private WelcomeFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WelcomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WelcomeFragmentBinding bind(final View rootView) {
        // No child is checked here; the only failure is a ClassCastException when the root is not
        // a FrameLayout.
        return new WelcomeFragmentBinding((FrameLayout) rootView);
    }
}
