package com.mobile.oneui.presentation.feature.dashboard;

import image.GlideManager;

import listener.VideoActionListener;

/**
 * Writes injected values straight into VideoListFragment fields, so those fields cannot be
 * private.
 */
public final class SecondaryFragmentFieldInjector {
    public SecondaryFragmentFieldInjector() {
    }

    public static void injectFactory(VideoListFragment instance, VideoActionListener factory) {
        // Assigned as given, with no null check.
        instance.listener = factory;
    }

    public static void injectConfig(VideoListFragment instance, GlideManager glideManager) {
        // Assigned as given, with no null check; the method name does not match the field it sets.
        instance.glideManager = glideManager;
    }
}
