/*
 * Holds shared keys for Realm class and field names, quiz mode names, ad counters and a static
 * list of wrongly answered words. It also has helpers that read and write the "LANGUAGE_CODE"
 * preference file. setLanguage reads the saved app language through getPref and applies it as the
 * process and resource locale, so a restart of the activity shows strings in that language.
 */
package com.learn.hindi_language.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import io.realm.DynamicRealmObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * This Class used for common codings of the project.
 */

public class Constant {


    /**
     * Returns the names in an assets folder as a new mutable list. An IOException leaves the empty
     * array, so the caller gets an empty list instead of an error.
     */
    public final static List<String> allImageList(String folderName, Context context) {

        String[] files = new String[0];
        try {
            files = context.getAssets().list(folderName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>(Arrays.asList(files));
    }

    public static int adscounter = 3;
    public static int adscounterCurrent = 0;
    public static String dbKeyLangPharsbook = "cat";
    public static String dbKeyLangPharsbookDetails = "lan";
    public static String dbKeyLangPharsbookDetailsPL = "lanHi";
    public static String dbKeyLangVocabulory = "catVoc";
    public static String dbKeyLangVocabuloryPL = "catVocHi";
    public static String dbKeyFieldVocLanEn = "vocLan";
    public static String dbKeyFieldVocLanPl = "vocLanHi";
    public static String dbKeySoundFileVoc = "vocSoundFile";
    public static final String dbKeyPhrasebook = "Phrasebook";
    public static final String dbKeyvocabularyCategory = "vocabularyCategory";
    public static final String dbKeyVocubulary = "Vocabulary";
    public static final String dbKeyPhrasFavourite = "phrs_favorites";
    public static final String dbKeyCatVocFavorites = "cat_voc_favorites";
    public static final String dbKeyFav = "isFavorite";
    public static final String dbKeyFavVocabulary = "vocIsFavorite";
    public static final String dbKeyVocCategoryImage = "vocCategoryImage";
    /**
     * A process-wide mutable list shared by every screen; it lives until the process ends or a
     * caller clears it.
     */
    public static List<DynamicRealmObject> wrongAnsvocubularyList = new ArrayList<>();
    public static String chooseWord = "chooseWord";
    public static String listenWord = "listenWord";
    public static String mix = "mix";
    /**
     * used  for getting shareprefarence data
     */
    public static String PREF_LANG_CODE = "langCode";
    public static String PREF_APP_LANG = "appLangCode";
    public static String PREF_APP_POSITION = "position";

    /**
     * All preferences live in the "LANGUAGE_CODE" file. apply() writes to disk in the background,
     * but the change is visible to readers in this process at once.
     */
    public static void setPref(Context mContext, String key, String value) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "LANGUAGE_CODE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setPref(Context mContext, String key, int value) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "LANGUAGE_CODE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Defaults differ by key: the app-language key (matched ignoring case) gives "En" when nothing
     * is saved, every other key gives "".
     */
    public static String getPref(Context mContext, String key) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "LANGUAGE_CODE", Context.MODE_PRIVATE);
        if (key.equalsIgnoreCase(PREF_APP_LANG)) {
            return prefs.getString(key, "En");
        }
        return prefs.getString(key, "");
    }

    /**
     * Returns 0 when the key was never saved.
     */
    public static int getPrefInt(Context mContext, String key) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "LANGUAGE_CODE", Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    /**
     * Applies the saved app language as the default locale.
     */
    public static void setLanguage(Context context) {
        String language = null;
        if (Constant.getPref(context, Constant.PREF_APP_LANG) != "") {
            // With nothing saved, getPref gives "En", so this branch runs and the value is
            // lowercased to "en" below. A saved "Hi" becomes Locale("hi").
            language = "" + Constant.getPref(context, Constant.PREF_APP_LANG);
        } else {
            language = "en";
        }
        Locale locale = new Locale(language.toLowerCase());
        // setDefault changes the locale for formatting across the process; updateConfiguration
        // makes resources resolve strings for it.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

}
