/*
 * FlvPlayerHiltFragment casts its generated component to this type to inject a FlvPlayerFragment.
 */
package com.mobile.oneui.presentation.feature.player;

public interface FlvPlayerFragmentInjector {
    void injectFragment(FlvPlayerFragment fragment);
}
