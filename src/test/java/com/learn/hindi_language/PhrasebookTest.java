/*
 * Tests the phrasebook screens as a user reaches them from home, using the Screens helpers. The
 * tests cover a category list with its hidden translation, speech and share, favourites kept
 * across a restart of the application code, and unmarking in the Spanish data. category and
 * favourites tap a tile or button on home and return the PhrasebookListActivityCategory that
 * opens. text reads a row's TextView. The counts and phrases asserted are those of the app's
 * bundled data, such as three Food phrases.
 */
package com.learn.hindi_language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhrasebookTest extends Screens {

    /** Taps the home grid's tile that shows name. */
    static PhrasebookListActivityCategory category(MainCategoryActivity home, String name) {
        // Each position is laid out through Screens.row before its label is read, since a row that
        // is not laid out has no view.
        RecyclerView grid = home.rViewPhotoList;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = Screens.row(grid, i);
            if (((TextView) tile.findViewById(R.id.tv_android)).getText().toString().equals(name)) {
                Screens.tap(tile);
                return Screens.next();
            }
        }
        // No home tile carries the name, so the test fails here.
        throw new AssertionError("no tile " + name);
    }

    static PhrasebookListActivityCategory favourites(MainCategoryActivity home) {
        // The favourites button opens the same activity class as a category tile.
        Screens.tap(home.findViewById(R.id.layFav));
        return Screens.next();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListsItsPhrasesAndATapShowsAndSpeaksTheTranslation() {
        PhrasebookListActivityCategory food = category(Screens.home(), "Food");
        assertEquals("Food", food.toolbar.getTitle().toString());
        assertEquals(3, food.rViewPhotoList.getAdapter().getItemCount());
        View row = Screens.row(food.rViewPhotoList, 0);
        assertEquals("I am hungry", text(row, R.id.tvName));
        // The translation keeps its space in the row but stays hidden until the row is tapped.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tvTranslator).getVisibility());

        Screens.tap(row.findViewById(R.id.layMain));
        // The row is fetched again so the view checked is the one laid out after the tap.
        row = Screens.row(food.rViewPhotoList, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvTranslator).getVisibility());
        assertEquals("मुझे भूख लगी है", text(row, R.id.tvTranslator));
        assertEquals("मुझे भूख लगी है", Screens.spoken());
        // The translation is spoken with the Hindi locale "hi".
        assertEquals("hi", Screens.language().getLanguage());
        // A second tap must shut down the engine that the first tap made.
        Screens.tapAgain(row.findViewById(R.id.layMain));

        Screens.tap(row.findViewById(R.id.imgShare));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the phrase, then the translation and the phrase again, each on its
        // own line after "- ".
        assertEquals("I am hungry\n- मुझे भूख लगी है\n- I am hungry", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMarkedPhraseIsListedUnderFavouritesAfterARestart() {
        PhrasebookListActivityCategory travel = category(Screens.home(), "Travel");
        // This marks the second Travel phrase, "How much is the ticket?".
        Screens.tap(Screens.row(travel.rViewPhotoList, 1).findViewById(R.id.imgFavorite));
        ImageView heart = Screens.row(travel.rViewPhotoList, 1).findViewById(R.id.imgFavorite);
        assertEquals(R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // The application's onCreate runs again, so the mark must come from stored data and not
        // from the open screen.
        RuntimeEnvironment.getApplication().onCreate();
        PhrasebookListActivityCategory favourites = favourites(Screens.home());
        assertEquals("Favorites", favourites.toolbar.getTitle().toString());
        assertEquals(1, favourites.rViewPhotoList.getAdapter().getItemCount());
        assertEquals("How much is the ticket?", text(Screens.row(favourites.rViewPhotoList, 0), R.id.tvName));
    }

    @Test
    public void unmarkingInTheSpanishFavouritesRemovesThePhrase() {
        // Both the code and the spinner index are set, as SettingActivity does, before home opens
        // in Spanish.
        Constant.setPref(RuntimeEnvironment.getApplication(), Constant.PREF_APP_LANG, "Es");
        RuntimeEnvironment.getApplication().getSharedPreferences("PHRASEBOOK_APP", 0).edit()
                .putInt("LANGUAGE_CODE_INDEX", 1).apply();
        MainCategoryActivity home = Screens.home();
        PhrasebookListActivityCategory greetings = category(home, "Saludos");
        assertEquals("Hola", text(Screens.row(greetings.rViewPhotoList, 0), R.id.tvName));
        Screens.tap(Screens.row(greetings.rViewPhotoList, 0).findViewById(R.id.imgFavorite));

        PhrasebookListActivityCategory favourites = favourites(home);
        assertEquals(1, favourites.rViewPhotoList.getAdapter().getItemCount());
        Screens.tap(Screens.row(favourites.rViewPhotoList, 0).findViewById(R.id.imgFavorite));
        // The open favourites list drops the row as soon as its heart is tapped.
        assertEquals(0, favourites.rViewPhotoList.getAdapter().getItemCount());
        // A freshly opened favourites list is empty as well, so the unmark was stored.
        assertEquals(0, favourites(home).rViewPhotoList.getAdapter().getItemCount());
    }
}
