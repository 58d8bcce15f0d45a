package com.mobile.oneui.presentation.feature.playlist;

import dagger.internal.Preconditions;

public final class VideoPlaylistViewModelKeyHolder {
    /**
     * The key is the view model class name, passed through checkNotNullFromProvides.
     */
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(VideoPlaylistViewModelClassName.viewModelClassName());
    }
}
