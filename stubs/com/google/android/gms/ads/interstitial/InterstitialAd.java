/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not to be had here: only the
 * members the app calls. No ad is ever served: the banner stays empty and every interstitial load
 * fails, so the app navigates at once.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Fails at once, inside load; the SDK answers asynchronously, later.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill: there is no ad service", "com.google.android.gms.ads"));
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
