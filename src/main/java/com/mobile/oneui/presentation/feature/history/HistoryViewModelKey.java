/*
 * Gives the fully qualified HistoryViewModel class name as a constant string key.
 */
package com.mobile.oneui.presentation.feature.history;

public final class HistoryViewModelKey {
    public static String viewModelClassName() {
        return "com.mobile.oneui.presentation.feature.history.HistoryViewModel";
    }
}
