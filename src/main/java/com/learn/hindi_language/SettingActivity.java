/*
 * Builds the settings screen from three separate preference files and writes each change back to
 * them at once. The three parallel arrays share an index, so a spinner position picks a code, a
 * label and a flag together. A language change also stores the code through Constant, applies it
 * and restarts the task at SplashActivity. Text size is saved on every bar movement. Dark mode is
 * saved and also switches AppCompat's night mode for the whole app.
 */
package com.learn.hindi_language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.learn.hindi_language.adapter.CustomAdapter;
import com.learn.hindi_language.util.Constant;

/**
 * Stores the learner language, the text size of the lists and dark mode under the keys that the
 * other screens read.
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * The learner languages of the data, in the order of every title array.
     */
    static final String[] languageCodes = {"En", "Es"};
    /**
     * These are the spinner labels, indexed like languageCodes and flags, so a new language needs
     * an entry in all three arrays.
     */
    static final String[] languageNames = {"English", "Español"};
    static final int[] flags = {R.drawable.flag_en, R.drawable.flag_es};
    /**
     * The text size bar runs from this size in sp up to 30.
     */
    static final int minTextSize = 12;

    Toolbar toolbar;
    Spinner spinnerLanguage;
    SeekBar seekTextSize;
    SwitchCompat switchDarkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        toolbar = findViewById(R.id.toolbar);
        spinnerLanguage = findViewById(R.id.spinnerLanguage);
        seekTextSize = findViewById(R.id.seekTextSize);
        switchDarkMode = findViewById(R.id.switchDarkMode);

        toolbar.setTitle("Settings");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // This file keeps only the spinner index; the language code itself goes through
        // Constant.setPref below.
        final SharedPreferences languagePref = getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE);
        // With nothing stored the index is 0, which is English.
        final int languageCodeIndex = languagePref.getInt("LANGUAGE_CODE_INDEX", 0);
        spinnerLanguage.setAdapter(new CustomAdapter(this, flags, languageNames));
        // The selection is set before the listener is attached, and the check inside the listener
        // skips the report of this starting position.
        spinnerLanguage.setSelection(languageCodeIndex);
        spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports the stored choice it starts with.
                if (position == languageCodeIndex) {
                    return;
                }
                // For example, position 1 stores index 1 here and the code "Es" on the next line.
                languagePref.edit().putInt("LANGUAGE_CODE_INDEX", position).apply();
                Constant.setPref(SettingActivity.this, Constant.PREF_APP_LANG, languageCodes[position]);
                Constant.setLanguage(SettingActivity.this);
                // The splash sets the data's field names from the new code before any other
                // screen opens.
                Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
                // CLEAR_TASK with NEW_TASK finishes every open screen, so none keeps showing data
                // in the old language.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final SharedPreferences textSizePref = getSharedPreferences("APP_TEXTSIZE", MODE_PRIVATE);
        // An unset size (0) is shown as the lists' own 18 sp.
        float textSize = textSizePref.getFloat("textSize", 0);
        // The bar holds size minus 12, so an unset size shows progress 18 - 12 = 6 and a stored 24
        // shows 12.
        seekTextSize.setProgress((int) (textSize == 0 ? 18 : textSize) - minTextSize);
        seekTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This is saved on every change, not only on release; for example, progress 12
                // stores 24 sp.
                textSizePref.edit().putFloat("textSize", minTextSize + progress).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        final SharedPreferences darkModePref = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        // Dark mode counts as on when the key "name" was never written.
        switchDarkMode.setChecked(darkModePref.getBoolean("name", true));
        switchDarkMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                darkModePref.edit().putBoolean("name", isChecked).apply();
                // setDefaultNightMode applies to the whole app, not only to this screen.
                AppCompatDelegate.setDefaultNightMode(isChecked
                        ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            }
        });
    }
}
