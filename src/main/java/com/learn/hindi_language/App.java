/*
 * Sets up process-wide state when the app starts. It initialises Realm and opens a DynamicRealm
 * from the bundled language.realm asset, storing it in the static field that the activities query.
 * It then applies the stored night-mode choice and calls Constant.setLanguage.
 */
package com.learn.hindi_language;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.learn.hindi_language.util.Constant;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class App extends Application {
    String languageToLoad;
    public static DynamicRealm realm;
    @Override
    public void onCreate() {
        super.onCreate();

        // Realm.init has to run before any Realm instance is opened below.
        Realm.init(this);
        realm = DynamicRealm.getInstance(new RealmConfiguration.Builder()
                .assetFile("language.realm")
                .build());
        SharedPreferences sharedPreferences=getSharedPreferences("MySharedPref",MODE_PRIVATE);
        // The default is true, so night mode is used until false is stored under "name".
        boolean isDarkModeOn=sharedPreferences.getBoolean("name",true );
        if (isDarkModeOn) {
            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        } else {

            AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }
        Constant.setLanguage(this);
    }
}
