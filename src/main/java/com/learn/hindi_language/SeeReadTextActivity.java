/*
 * Opens one vocabulary list from the category name in the intent, queries the Realm store for
 * matching words, titles the toolbar from that name and shows the results one per row through
 * SelectVocabularyAdp. The favourites name selects every word whose favourite flag is true, and
 * any other name selects words whose category field begins with it. The query runs before the
 * adapter is built because the adapter is handed the results together with the name.
 */
package com.learn.hindi_language;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.adapter.SelectVocabularyAdp;
import com.learn.hindi_language.util.Constant;
import com.learn.hindi_language.util.ManageAds;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

/**
 * Shows the words of one vocabulary category, or all favourite words when the name is
 * "cat_voc_favorites".
 */
public class SeeReadTextActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView rViewPhotoList;
    String categoryName;
    /**
     * The query results that back the list, set once in onCreate and passed to the adapter.
     */
    private RealmResults<DynamicRealmObject> vocabularyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrasebook_list_activity_category);
        toolbar = findViewById(R.id.toolbar);
        rViewPhotoList = findViewById(R.id.rViewPhotoList);
        ManageAds.loadBanner(this, findViewById(R.id.banner_container));

        // The caller must put "vocCategoryName" in the intent, because the name is used below
        // without a null check.
        categoryName = getIntent().getStringExtra("vocCategoryName");
        if (categoryName.equalsIgnoreCase(Constant.dbKeyCatVocFavorites)) {
            vocabularyList = App.realm.where(Constant.dbKeyVocubulary).equalTo(Constant.dbKeyFavVocabulary, true).findAll();
        } else {
            // This is a prefix match, so a name also selects words of any longer category name
            // that starts with it.
            vocabularyList = App.realm.where(Constant.dbKeyVocubulary).beginsWith(Constant.dbKeyvocabularyCategory, categoryName).findAll();
        }

        // "cat_voc_animals" becomes "animals", then "Animals".
        String name = VocPlayActivity.replaceString(categoryName);
        // substring(0, 1) needs at least one character left after replaceString; the rest of the
        // name is lower-cased.
        toolbar.setTitle(name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A span count of 1 lays the grid out as a single column.
        rViewPhotoList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        // The category name goes to the adapter along with the words.
        rViewPhotoList.setAdapter(new SelectVocabularyAdp(this, vocabularyList, categoryName));
    }
}
