package com.mobile.oneui.presentation.feature.dashboard;

import keys.ViewModelKeys;

import providers.ViewModelKeyProvider;

/**
 * Exposes the dashboard view model key to code that looks up keys through ViewModelKeyProvider.
 */
public final class DashboardViewModelKeyProvider implements ViewModelKeyProvider {
    public DashboardViewModelKeyProvider() {
    }

    public static String viewModelClassName() {
        // The key is derived from the class name, so it changes whenever the literal changes.
        return ViewModelKeys.keyOf(DashboardViewModelKey.viewModelClassName());
    }
}
