// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads), which no registry here serves:
// the error every load reports.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
