package com.mobile.oneui.presentation.feature.playlist.remove;

import dagger.internal.Preconditions;

public final class RemovePlaylistViewModelKeyHolder {
    /**
     * The key is the view model class name, passed through checkNotNullFromProvides.
     */
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(RemovePlaylistViewModelClassName.viewModelClassName());
    }
}
