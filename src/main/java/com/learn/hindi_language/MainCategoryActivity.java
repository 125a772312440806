/*
 * Shows the home screen: a two-column grid of phrasebook categories read from Realm, plus
 * favourites, vocabulary and alphabet entries that each open another activity. onCreate binds the
 * views, starts loading an interstitial ad, wires the entry taps, then queries every
 * PhrasebookCategory row and passes it to init, which fills the grid. Vocabulary, alphabet and
 * category taps share one gate: they raise the counter in Constant, and when an ad is loaded and
 * the counter is a multiple of Constant.adscounter, the target opens only after the ad closes or
 * fails to show. onResume relabels the screen in the language index stored in shared preferences.
 */
package com.learn.hindi_language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.learn.hindi_language.adapter.CategoriesAdp;
import com.learn.hindi_language.util.Constant;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainCategoryActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView rViewPhotoList;
    TextView tvVocabulary;
    /**
     * Index into listCategory of the last tapped grid cell; it is still 0 when init reads the
     * first category for the favourites label.
     */
    int position = 0;
    LinearLayout layVocabulary;
    CategoriesAdp adapter;
    /**
     * Grid data: the query result minus its first row, in shuffled order.
     */
    List<DynamicRealmObject> listCategory = new ArrayList<>();
    /**
     * Query result in its stored order, kept so onResume can find the first category again after
     * listCategory has been trimmed and shuffled.
     */
    List<DynamicRealmObject> listCategoryUnshuffled = new ArrayList<>();
    /**
     * Null until a load succeeds, and null again once an ad has been shown or a load has failed;
     * while it is null every gated tap navigates directly.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);

        toolbar = findViewById(R.id.toolbar);
        rViewPhotoList = findViewById(R.id.rViewPhotoList);
        layVocabulary = findViewById(R.id.layVocabulary);
        tvVocabulary = findViewById(R.id.tvVocabulary);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        fullscreenAdmob();

        layVocabulary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every tap raises the counter even when no ad is ready, so ads come on a fixed
                // tap rhythm: with adscounter at 3, only the third, sixth, ninth tap and so on can
                // show one.
                Constant.adscounterCurrent++;
                if (mInterstitialAd != null && Constant.adscounterCurrent % Constant.adscounter == 0) {
                    mInterstitialAd.show(MainCategoryActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // The screen opens only after the ad closes, and a new ad load starts
                            // for the next gated tap.
                            startActivity(new Intent(MainCategoryActivity.this, VocabularyActivity.class));
                            fullscreenAdmob();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);

                            // If the ad cannot be shown, the user still reaches the vocabulary
                            // screen.
                            startActivity(new Intent(MainCategoryActivity.this, VocabularyActivity.class));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad appears so the same ad object is not shown
                            // a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    startActivity(new Intent(MainCategoryActivity.this, VocabularyActivity.class));
                }

            }
        });

        LinearLayout layFav = findViewById(R.id.layFav);
        layFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This tap is not gated by the ad counter; the fixed key "phrs_favorites"
                    // makes the list screen query favourite phrases instead of a category.
                    Intent intent = new Intent(MainCategoryActivity.this, PhrasebookListActivityCategory.class);
                    intent.putExtra("categoryName", "phrs_favorites");
                    startActivity(intent);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        });
        LinearLayout layWord = findViewById(R.id.layWord);
        layWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.adscounterCurrent++;
                if (mInterstitialAd != null && Constant.adscounterCurrent % Constant.adscounter == 0) {
                    mInterstitialAd.show(MainCategoryActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // Same gate as the vocabulary entry, with the alphabet screen as the
                            // target.
                            startActivity(new Intent(MainCategoryActivity.this, AlphabetsActivity.class));
                            fullscreenAdmob();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);

                            startActivity(new Intent(MainCategoryActivity.this, AlphabetsActivity.class));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    startActivity(new Intent(MainCategoryActivity.this, AlphabetsActivity.class));
                }

            }
        });

        // Any failure in the query or in init, such as an empty category table, is only logged,
        // leaving the grid without an adapter.
        try {
            RealmResults<DynamicRealmObject> categoryList = App.realm.where("PhrasebookCategory").findAll();
            init(categoryList);
            Log.e("size-->>", categoryList.toString());
        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        }

    }

    /**
     * Fills both lists from the query, labels the favourites entry with the first row, then drops
     * that row from the grid copy and shuffles the rest, so the grid order changes on each launch.
     */
    private void init(RealmResults<DynamicRealmObject> categoryList) {
        listCategory.addAll(categoryList);
        listCategoryUnshuffled.addAll(categoryList);
        TextView tvFav = findViewById(R.id.tvFav);
        // The label text comes from the column whose name is held in Constant.dbKeyLangPharsbook.
        tvFav.setText(categoryList.get(position).getString(Constant.dbKeyLangPharsbook));
        // The first category is shown as the favourites entry, not in the grid
        listCategory.remove(0);
        Collections.shuffle(listCategory);
        rViewPhotoList.setHasFixedSize(true);
        // Two cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rViewPhotoList.setLayoutManager(gridLayoutManager);

        adapter = new CategoriesAdp(this, listCategory, new CategoriesAdp.ClickInterface() {
            @Override
            public void recItemClick(View view, int position1) {
                // The adapter reports the tapped cell's position in the shuffled listCategory, so
                // it must index that list rather than the query result.
                position = position1;
                // The row's categoryImage value becomes the categoryName extra; the list screen
                // matches it against phrasebookCategory by prefix and strips "phrs_" from it for
                // the title.
                ContinueIntent(listCategory.get(position).getString("categoryImage"));
            }
        });

        rViewPhotoList.setAdapter(adapter);

    }

    /**
     * Opens the phrase list for one category behind the same counter-and-ad gate as the entry
     * taps; each path catches OutOfMemoryError so a failed launch does not crash this screen.
     */
    private void ContinueIntent(String categoryName) {
        Constant.adscounterCurrent++;
        if (mInterstitialAd != null && Constant.adscounterCurrent % Constant.adscounter == 0) {
            mInterstitialAd.show(MainCategoryActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    try {
                        Intent intent = new Intent(MainCategoryActivity.this, PhrasebookListActivityCategory.class);
                        intent.putExtra("categoryName", categoryName);
                        startActivity(intent);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    // A new ad is requested only after a dismissal, not after a failure to show.
                    fullscreenAdmob();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    try {
                        Intent intent = new Intent(MainCategoryActivity.this, PhrasebookListActivityCategory.class);
                        intent.putExtra("categoryName", categoryName);
                        startActivity(intent);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            try {
                Intent intent = new Intent(MainCategoryActivity.this, PhrasebookListActivityCategory.class);
                intent.putExtra("categoryName", categoryName);
                startActivity(intent);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the grid each time the screen returns, which also runs on first display right
        // after onCreate.
        adapter.notifyDataSetChanged();
        SharedPreferences pref = getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE);
        // Index 0 is used when no language has been stored; the same index selects the entry in
        // each of the three string arrays below.
        int languageCodeIndex = pref.getInt("LANGUAGE_CODE_INDEX", 0);
        Resources resources = getResources();
        String[] appName = resources.getStringArray(R.array.appName);
        String[] vocabularyTitleText = resources.getStringArray(R.array.vocabularyTitleText);
        String[] alphabetActivityTitleText = resources.getStringArray(R.array.alphabetActivityTitleText);

        toolbar.setTitle(appName[languageCodeIndex]);
        tvVocabulary.setText(vocabularyTitleText[languageCodeIndex]);
        TextView tvWord = findViewById(R.id.tvWord);
        tvWord.setText(alphabetActivityTitleText[languageCodeIndex]);
        TextView tvFav = findViewById(R.id.tvFav);
        // Reads from the unshuffled list because listCategory no longer holds the first category.
        tvFav.setText(listCategoryUnshuffled.get(0).getString(Constant.dbKeyLangPharsbook));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.actionAlphabet:
                this.startActivity(new Intent(this, AlphabetsActivity.class));
                return true;
            case R.id.actionSetting:
                this.startActivity(new Intent(this, SettingActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Requests one interstitial; the result arrives later on the callback, so mInterstitialAd
     * stays null until onAdLoaded runs.
     */
    private void fullscreenAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(MainCategoryActivity.this, getResources().getString(R.string.admobfull), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // Stored for the next gated tap rather than shown at once.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

    }

}
