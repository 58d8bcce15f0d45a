package com.mobile.oneui.presentation.feature.playlist.add;

import dagger.internal.Preconditions;

public final class AddPlaylistViewModelKeyHolder {
    /**
     * The key is the view model class name, passed through checkNotNullFromProvides.
     */
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(AddPlaylistViewModelClassName.viewModelClassName());
    }
}
