/*
 * Binds the stream history layout, which holds a floating action button and a video list under a
 * ConstraintLayout root. inflate inflates stream_history_fragment detached so it gets the root
 * back, adds that root to parent only when asked, and then calls bind. bind resolves addOnline
 * before rvVideoList; if either lookup returns null the labeled block is left, and the id last
 * assigned becomes a resource name in the NullPointerException message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.video.gvplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StreamHistoryFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FloatingActionButton addOnline;
    public final RecyclerView rvVideoList;
    private StreamHistoryFragmentBinding(ConstraintLayout root, FloatingActionButton addOnline,
            RecyclerView rvVideoList) {
        this.root = root;
        this.addOnline = addOnline;
        this.rvVideoList = rvVideoList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static StreamHistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(R.layout.stream_history_fragment, parent, false);
        // A null parent with attachToParent true throws here, before any child lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        return StreamHistoryFragmentBinding.bind(root);
    }

    public static StreamHistoryFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.addOnline;
            final FloatingActionButton addOnline = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addOnline == null) {
                break missingId;
            }
            id = R.id.rvVideoList;
            // Looked up only after addOnline succeeds, so when both are absent only the addOnline
            // id appears in the error.
            final RecyclerView rvVideoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvVideoList == null) {
                break missingId;
            }
            return new StreamHistoryFragmentBinding((ConstraintLayout) rootView, addOnline,
                    rvVideoList);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
