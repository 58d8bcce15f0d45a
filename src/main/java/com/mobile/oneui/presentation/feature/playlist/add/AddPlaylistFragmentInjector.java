/*
 * Single inject call that BaseAddPlaylistFragment.injectOnce makes on its component.
 */
package com.mobile.oneui.presentation.feature.playlist.add;

public interface AddPlaylistFragmentInjector {
    void inject(AddPlaylistFragment instance);
}
