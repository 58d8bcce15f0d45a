/*
 * Supplies the AddPlaylistViewModel class name as a fixed string, used for its view model key.
 */
package com.mobile.oneui.presentation.feature.playlist.add;

public final class AddPlaylistViewModelClassName {
    public static String viewModelClassName() {
        return "com.mobile.oneui.presentation.feature.playlist.add.AddPlaylistViewModel";
    }

}
