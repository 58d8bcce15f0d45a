package com.mobile.oneui.presentation.feature.playlist;

import checks.NullChecks;

import factory.ValueFactory;

public final class VideoPlaylistViewModelKeyHolder implements ValueFactory {
    /**
     * The key is the view model class name, passed through requireProvided.
     */
    public static String viewModelKey() {
        return NullChecks.requireProvided(VideoPlaylistViewModelClassName.viewModelClassName());
    }
}
