/*
 * Binds the storage history layout. inflate inflates storage_history_fragment without attaching,
 * optionally adds the root to parent, and passes it to bind. bind looks up the no-content label
 * and then the video list in that order; the first null lookup exits the labeled block and its id
 * is reported in a NullPointerException, so a returned binding holds both views under a
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StorageHistoryFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView labelNoContent;
    public final RecyclerView rvVideoList;
    private StorageHistoryFragmentBinding(ConstraintLayout root, TextView labelNoContent,
            RecyclerView rvVideoList) {
        this.root = root;
        this.labelNoContent = labelNoContent;
        this.rvVideoList = rvVideoList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static StorageHistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root, not parent; parent must be
        // non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.storage_history_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return StorageHistoryFragmentBinding.bind(root);
    }

    public static StorageHistoryFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.labelNoContent;
            final TextView labelNoContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelNoContent == null) {
                break missingId;
            }
            id = R.id.rvVideoList;
            final RecyclerView rvVideoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvVideoList == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new StorageHistoryFragmentBinding((ConstraintLayout) rootView, labelNoContent,
                    rvVideoList);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
