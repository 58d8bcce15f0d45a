// Stands in for Vitamio's io.vov.vitamio.MediaPlayer (not served by any registry): only the
// listener types that FlvPlayerFragment hands to io.vov.vitamio.widget.VideoView. The player it
// names is the platform android.media.MediaPlayer that android.widget.VideoView drives.
package io.vov.vitamio;

public class MediaPlayer {
    private final android.media.MediaPlayer player;

    public MediaPlayer(android.media.MediaPlayer player) {
        this.player = player;
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }
}
