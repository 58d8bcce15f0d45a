/*
 * Inflates player_setting_fragment, or binds an existing tree rooted at a LinearLayout, and
 * exposes four settings rows, each a LinearLayout container paired with a TextView holding its
 * value. bind looks up all eight children in pair order and constructs the binding only after
 * every one is found, so callers can read any row and its value without null checks. A missing
 * view yields a NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerSettingFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each layout field pairs with the value field after it. For example, loopLayout and loopValue
     * come from R.id.loopLayout and R.id.loopValue.
     */
    public final LinearLayout loopLayout;

    public final TextView loopValue;

    public final LinearLayout speedLayout;

    public final TextView speedValue;

    public final LinearLayout subtitleLayout;

    public final TextView subtitleValue;

    public final LinearLayout timerLayout;

    public final TextView timerValue;

    private PlayerSettingFragmentBinding(LinearLayout rootView, LinearLayout loopLayout,
            TextView loopValue, LinearLayout speedLayout, TextView speedValue,
            LinearLayout subtitleLayout, TextView subtitleValue, LinearLayout timerLayout,
            TextView timerValue) {
        this.rootView = rootView;
        this.loopLayout = loopLayout;
        this.loopValue = loopValue;
        this.speedLayout = speedLayout;
        this.speedValue = speedValue;
        this.subtitleLayout = subtitleLayout;
        this.subtitleValue = subtitleValue;
        this.timerLayout = timerLayout;
        this.timerValue = timerValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PlayerSettingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params but not attached during inflation; addView attaches
        // the root only when requested and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.player_setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerSettingFragmentBinding bind(final View rootView) {
        int id;
        // Each of the eight lookups sets id first. If speedValue alone is absent, the first three
        // lookups succeed, id holds R.id.speedValue at the break, and the subtitle and timer views
        // are never searched.
        missingId: {
            id = R.id.loopLayout;
            final LinearLayout loopLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.loopLayout);
            if (loopLayout == null)  break missingId;

            id = R.id.loopValue;
            final TextView loopValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.loopValue);
            if (loopValue == null)  break missingId;

            id = R.id.speedLayout;
            final LinearLayout speedLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.speedLayout);
            if (speedLayout == null)  break missingId;

            id = R.id.speedValue;
            final TextView speedValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.speedValue);
            if (speedValue == null)  break missingId;

            id = R.id.subtitleLayout;
            final LinearLayout subtitleLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.subtitleLayout);
            if (subtitleLayout == null)  break missingId;

            id = R.id.subtitleValue;
            final TextView subtitleValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.subtitleValue);
            if (subtitleValue == null)  break missingId;

            id = R.id.timerLayout;
            final LinearLayout timerLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, R.id.timerLayout);
            if (timerLayout == null)  break missingId;

            id = R.id.timerValue;
            final TextView timerValue = ViewBindings.<TextView>findChildViewById(rootView, R.id.timerValue);
            if (timerValue == null)  break missingId;
            // The LinearLayout cast runs only after all eight children are found and throws
            // ClassCastException for any other root type.
            return new PlayerSettingFragmentBinding((LinearLayout)rootView, loopLayout, loopValue, speedLayout, speedValue, subtitleLayout, subtitleValue, timerLayout, timerValue);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
