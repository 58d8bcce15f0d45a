/*
 * Assigns the given ExoPlayerManager to a VideoPlayerService's field from outside the service
 * class.
 */
package com.mobile.oneui.presentation.feature.pip;

import com.mobile.oneui.presentation.feature.player.ExoPlayerManager;

public final class VideoPlayerServiceFieldInjector {
    public static void injectExoPlayerManager(VideoPlayerService instance, ExoPlayerManager exoPlayerManager) {
        instance.exoPlayerManager = exoPlayerManager;
    }
}
