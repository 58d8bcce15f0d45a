package com.mobile.oneui.presentation.feature.playlist.add;

import checks.NullChecks;

import factory.ValueFactory;

public final class AddPlaylistViewModelKeyHolder implements ValueFactory {
    /**
     * The key is the view model class name, passed through requireProvided.
     */
    public static String viewModelKey() {
        return NullChecks.requireProvided(AddPlaylistViewModelClassName.viewModelClassName());
    }
}
