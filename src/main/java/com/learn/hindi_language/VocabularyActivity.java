/*
 * Shows the categories stored under "VocabularyCategory" in the shared Realm as a three-column
 * grid, and opens VocPlayActivity for the category the user taps. onCreate sets up the toolbar and
 * banner, starts loading an interstitial ad, then queries the categories and binds them to the
 * grid. Each tap goes through ContinueIntent, which either opens the category at once or shows the
 * loaded ad and opens the category from the ad callbacks. mInterstitialAd is the state shared by
 * the load callback and the tap path.
 */
package com.learn.hindi_language;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.learn.hindi_language.adapter.VocabularyCategoriesAdp;
import com.learn.hindi_language.util.Constant;
import com.learn.hindi_language.util.ManageAds;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

public class VocabularyActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView rViewPhotoList;
    /**
     * Static holder for the category query result, replaced on each onCreate.
     */
    public static RealmResults<DynamicRealmObject> listVocubulary;
    /**
     * Index of the most recently tapped grid cell, sent as the "pos" extra.
     */
    int position=0;
    /**
     * Null until a load succeeds, and set back to null when a load fails or an ad has been shown,
     * so the null check in ContinueIntent skips ads that are not ready.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocabulary);
        toolbar = findViewById(R.id.toolbar);
        rViewPhotoList = findViewById(R.id.rViewPhotoList);
        toolbar.setTitle("Vocabulary");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ManageAds.loadBanner(VocabularyActivity.this, findViewById(R.id.banner_container));
        fullscreenAdmob();
        try {
            // If the query or binding throws, the error is only logged and the grid gets no
            // adapter.
            listVocubulary = App.realm.where("VocabularyCategory").findAll();
            init(listVocubulary);
            Log.e("size-->>",listVocubulary.toString());
        } catch (Exception e) {
            Log.e("error-->>",e.toString());
        }
    }

    private void init(final RealmResults<DynamicRealmObject>  vocCategoryList) {
        rViewPhotoList.setHasFixedSize(true);
        // Three columns per row.
        GridLayoutManager llm = new GridLayoutManager(this, 3);
        rViewPhotoList.setLayoutManager(llm);
        VocabularyCategoriesAdp vocabularyCategoriesAdp = new VocabularyCategoriesAdp(this, vocCategoryList, new VocabularyCategoriesAdp.ClickInterface() {
            @Override
            public void recItemClick(View view, int pos) {
                // Stored before navigating because the ad callbacks build their intent later and
                // read the field, not the click argument.
                position = pos;
                // The category's "vocCategoryImage" value is what VocPlayActivity receives as
                // "vocCategoryName".
                ContinueIntent(vocCategoryList.get(pos).getString("vocCategoryImage"));
            }
        });
        rViewPhotoList.setAdapter(vocabularyCategoriesAdp);
    }


    // Shows an interstitial every Constant.adscounter clicks when one is loaded, then opens the category.
    private void ContinueIntent(final String categoryImage) {
        // The counter is static in Constant, so it keeps counting across visits to this screen
        // while the process lives. For example, with adscounter 3, taps 3, 6 and 9 show an ad if
        // one is loaded. A tap that lands on a multiple while no ad is ready navigates directly,
        // and the ad waits for the next multiple. adscounter must not be zero, or the % operation
        // throws.
        ++Constant.adscounterCurrent;
        if (mInterstitialAd != null  && Constant.adscounterCurrent % Constant.adscounter == 0) {
            mInterstitialAd.show(this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    try {
                        // Navigation waits for the user to close the ad.
                        Intent intent=new Intent(VocabularyActivity.this, VocPlayActivity.class);
                        intent.putExtra("vocCategoryName",categoryImage);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    // The next ad is requested only after this one is dismissed.
                    fullscreenAdmob();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    try {
                        Intent intent=new Intent(VocabularyActivity.this, VocPlayActivity.class);
                        intent.putExtra("vocCategoryName",categoryImage);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // An interstitial can be shown only once, so the used ad is dropped.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            try {
                Intent intent=new Intent(VocabularyActivity.this, VocPlayActivity.class);
                intent.putExtra("vocCategoryName",categoryImage);
                intent.putExtra("pos", position);
                startActivity(intent);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    private void fullscreenAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: taps before onAdLoaded fires open the category with no ad.
        InterstitialAd.load(this, getResources().getString(R.string.admobfull), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
}
