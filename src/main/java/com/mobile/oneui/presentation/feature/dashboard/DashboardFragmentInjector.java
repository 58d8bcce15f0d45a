/*
 * DashboardHiltFragment casts its generated component to this type to inject a DashboardFragment.
 */
package com.mobile.oneui.presentation.feature.dashboard;

public interface DashboardFragmentInjector {
    void injectFragment(DashboardFragment fragment);
}
