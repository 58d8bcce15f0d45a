package com.mobile.oneui.presentation.feature.dashboard;

/**
 * Implemented by the object returned from VideoListHiltFragment.generatedComponent().
 */
public interface VideoListFragmentInjector {
    /**
     * Called at most once per fragment instance.
     */
    void injectFragment(VideoListFragment fragment);
}
