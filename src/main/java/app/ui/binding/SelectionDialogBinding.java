/*
 * Binds the selection dialog layout: inflate creates the view tree unattached and passes its root
 * to bind. bind fetches the close button, the title and the list in that order and stores them
 * with the root in final fields. A missing child breaks out of the labeled block, and the id held
 * at that moment is resolved to its resource name for the NullPointerException. The root must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.video.gvplayer.R;

/**
 * ViewBinding for view R.layout.selection_dialog. A title, the list of choices and a close button.
 */
public final class SelectionDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnClose;

  public final TextView dialogTitle;

  /**
   * Holds only the list widget. bind sets no adapter or layout manager, so the list shows no items
   * until those are attached elsewhere.
   */
  public final RecyclerView recyclerView;

  private SelectionDialogBinding(LinearLayout rootView, Button btnClose, TextView dialogTitle, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first required id that is missing.
   */
  public static SelectionDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The list is checked last, so if both the title and the list were missing, the error would
      // name only dialogTitle.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SelectionDialogBinding((LinearLayout) rootView, btnClose, dialogTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent lends only layout params while inflating; the view is added to it only if
   * attachToRoot is true.
   */
  public static SelectionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.selection_dialog, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
