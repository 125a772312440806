/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not to be had here: only the
 * members the app calls. No ad is ever served: the banner stays empty and every interstitial load
 * fails, so the app navigates at once.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Never called; AdView ignores listeners.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
