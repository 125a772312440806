/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not to be had here: only the
 * members the app calls. No ad is ever served: the banner stays empty and every interstitial load
 * fails, so the app navigates at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Empty, unlike the SDK: nothing is requested, and no listener hears back.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * With no ad loaded the banner takes no room.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
