/*
 * Walks from home into the alphabet screen and checks its four-column grid titled "Alphabet". It
 * checks that the eleventh letter reads "क\nka". It then checks that tapping that letter shows the
 * same text in a dialog, speaks only the part after the line break, and closes the dialog within
 * three seconds.
 */
package com.learn.hindi_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest extends Screens {

    @Test
    public void aLetterTapShowsItAndSpeaksItsSecondLineThenCloses() {
        MainCategoryActivity home = Screens.home();
        Screens.tap(home.findViewById(R.id.layWord));
        AlphabetsActivity alphabet = Screens.next();
        assertEquals("Alphabet", alphabet.toolbar.getTitle().toString());
        assertEquals(4, ((GridLayoutManager) alphabet.rViewPhotoList.getLayoutManager()).getSpanCount());
        // Position 10 is the eleventh cell of the grid.
        View letter = Screens.row(alphabet.rViewPhotoList, 10);
        assertEquals("क\nka", ((TextView) letter.findViewById(R.id.tvName)).getText().toString());

        Screens.tap(letter.findViewById(R.id.layMain));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("क\nka", ((TextView) dialog.findViewById(R.id.tvAlpha)).getText().toString());
        // Only "ka", the second line, is spoken, not the whole cell text.
        assertEquals("ka", Screens.spoken());
        assertTrue(dialog.isShowing());
        // The fake clock moves on 3 s, so the dialog's delayed dismissal runs before the check.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }
}
