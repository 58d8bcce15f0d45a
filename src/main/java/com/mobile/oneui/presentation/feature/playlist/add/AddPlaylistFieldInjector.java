/*
 * Static setters that write a GlideManager and a VideoActionListener straight into an
 * AddPlaylistFragment's fields, so those fields must be visible here. Null values are stored as
 * given.
 */
package com.mobile.oneui.presentation.feature.playlist.add;

import listener.VideoActionListener;

import image.GlideManager;

public final class AddPlaylistFieldInjector {
    public static void setGlideManager(AddPlaylistFragment instance,
                                       GlideManager glideManager) {
        instance.glideManager = glideManager;
    }

    public static void setListener(AddPlaylistFragment instance,
                                   VideoActionListener listener) {
        instance.listener = listener;
    }
}
