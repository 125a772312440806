/*
 * Checks the splash and its two-second hand-off to home, then home's labels, grid and menu, and
 * that the vocabulary tile opens at once when no ad is served. Screens.next yields the activity
 * that the preceding step started.
 */
package com.learn.hindi_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {

    @Test
    public void splashShowsTheNameLogsAndOpensHomeAfterTwoSeconds() {
        SplashActivity splash = Screens.launch();
        assertEquals("Learn Hindi", ((TextView) splash.findViewById(R.id.tvAppName)).getText().toString());
        // The FirebaseAnalytics class used here logs each event under this tag; the first entry,
        // logged during launch, must be select_content.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("select_content"));

        // One second in, nothing has been started; after the second second, home has been, so the
        // hand-off waits two seconds, not one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.getApplication()).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainCategoryActivity home = Screens.next();
        assertTrue(splash.isFinishing());

        assertEquals("Learn Hindi", home.toolbar.getTitle().toString());
        assertEquals("Favorites", ((TextView) home.findViewById(R.id.tvFav)).getText().toString());
        assertEquals("Vocabulary", home.tvVocabulary.getText().toString());
        assertEquals("Alphabet", ((TextView) home.findViewById(R.id.tvWord)).getText().toString());
        RecyclerView grid = home.rViewPhotoList;
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // A set, so the check does not depend on the order in which the adapter lists the four
        // categories.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) Screens.row(grid, i).findViewById(R.id.tv_android)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Greetings", "Food", "Travel", "Shopping")), names);
    }

    @Test
    public void homeMenuOpensAlphabetAndSettings() {
        MainCategoryActivity home = Screens.home();
        // Each started screen is taken before the next click.
        shadowOf(home).clickMenuItem(R.id.actionAlphabet);
        assertTrue(Screens.next() instanceof AlphabetsActivity);
        shadowOf(home).clickMenuItem(R.id.actionSetting);
        assertTrue(Screens.next() instanceof SettingActivity);
    }

    @Test
    public void withNoAdServedTheBannerStaysEmptyAndEveryGatedTapNavigates() {
        MainCategoryActivity home = Screens.home();
        // Three taps in a row each open Vocabulary at once, because every interstitial load here
        // fails; the AdView here measures 0 by 0, which leaves the banner container empty.
        for (int i = 0; i < 3; i++) {
            Screens.tap(home.layVocabulary);
            VocabularyActivity vocabulary = Screens.next();
            assertEquals(0, vocabulary.findViewById(R.id.banner_container).getHeight());
        }
    }
}
