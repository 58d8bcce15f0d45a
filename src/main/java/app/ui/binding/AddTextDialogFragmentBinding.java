/*
 * Binds the text-input dialog layout: inflate creates the tree unattached and calls bind. bind
 * fetches four required children in a fixed order (cancel, OK, text field, title) and stores them
 * with the root in final fields. A lookup that returns null breaks out of the labeled block, and
 * the id last assigned becomes the resource name in the NullPointerException message. The root
 * must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.add_text_dialog_fragment. A title, one text field and two buttons.
 */
public final class AddTextDialogFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnOk;

  public final EditText dialogMessage;

  public final TextView dialogTitle;

  private AddTextDialogFragmentBinding(LinearLayout rootView, Button btnCancel, Button btnOk, EditText dialogMessage, TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first required id that is missing.
   */
  public static AddTextDialogFragmentBinding bind(View rootView) {
    // id is updated before every lookup, so after a break it still holds the id that was not
    // found. For example, with btnCancel and btnOk present but dialogMessage absent, the message
    // names dialogMessage.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      // The generic result is cast on assignment, so a view with this id that is not an EditText
      // throws ClassCastException here rather than returning null.
      EditText dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new AddTextDialogFragmentBinding((LinearLayout) rootView, btnCancel, btnOk, dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent lends only layout params while inflating; the view is added to it only if
   * attachToRoot is true.
   */
  public static AddTextDialogFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.add_text_dialog_fragment, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
