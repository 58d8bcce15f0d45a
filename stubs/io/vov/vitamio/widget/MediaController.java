// Stands in for Vitamio's io.vov.vitamio.widget.MediaController (not served by any registry): the
// platform android.widget.MediaController plus the close listener FlvPlayerFragment sets, called
// when the user presses Back while the controller has focus.
package io.vov.vitamio.widget;

import android.content.Context;
import android.view.KeyEvent;

public class MediaController extends android.widget.MediaController {
    private OnCloseListener onCloseListener;

    public interface OnCloseListener {
        void onClose();
    }

    public MediaController(Context context) {
        super(context);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onCloseListener != null) {
            onCloseListener.onClose();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
