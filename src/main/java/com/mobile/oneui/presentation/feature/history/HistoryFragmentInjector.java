/*
 * HistoryHiltFragment casts its generated component to this type to inject a HistoryFragment.
 */
package com.mobile.oneui.presentation.feature.history;

public interface HistoryFragmentInjector {
    void injectFragment(HistoryFragment fragment);
}
