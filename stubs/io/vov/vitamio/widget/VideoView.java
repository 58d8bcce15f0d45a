// Stands in for Vitamio's io.vov.vitamio.widget.VideoView (not served by any registry): a view that
// holds an android.widget.VideoView and hands each call FlvPlayerFragment makes on to it, wrapping
// the platform player for Vitamio's listener types.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView videoView;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new android.widget.VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
    }

    public void setMediaController(MediaController controller) {
        videoView.setMediaController(controller);
    }

    public void start() {
        videoView.start();
    }

    public void stopPlayback() {
        videoView.stopPlayback();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        videoView.setOnPreparedListener(mp -> listener.onPrepared(new MediaPlayer(mp)));
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        videoView.setOnCompletionListener(mp -> listener.onCompletion(new MediaPlayer(mp)));
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        videoView.setOnErrorListener((mp, what, extra) -> listener.onError(new MediaPlayer(mp), what, extra));
    }
}
