/*
 * Opens settings from home's menu and checks the defaults of English and 18 sp. It then sets 24
 * sp, Spanish and dark mode off, opens the restart intent, and checks the Spanish names on the
 * splash, home and a category. Last, it checks that a phrase's text size works out to 24 sp.
 */
package com.learn.hindi_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends Screens {

    @Test
    public void choicesAreStoredAndTakeEffect() {
        MainCategoryActivity home = Screens.home();
        shadowOf(home).clickMenuItem(R.id.actionSetting);
        SettingActivity settings = Screens.next();
        assertEquals(0, settings.spinnerLanguage.getSelectedItemPosition());
        // The default 18 sp gives progress 18 - 12 = 6.
        assertEquals(18 - 12, settings.seekTextSize.getProgress());

        // Progress 12 stores 12 + 12 = 24 sp.
        settings.seekTextSize.setProgress(24 - 12);
        settings.spinnerLanguage.setSelection(1);
        // Idling lets the spinner report the new selection, which starts the restart.
        Screens.idle();
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the clear-task bit is compared, ignoring the other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Last, as the new night mode makes AppCompat recreate the open screens.
        Screens.tap(settings.switchDarkMode);
        // The default is true, so false shows the switch wrote the key.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", 0).getBoolean("name", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        SplashActivity splash = Screens.open(restart);
        assertEquals("Aprende hindi", ((TextView) splash.findViewById(R.id.tvAppName)).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        home = Screens.next();
        assertEquals("Aprende hindi", home.toolbar.getTitle().toString());
        assertEquals("Favoritos", ((TextView) home.findViewById(R.id.tvFav)).getText().toString());
        assertEquals("Vocabulario", home.tvVocabulary.getText().toString());

        PhrasebookListActivityCategory food = PhrasebookTest.category(home, "Comida");
        TextView phrase = Screens.row(food.rViewPhotoList, 0).findViewById(R.id.tvName);
        assertEquals("Tengo hambre", phrase.getText().toString());
        // The pixel size divided by scaledDensity gives sp, compared with 24 within 0.01.
        assertEquals(24f, phrase.getTextSize() / phrase.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
