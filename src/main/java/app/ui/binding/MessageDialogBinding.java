/*
 * Binds the two-button message dialog: inflate builds the layout without attaching it and passes
 * the root to bind. bind looks up cancel, OK, message and title in that order and keeps them, with
 * the root, in final fields. The first null lookup exits the labeled block and becomes a
 * NullPointerException naming that id. The root must be a LinearLayout. Unlike in the text-input
 * dialog binding, dialogMessage here is a plain TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.message_dialog. A title, an HTML message and two buttons.
 */
public final class MessageDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnOk;

  public final TextView dialogMessage;

  public final TextView dialogTitle;

  private MessageDialogBinding(LinearLayout rootView, Button btnCancel, Button btnOk, TextView dialogMessage, TextView dialogTitle) {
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
  public static MessageDialogBinding bind(View rootView) {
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
      // A matching view of any TextView subclass is accepted. A view of an unrelated type throws
      // ClassCastException at this assignment.
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new MessageDialogBinding((LinearLayout) rootView, btnCancel, btnOk, dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent lends only layout params while inflating; the view is added to it only if
   * attachToRoot is true.
   */
  public static MessageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    // parent may be null when attachToRoot is false. When attachToRoot is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
