// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads), which no registry here serves.
// No ad is ever loaded, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
