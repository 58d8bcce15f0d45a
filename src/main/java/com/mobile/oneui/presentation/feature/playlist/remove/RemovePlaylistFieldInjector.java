/*
 * Static setters that assign a GlideManager and a VideoActionListener directly to a
 * RemovePlaylistFragment's fields, which therefore cannot be private. Neither value is
 * null-checked.
 */
package com.mobile.oneui.presentation.feature.playlist.remove;

import listener.VideoActionListener;

import image.GlideManager;

public final class RemovePlaylistFieldInjector {
    public static void setGlideManager(RemovePlaylistFragment instance,
                                       GlideManager glideManager) {
        instance.glideManager = glideManager;
    }

    public static void setListener(RemovePlaylistFragment instance,
                                   VideoActionListener listener) {
        instance.listener = listener;
    }
}
