/*
 * VideoPlayerHiltService casts its generated component to this type to inject the service.
 */
package com.mobile.oneui.presentation.feature.pip;

public interface VideoPlayerServiceInjector {
    void injectService(VideoPlayerService service);
}
