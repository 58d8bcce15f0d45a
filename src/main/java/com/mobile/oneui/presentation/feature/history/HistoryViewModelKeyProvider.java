package com.mobile.oneui.presentation.feature.history;

import keys.ViewModelKeys;

import providers.ViewModelKeyProvider;

/**
 * Exposes the history view model key to code that looks up keys through ViewModelKeyProvider.
 */
public final class HistoryViewModelKeyProvider implements ViewModelKeyProvider {
    public HistoryViewModelKeyProvider() {
    }

    public static String viewModelClassName() {
        // The key is derived from the class name, so it changes whenever the literal changes.
        return ViewModelKeys.keyOf(HistoryViewModelKey.viewModelClassName());
    }
}
