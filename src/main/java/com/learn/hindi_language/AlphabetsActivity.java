/*
 * Shows the alphabet list in a four-column grid, under a toolbar whose title depends on the stored
 * language choice, with a banner ad in its own container. onCreate binds the views, loads the
 * banner, then init sets up the toolbar and grid. The adapter is attached only in onResume, so it
 * is rebuilt from the string array each time the screen returns to the front.
 */
package com.learn.hindi_language;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.adapter.AlphabetAdp;
import com.learn.hindi_language.util.ManageAds;

public class AlphabetsActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView rViewPhotoList;
    AlphabetAdp alphabetAdp;
    RecyclerView.LayoutManager layoutManager;
    int selectedPhotoPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabets);
        findId();
        LinearLayout banner_container = findViewById(R.id.banner_container);
        ManageAds.loadBanner(this, banner_container);
        init();
    }

    private void findId() {
        toolbar = findViewById(R.id.toolbar);
        rViewPhotoList = findViewById(R.id.rViewPhotoList);
    }

    private void init() {

        // The stored index selects one entry of the title array, and 0 is used when nothing is
        // stored; for example index 2 gives the third title.
        SharedPreferences prefs = getSharedPreferences("PHRASEBOOK_APP", MODE_PRIVATE);
        int selectedLanguage = prefs.getInt("LANGUAGE_CODE_INDEX", 0);
        String[] alphabetActivityTitle = getResources().getStringArray(R.array.alphabetActivityTitleText);
        toolbar.setTitle(alphabetActivityTitle[selectedLanguage]);
        setSupportActionBar(toolbar);
        // The up and home flags plus the navigation listener make the toolbar arrow behave like
        // the back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Four columns per row, so for example 12 entries fill exactly 3 rows.
        layoutManager = new GridLayoutManager(getApplicationContext(), 4);
        rViewPhotoList.setLayoutManager(layoutManager);
        // No adapter is attached yet at this point, because setMainAdapter only runs later from
        // onResume.
        rViewPhotoList.smoothScrollToPosition(selectedPhotoPos);
    }


    public void setMainAdapter() {
        // Each call builds a new adapter from the alphabetListText array and replaces the one set
        // before.
        alphabetAdp = new AlphabetAdp(AlphabetsActivity.this, getResources().getStringArray(R.array.alphabetListText));
        rViewPhotoList.setAdapter(alphabetAdp);
        alphabetAdp.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume rather than onCreate means the grid is reloaded on every return
        // to this screen.
        setMainAdapter();
    }

}
