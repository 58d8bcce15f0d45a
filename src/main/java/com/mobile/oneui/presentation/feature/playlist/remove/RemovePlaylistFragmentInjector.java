/*
 * Single inject call that BaseRemovePlaylistFragment.injectOnce makes on its component.
 */
package com.mobile.oneui.presentation.feature.playlist.remove;

public interface RemovePlaylistFragmentInjector {
    void inject(RemovePlaylistFragment instance);
}
