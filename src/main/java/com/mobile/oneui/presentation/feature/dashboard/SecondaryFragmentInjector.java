package com.mobile.oneui.presentation.feature.dashboard;

/**
 * Implemented by the object returned from HiltBindingFragment.generatedComponent().
 */
public interface SecondaryFragmentInjector {
    /**
     * Called at most once per fragment instance.
     */
    void injectFragment(VideoListFragment fragment);
}
