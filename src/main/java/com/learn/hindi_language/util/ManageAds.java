/*
 * Loads an adaptive anchored banner from the Google Mobile Ads SDK into a container. The public
 * loadBanner initialises the SDK, replaces the container's views with a new AdView, and passes it
 * to the private overload. That overload sets the size from the screen width in dp and sends the
 * request. The context must be an Activity, since getAdSize casts it to reach the window manager.
 */
package com.learn.hindi_language.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.learn.hindi_language.R;

public class ManageAds {
    public static void loadBanner(Context context, final LinearLayout adContainerView) {
        MobileAds.initialize(context);
        final AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admobBanner));
        try {
            // Clearing the container first keeps repeated calls from stacking banners; any
            // exception here is ignored.
            adContainerView.removeAllViews();
        } catch (Exception e) {
        }
        adContainerView.addView(adView);

        // The AdView argument selects the private overload, not this method.
        loadBanner(context, adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        });
    }

    private static void loadBanner(Context context, AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size, like the unit id above, has to be set before loadAd is called.
        adView.setAdSize(getAdSize(context));
        adView.loadAd(adRequest);
    }

    private static AdSize getAdSize(Context context) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp: a 1080-pixel width at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
