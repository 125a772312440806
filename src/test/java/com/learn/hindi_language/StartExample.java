/*
 * Prints what the home screen shows once the app starts: the toolbar title, the labels of three
 * tiles, then the name on every row of the category grid.
 */
package com.learn.hindi_language;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not one of the tests): Robolectric, the app's host here, launches the launcher
 * activity of the manifest and lets the splash's 2 s pass; this prints what the screen that opens
 * shows. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample extends Screens {

    @Test
    public void start() {
        MainCategoryActivity home = Screens.home();
        System.out.println("Title: " + home.toolbar.getTitle());
        System.out.println("Tiles: " + label(home, R.id.tvFav) + " | " + label(home, R.id.tvVocabulary)
                + " | " + label(home, R.id.tvWord));
        RecyclerView grid = home.rViewPhotoList;
        // Rows are fetched by index up to the adapter's count, in adapter order.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            System.out.println("Category: " + ((TextView) Screens.row(grid, i).findViewById(R.id.tv_android)).getText());
        }
    }

    /**
     * Casts the view at id to TextView, so an id for another kind of view throws
     * ClassCastException.
     */
    private static CharSequence label(MainCategoryActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText();
    }
}
