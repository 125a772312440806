/*
 * Follows the vocabulary path: the category grid, a category's exercise menu with its stored
 * scores and its stepping between categories, and the word list, which speaks, shares and marks
 * favourites that then fill the Favorites list. exercises replays the route to one category's
 * menu.
 */
package com.learn.hindi_language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.learn.hindi_language.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTest extends Screens {

    /** Home, the vocabulary tile, then the category tile at position. */
    static VocPlayActivity exercises(int position) {
        Screens.tap(Screens.home().layVocabulary);
        VocabularyActivity vocabulary = Screens.next();
        Screens.tap(Screens.row(vocabulary.rViewPhotoList, position));
        return Screens.next();
    }

    @Test
    public void categoriesShowWithImagesAndATapOpensTheirExercises() {
        Screens.tap(Screens.home().layVocabulary);
        VocabularyActivity vocabulary = Screens.next();
        assertEquals(3, ((GridLayoutManager) vocabulary.rViewPhotoList.getLayoutManager()).getSpanCount());
        assertEquals(4, vocabulary.rViewPhotoList.getAdapter().getItemCount());
        View animals = Screens.row(vocabulary.rViewPhotoList, 1);
        assertEquals("Animals", PhrasebookTest.text(animals, R.id.tv_android));
        // The grid's images are looked up by "@drawable/..." names, which resolve here only
        // through ShadowResourceNames; getCreatedFromResId gives the id the drawable was made
        // from.
        assertEquals(R.drawable.cat_voc_animals, shadowOf(((ImageView) animals.findViewById(R.id.imgSelectPhoto))
                .getDrawable()).getCreatedFromResId());

        Screens.tap(animals);
        VocPlayActivity menu = Screens.next();
        assertEquals("cat_voc_animals", menu.getIntent().getStringExtra("vocCategoryName"));
        assertEquals("Animals", menu.toolbar.getTitle().toString());
    }

    @Test
    public void exerciseMenuShowsLabelsScoresAndStepsThroughCategories() {
        // Stores 34 under the chooseWord key joined with Hindi text tied to Animals, at position
        // 1; progressChoose shows it, and progressWrite, never stored, reads 0.
        Constant.setPref(RuntimeEnvironment.getApplication(), Constant.chooseWord + "जानवर", 34);
        VocPlayActivity menu = exercises(1);
        assertEquals("Animals", menu.tvSelectCat.getText().toString());
        assertEquals("Choose Word", menu.tvChooseWord.getText().toString());
        assertEquals("Speed Test", menu.tvSpeedTest.getText().toString());
        assertEquals("Spell the word in Hindi", menu.tvWrite.getText().toString());
        assertEquals(34, ((ProgressBar) menu.findViewById(R.id.progressChoose)).getProgress());
        assertEquals(0, ((ProgressBar) menu.findViewById(R.id.progressWrite)).getProgress());

        // Next moves from Animals to Colors to Fruits; the third tap keeps Fruits, so stepping
        // stops at the last category instead of wrapping.
        String[] forward = {"Colors", "Fruits", "Fruits"};
        for (String name : forward) {
            Screens.tap(menu.imgNext);
            assertEquals(name, menu.toolbar.getTitle().toString());
        }
        // categoryName is static, so it outlives the taps and names the category reached.
        assertEquals("cat_voc_fruits", VocPlayActivity.categoryName);
        // Back walks to Favorites, which comes before Animals, and a further tap stays there.
        String[] back = {"Colors", "Animals", "Favorites", "Favorites"};
        for (String name : back) {
            Screens.tap(menu.imgPrevious);
            assertEquals(name, menu.tvSelectCat.getText().toString());
        }
        assertEquals(0, ((ProgressBar) menu.findViewById(R.id.progressChoose)).getProgress());
    }

    @Test
    public void wordListSpeaksSharesAndMarksFavouriteWords() {
        VocPlayActivity menu = exercises(1);
        // This layVocabulary is the exercise menu's word-list entry, not home's tile of the same
        // name.
        Screens.tap(menu.layVocabulary);
        SeeReadTextActivity words = Screens.next();
        assertEquals("Animals", words.toolbar.getTitle().toString());
        assertEquals(8, words.rViewPhotoList.getAdapter().getItemCount());
        View row = Screens.row(words.rViewPhotoList, 0);
        assertEquals("dog", PhrasebookTest.text(row, R.id.tvName));
        Screens.tap(row.findViewById(R.id.layMain));
        // Row 0 is fetched again after the tap; its translation shows, and the Hindi word is
        // spoken in hi.
        assertEquals(View.VISIBLE, Screens.row(words.rViewPhotoList, 0).findViewById(R.id.tvTranslator).getVisibility());
        assertEquals("कुत्ता", Screens.spoken());
        assertEquals("hi", Screens.language().getLanguage());
        Screens.tapAgain(row.findViewById(R.id.layMain));
        Screens.tap(row.findViewById(R.id.imgShare));
        // The chooser is taken off Robolectric's queue of started intents; the shared text is the
        // English word, then "- " with the Hindi word and "- " with the English word, each on a
        // new line.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("dog\n- कुत्ता\n- dog", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));

        Screens.tap(Screens.row(words.rViewPhotoList, 0).findViewById(R.id.imgFavorite));
        // Previous leaves Animals for Favorites, so this entry now lists favourites, where dog,
        // just marked, is the only row.
        Screens.tap(menu.imgPrevious);
        Screens.tap(menu.layVocabulary);
        SeeReadTextActivity favourites = Screens.next();
        assertEquals("Favorites", favourites.toolbar.getTitle().toString());
        assertEquals(1, favourites.rViewPhotoList.getAdapter().getItemCount());
        assertEquals("dog", PhrasebookTest.text(Screens.row(favourites.rViewPhotoList, 0), R.id.tvName));
    }
}
