package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.row_group_radio. One choice: the root (rowLayout) takes the clicks.
 */
public final class RowGroupRadioBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout rowLayout;

  public final RadioButton radioButton;

  public final TextView tvTitle;

  private RowGroupRadioBinding(LinearLayout rootView, LinearLayout rowLayout, RadioButton radioButton, TextView tvTitle) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.radioButton = radioButton;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first required id that is missing.
   */
  public static RowGroupRadioBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowGroupRadioBinding((LinearLayout) rootView, (LinearLayout) rootView, radioButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent lends only layout params while inflating; the view is added to it only if
   * attachToRoot is true.
   */
  public static RowGroupRadioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.row_group_radio, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
