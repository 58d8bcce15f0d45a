/*
 * Assigns the given VideoActionListener to a DashboardFragment's listener field from outside the
 * fragment, in one static call.
 */
package com.mobile.oneui.presentation.feature.dashboard;

import listener.VideoActionListener;

public final class DashboardFragmentFieldInjector {
    public DashboardFragmentFieldInjector() {
    }

    public static void injectListener(DashboardFragment instance, VideoActionListener listener) {
        instance.listener = listener;
    }
}
