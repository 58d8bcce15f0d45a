/*
 * Gives the fully qualified DashboardViewModel class name as a fixed string key.
 */
package com.mobile.oneui.presentation.feature.dashboard;

public final class DashboardViewModelKey {
    public static String viewModelClassName() {
        return "com.mobile.oneui.presentation.feature.dashboard.DashboardViewModel";
    }
}
