/*
 * Sends HistoryViewModelKey's literal name through Dagger's provides null check, which passes
 * every time since a string literal is not null.
 */
package com.mobile.oneui.presentation.feature.history;

import dagger.internal.Preconditions;

/**
 * Exposes the history view model key.
 */
public final class HistoryViewModelKeyProvider {
    public HistoryViewModelKeyProvider() {
    }

    public static String viewModelClassName() {
        return Preconditions.checkNotNullFromProvides(HistoryViewModelKey.viewModelClassName());
    }
}
