// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads), which no
// registry here serves. No ad ever loads: every load reports a failure to its callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ads SDK in this build"));
    }

    /** Shows a loaded ad over the activity; none ever loads here. */
    public abstract void show(Activity activity);
}
