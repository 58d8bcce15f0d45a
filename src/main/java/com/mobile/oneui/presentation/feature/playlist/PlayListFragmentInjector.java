/*
 * Single inject call that BasePlayListFragment.injectOnce makes on its component.
 */
package com.mobile.oneui.presentation.feature.playlist;

public interface PlayListFragmentInjector {
    void inject(PlayListFragment instance);
}
