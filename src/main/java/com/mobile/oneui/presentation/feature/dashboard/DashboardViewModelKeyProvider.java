/*
 * Passes DashboardViewModelKey's literal name through Dagger's provides null check, which cannot
 * throw here because a literal is never null.
 */
package com.mobile.oneui.presentation.feature.dashboard;

import dagger.internal.Preconditions;

/**
 * Exposes the dashboard view model key.
 */
public final class DashboardViewModelKeyProvider {
    public DashboardViewModelKeyProvider() {
    }

    public static String viewModelClassName() {
        return Preconditions.checkNotNullFromProvides(DashboardViewModelKey.viewModelClassName());
    }
}
