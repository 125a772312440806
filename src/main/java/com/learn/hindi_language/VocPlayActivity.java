/*
 * Shows the practice menu for one vocabulary category: a title, six exercise tiles with progress
 * bars, and previous/next arrows that step through VocabularyActivity.listVocubulary. onCreate
 * reads the starting category and index from the launching intent, binds views through findId,
 * starts a banner and preloads an interstitial ad. Most tiles increment the shared
 * Constant.adscounterCurrent. When the count lands on a multiple of Constant.adscounter and an ad
 * is loaded, they open their exercise only after the ad closes or fails to show; otherwise they
 * open it at once. The list position pos drives setToolbar, which refreshes the title, the static
 * categoryNamePL handed to exercises, and the stored scores shown in the bars.
 */
package com.learn.hindi_language;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.learn.hindi_language.util.Constant;
import com.learn.hindi_language.util.ManageAds;


public class VocPlayActivity extends AppCompatActivity {

    /**
     * Tiles bound in findId; each gets one click listener in onCreate that picks the exercise
     * screen to start.
     */
    LinearLayout layVocabulary, layChooseWord, layWriteWord, layListenWord, laySpeedTest, layMatchWord, layMixedTest;
    TextView tvVocabulary, tvChooseWord, tvWriteWord, tvListenWord, tvMixedTests, tvMatchWord, tvSpeedTest;
    /**
     * Secondary labels, filled by setText from the same language index as the tile texts.
     */
    TextView tvChoose, tvWrite, tvListen, tvMixed, tvMatch, tvSpeed, tvSelectCat;
    /**
     * Score bars; setToolbar sets each from a preference keyed by an exercise prefix plus
     * categoryNamePL, so they change whenever pos moves or the activity resumes.
     */
    private ProgressBar progressSpeed, progressMatch, progressMixed, progressListen, progressWrite, progressChoose;
    ImageView imgNext, imgPrevious;
    /**
     * Static, so it outlives the instance and is shared with any code reading
     * VocPlayActivity.categoryName; onCreate sets it from the "vocCategoryName" extra and the
     * arrow buttons overwrite it. Only the vocabulary tile forwards it.
     */
    public static String categoryName;
    /**
     * Static category key filled by setToolbar from the list entry at pos and passed as "typePL"
     * to the choose, listen, mixed and speed screens; it keeps its previous value if that lookup
     * throws.
     */
    public static String categoryNamePL;
    Toolbar toolbar;
    /**
     * Index into VocabularyActivity.listVocubulary; it is 0 when the "pos" extra is absent and is
     * clamped by the arrow handlers.
     */
    int pos;
    /**
     * Holds at most one loaded interstitial; set by fullscreenAdmob's load callback and cleared
     * when loading fails or once an ad has been shown, so a null value makes every tile skip the
     * ad.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voc_play);
        // A missing extra leaves categoryName null, and that null is passed on unchanged to
        // SeeReadTextActivity.
        categoryName = getIntent().getStringExtra("vocCategoryName");
        pos = getIntent().getIntExtra("pos", 0);
        // findId has to run before the listeners below are attached, since it assigns the layout
        // fields they use; it also calls setToolbar, so categoryNamePL is filled before any tile
        // can be tapped.
        findId();

        LinearLayout adLayout = findViewById(R.id.banner_container);
        ManageAds.loadBanner(this, adLayout);

        // Starts the first asynchronous load; a tap that arrives before the load finishes finds
        // mInterstitialAd null and opens its screen directly.
        fullscreenAdmob();

        // Vocabulary tile: opens SeeReadTextActivity with categoryName, behind the ad gate below.
        layVocabulary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter is static on Constant, so taps here and elsewhere share one cycle,
                // and it is incremented even when no ad is loaded. With Constant.adscounter at 3,
                // taps 1 and 2 open the screen directly and tap 3 shows the ad if one is ready. A
                // zero Constant.adscounter would make the modulo throw ArithmeticException.
                Constant.adscounterCurrent++;
                if (mInterstitialAd != null && Constant.adscounterCurrent % Constant.adscounter == 0) {
                    mInterstitialAd.show(VocPlayActivity.this);
                    // The callback decides where the user goes next: in this branch the target
                    // screen opens only from onAdDismissedFullScreenContent or
                    // onAdFailedToShowFullScreenContent, not when show returns.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // startActivity is wrapped so that an OutOfMemoryError while launching
                            // is only printed and the menu stays open.
                            try {
                                Intent intent = new Intent(VocPlayActivity.this, SeeReadTextActivity.class);
                                intent.putExtra("vocCategoryName", categoryName);
                                startActivity(intent);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                            // Only the dismissal path requests a new ad; the next ad becomes
                            // usable once the load callback fires.
                            fullscreenAdmob();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show still opens the screen, but it requests no new ad and
                            // leaves mInterstitialAd as it was.
                            super.onAdFailedToShowFullScreenContent(adError);
                            try {
                                Intent intent = new Intent(VocPlayActivity.this, SeeReadTextActivity.class);
                                intent.putExtra("vocCategoryName", categoryName);
                                startActivity(intent);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the reference as soon as the ad appears keeps the same ad
                            // object from being shown on a later tap.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    try {
                        Intent intent = new Intent(VocPlayActivity.this, SeeReadTextActivity.class);
                        intent.putExtra("vocCategoryName", categoryName);
                        startActivity(intent);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same ad gating as the vocabulary tile, but it starts ChooseWordActivity in choose mode
        // with the current categoryNamePL and has no OutOfMemoryError guard.
        layChooseWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.adscounterCurrent++;
                if (mInterstitialAd != null && Constant.adscounterCurrent % Constant.adscounter == 0) {
                    mInterstitialAd.show(VocPlayActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(VocPlayActivity.this, ChooseWordActivity.class);
                            intent.putExtra("type", Constant.chooseWord);
                            intent.putExtra("typePL", categoryNamePL);
                            startActivity(intent);
                            fullscreenAdmob();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Intent intent = new Intent(VocPlayActivity.this, ChooseWordActivity.class);
                            intent.putExtra("type", Constant.chooseWord);
                            intent.putExtra("typePL", categoryNamePL);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    Intent intent = new Intent(VocPlayActivity.this, ChooseWordActivity.class);
                    intent.putExtra("type", Constant.chooseWord);
                    intent.putExtra("typePL", categoryNamePL);
                    startActivity(intent);
                }
            }
        });
        // Ad-gated the same way; it starts WriteWordActivity without any extras.
        layWriteWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Constant.adscounterCurrent++;
                if (mInterstitialAd != null && Constant.adscounterCurrent % Constant.adscounter == 0) {
                    mInterstitialAd.show(VocPlayActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(VocPlayActivity.this, WriteWordActivity.class);
                            startActivity(intent);
                            fullscreenAdmob();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Intent intent = new Intent(VocPlayActivity.this, WriteWordActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    Intent intent = new Intent(VocPlayActivity.this, WriteWordActivity.class);
                    startActivity(intent);
                }

            }
        });
        // Reuses ChooseWordActivity; only the "type" extra, Constant.listenWord, differs from the
        // choose tile.
        layListenWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.adscounterCurrent++;
                if (mInterstitialAd != null && Constant.adscounterCurrent % Constant.adscounter == 0) {
                    mInterstitialAd.show(VocPlayActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(VocPlayActivity.this, ChooseWordActivity.class);
                            intent.putExtra("type", Constant.listenWord);
                            intent.putExtra("typePL", categoryNamePL);
                            startActivity(intent);
                            fullscreenAdmob();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Intent intent = new Intent(VocPlayActivity.this, ChooseWordActivity.class);
                            intent.putExtra("type", Constant.listenWord);
                            intent.putExtra("typePL", categoryNamePL);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    Intent intent = new Intent(VocPlayActivity.this, ChooseWordActivity.class);
                    intent.putExtra("type", Constant.listenWord);
                    intent.putExtra("typePL", categoryNamePL);
                    startActivity(intent);
                }
            }
        });
        // The mixed test bypasses the ad counter: every tap opens ChooseWordActivity in
        // Constant.mix mode and leaves Constant.adscounterCurrent unchanged.
        layMixedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VocPlayActivity.this, ChooseWordActivity.class);
                intent.putExtra("type", Constant.mix);
                intent.putExtra("typePL", categoryNamePL);
                startActivity(intent);
            }
        });
        // Ad-gated like the other tiles and, like the write tile, starts MatchWordActivity without
        // extras.
        layMatchWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.adscounterCurrent++;
                if (mInterstitialAd != null && Constant.adscounterCurrent % Constant.adscounter == 0) {
                    mInterstitialAd.show(VocPlayActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(VocPlayActivity.this, MatchWordActivity.class);
                            startActivity(intent);
                            fullscreenAdmob();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Intent intent = new Intent(VocPlayActivity.this, MatchWordActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                } else {
                    Intent intent = new Intent(VocPlayActivity.this, MatchWordActivity.class);
                    startActivity(intent);
                }

            }
        });
        // Opens a level dialog instead of an exercise, and no ad counter is involved.
        laySpeedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Dialog is built on every tap; each button starts the test and then
                // dismisses it.
                final Dialog dialog = new Dialog(VocPlayActivity.this);
                dialog.setContentView(R.layout.dialog_begineer);

                Button btnBeginner = dialog.findViewById(R.id.btnBeginner);
                btnBeginner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(VocPlayActivity.this, SpeedTestActivity.class);
                        // The three levels differ only in the "time" extra: beginner 30000,
                        // intermediate 20000, advanced 10000. All of them use Constant.mix mode
                        // with the current categoryNamePL.
                        intent.putExtra("time", 30000);
                        intent.putExtra("type", Constant.mix);
                        intent.putExtra("typePL", categoryNamePL);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                Button btnIntermediate = dialog.findViewById(R.id.btnIntermediate);
                btnIntermediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(VocPlayActivity.this, SpeedTestActivity.class);
                        intent.putExtra("time", 20000);
                        intent.putExtra("type", Constant.mix);
                        intent.putExtra("typePL", categoryNamePL);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                Button btnAdvance = dialog.findViewById(R.id.btnAdvance);
                btnAdvance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(VocPlayActivity.this, SpeedTestActivity.class);
                        intent.putExtra("time", 10000);
                        intent.putExtra("type", Constant.mix);
                        intent.putExtra("typePL", categoryNamePL);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Binds every view field, then runs setToolbar and setText and wires the arrows. It must be
     * called after setContentView, because findViewById finds nothing before a layout is set.
     */
    private void findId() {
        toolbar = findViewById(R.id.toolbar);
        tvSelectCat = findViewById(R.id.tvSelectCat);
        imgPrevious = findViewById(R.id.imgPrevious);
        imgNext = findViewById(R.id.imgNext);

        layVocabulary = findViewById(R.id.layVocabulary);
        layChooseWord = findViewById(R.id.layChooseWord);
        layWriteWord = findViewById(R.id.layWriteWord);
        layListenWord = findViewById(R.id.layListenWord);
        layMixedTest = findViewById(R.id.layMixedTest);
        layMatchWord = findViewById(R.id.layMatchWord);
        laySpeedTest = findViewById(R.id.laySpeedTest);
        tvVocabulary = findViewById(R.id.tvVocabulary);
        tvChooseWord = findViewById(R.id.tvChooseWord);
        tvWriteWord = findViewById(R.id.tvWriteWord);
        tvListenWord = findViewById(R.id.tvListenWord);
        tvMixedTests = findViewById(R.id.tvMixedTests);
        tvMatchWord = findViewById(R.id.tvMatchWord);
        tvSpeedTest = findViewById(R.id.tvSpeedTest);
        tvChoose = findViewById(R.id.tvChoose);
        tvWrite = findViewById(R.id.tvWrite);
        tvListen = findViewById(R.id.tvListen);
        tvMixed = findViewById(R.id.tvMixed);
        tvMatch = findViewById(R.id.tvMatch);
        tvSpeed = findViewById(R.id.tvSpeed);
        progressSpeed = findViewById(R.id.progressSpeed);
        progressMatch = findViewById(R.id.progressMatch);
        progressMixed = findViewById(R.id.progressMixed);
        progressListen = findViewById(R.id.progressListen);
        progressWrite = findViewById(R.id.progressWrite);
        progressChoose = findViewById(R.id.progressChoose);

        // setToolbar reads pos, which onCreate has already filled from the intent.
        setToolbar();
        setText();

        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked example: with five entries max is 4, so pos 2 becomes 3 and pos 4 stays
                // 4; the arrow never wraps to the first entry.
                int max = VocabularyActivity.listVocubulary.size() - 1;
                if (pos >= max) {
                    pos = max;
                } else {
                    pos++;
                }

                // The new categoryName comes from the entry's "vocCategoryImage" value. setToolbar
                // then reloads the title, categoryNamePL and the score bars for the new pos.
                categoryName = VocabularyActivity.listVocubulary.get(pos).getString("vocCategoryImage");
                setToolbar();
            }
        });

        imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the next arrow: pos 0 stays 0, and any other value decreases by one.
                if (pos <= 0) {
                    pos = 0;
                } else {
                    pos--;
                }
                categoryName = VocabularyActivity.listVocubulary.get(pos).getString("vocCategoryImage");
                setToolbar();
            }
        });
    }

    /**
     * Each label is the element of its string array at the saved "LANGUAGE_CODE_INDEX" from the
     * private "PHRASEBOOK_APP" preferences, default 0; with index 2 every label uses the third
     * array entry. Every array needs an entry at that index, or setText throws
     * ArrayIndexOutOfBoundsException. The preferences are looked up again for each label.
     */
    private void setText() {
        tvVocabulary.setText(getResources().getStringArray(R.array.vocabularyTitleText)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvChooseWord.setText(getResources().getStringArray(R.array.chooseWordText)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvWriteWord.setText(getResources().getStringArray(R.array.writeWordText)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvListenWord.setText(getResources().getStringArray(R.array.listenWordText)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvMixedTests.setText(getResources().getStringArray(R.array.mixedWordText)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvMatchWord.setText(getResources().getStringArray(R.array.matchWordText)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvSpeedTest.setText(getResources().getStringArray(R.array.speedWordText)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);

        tvChoose.setText(getResources().getStringArray(R.array.chooseActivityTitle)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvWrite.setText(getResources().getStringArray(R.array.writeActivityTitle)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvListen.setText(getResources().getStringArray(R.array.listenActivityTitle)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvMixed.setText(getResources().getStringArray(R.array.mixedActivityTitle)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvMatch.setText(getResources().getStringArray(R.array.matchActivityTitle)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
        tvSpeed.setText(getResources().getStringArray(R.array.speedActivityTitle)[getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0)]);
    }

    private void setToolbar() {
        try {
            // Exceptions here, such as a null list or a pos outside it, are swallowed, so the
            // toolbar keeps its previous title and the rest of the setup still runs.
            toolbar.setTitle(VocabularyActivity.listVocubulary.get(pos).getString(Constant.dbKeyLangVocabulory));
            tvSelectCat.setText(VocabularyActivity.listVocubulary.get(pos).getString(Constant.dbKeyLangVocabulory));
        } catch (Exception e) {
        }
        // Set Toolbar
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so these
        // calls have an action bar to act on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Runs on every setToolbar call and replaces the previous listener; the up arrow behaves
        // like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        try {
            // Scores are stored per exercise and category, keyed by an exercise prefix joined to
            // categoryNamePL; with a value of "animals" the write bar reads "writeanimals". The
            // block stops at the first exception, leaving categoryNamePL or the remaining bars
            // with their old values.
            categoryNamePL = VocabularyActivity.listVocubulary.get(pos).getString(Constant.dbKeyLangVocabuloryPL);
            progressChoose.setProgress(Constant.getPrefInt(this, Constant.chooseWord + categoryNamePL));
            progressWrite.setProgress(Constant.getPrefInt(this, "write" + categoryNamePL));
            progressListen.setProgress(Constant.getPrefInt(this, Constant.listenWord + categoryNamePL));
            progressMixed.setProgress(Constant.getPrefInt(this, Constant.mix + categoryNamePL));
            progressMatch.setProgress(Constant.getPrefInt(this, "match" + categoryNamePL));
            progressSpeed.setProgress(Constant.getPrefInt(this, "speed" + categoryNamePL));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        // On first start setToolbar runs twice, once through findId and once here.
        super.onResume();
        // Back from an exercise, the bars show the score it stored.
        setToolbar();
    }

    /**
     * Strips every "cat_voc_" occurrence, so "cat_voc_fruits" becomes "fruits". replaceAll reads
     * its first argument as a regular expression, and this one has no special characters. A null
     * argument throws NullPointerException.
     */
    static String replaceString(String categoryName) {
        return categoryName.replaceAll("cat_voc_", "");
    }

    /**
     * Requests one interstitial for the unit id in R.string.admobfull. The result arrives later
     * through the callback, and each completed load overwrites the field.
     */
    private void fullscreenAdmob() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admobfull), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Keeps the ad for the next tile tap whose count is a multiple of
                // Constant.adscounter.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clears any previous ad and schedules no retry, so tiles open without ads until
                // fullscreenAdmob runs again, for example in a new onCreate.
                mInterstitialAd = null;
            }
        });
    }
}
