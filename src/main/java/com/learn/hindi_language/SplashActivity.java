/*
 * Shows the splash screen for two seconds and then opens MainCategoryActivity, finishing itself.
 * First it logs an analytics select-content event and builds the Constant database field names
 * from the saved language code. In onResume it shows the app name chosen by a saved language
 * index.
 */
package com.learn.hindi_language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.learn.hindi_language.util.Constant;

public class SplashActivity extends AppCompatActivity {
    TextView tvAppName;
    SharedPreferences sharedPreferences;
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "0");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "splash");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        // Each field name is a fixed prefix plus this code, so a code X yields "vocLanX", "catX",
        // "lanX" and "catVocX" for the screens that read these Constant fields.
        String lanCode = Constant.getPref(this, Constant.PREF_APP_LANG);

        Constant.dbKeyFieldVocLanEn = "vocLan"+lanCode;
        Constant.dbKeyLangPharsbook = "cat"+lanCode;
        Constant.dbKeyLangPharsbookDetails = "lan"+lanCode;
        Constant.dbKeyLangVocabulory = "catVoc"+lanCode;

        tvAppName = findViewById(R.id.tvAppName);


        // The handler was created on the main thread, so the delayed start of the main screen runs
        // there after 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentDashBoard = new Intent(SplashActivity.this, MainCategoryActivity.class);
                startActivity(intentDashBoard);
                finish();
            }
        },2000);


    }

    @Override
    protected void onResume() {
        super.onResume();
        final SharedPreferences prefs = getSharedPreferences("PHRASEBOOK_APP",
                Context.MODE_PRIVATE);
        String[] languageNamesList = getResources().getStringArray(R.array.appName);
        // The saved index, 0 when never set, selects the entry of the appName array to show, so it
        // must lie within that array.
        int languageCodeIndexPref = prefs.getInt("LANGUAGE_CODE_INDEX",
                0);
        tvAppName.setText(languageNamesList[languageCodeIndexPref]);

    }

    @Override
    protected void onDestroy() {
        // A splash left before its 2 s opens no main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
