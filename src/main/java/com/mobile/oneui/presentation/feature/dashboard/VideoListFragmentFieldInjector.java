/*
 * Stores a video action listener and a GlideManager straight into a VideoListFragment's fields;
 * each static method sets one field, leaving the other unchanged.
 */
package com.mobile.oneui.presentation.feature.dashboard;

import image.GlideManager;

import listener.VideoActionListener;

public final class VideoListFragmentFieldInjector {
    public VideoListFragmentFieldInjector() {
    }

    public static void injectListener(VideoListFragment instance, VideoActionListener listener) {
        instance.listener = listener;
    }

    public static void injectGlideManager(VideoListFragment instance, GlideManager glideManager) {
        instance.glideManager = glideManager;
    }
}
