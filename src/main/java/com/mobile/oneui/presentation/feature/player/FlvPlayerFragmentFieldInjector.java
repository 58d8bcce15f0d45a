/*
 * Assigns the given VideoActionListener to a FlvPlayerFragment's listener field from outside the
 * fragment.
 */
package com.mobile.oneui.presentation.feature.player;

import listener.VideoActionListener;

public final class FlvPlayerFragmentFieldInjector {
    public FlvPlayerFragmentFieldInjector() {
    }

    public static void injectListener(FlvPlayerFragment instance, VideoActionListener listener) {
        instance.listener = listener;
    }
}
