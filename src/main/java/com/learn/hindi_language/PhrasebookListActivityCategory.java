/*
 * Lists the phrases of one category, or the favourite phrases, named by the "categoryName" intent
 * extra. onCreate runs the Realm query and init sets the title, the toolbar and the one-column
 * layout; the adapter is built in onResume, so a new adapter over the same results replaces the
 * old one each time the screen returns. Any exception during the query or in init is caught and
 * ignored.
 */
package com.learn.hindi_language;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.adapter.SelectImageAdp;
import com.learn.hindi_language.util.ManageAds;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

public class PhrasebookListActivityCategory extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView rViewPhotoList;
    RecyclerView.LayoutManager layoutManager;
    String categoryName;
    SelectImageAdp recMainAdapter;
    int Mainposition = 0, selectedPhotoPos;
    private RealmResults<DynamicRealmObject> phrasebookList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrasebook_list_activity_category);

        findId();

        ManageAds.loadBanner(this, findViewById(R.id.banner_container));

        // Expected values are "phrs_favorites" or a prefix of some phrase's phrasebookCategory.
        categoryName = getIntent().getStringExtra("categoryName");

        try {
            if (categoryName.equalsIgnoreCase("phrs_favorites")) {
                phrasebookList = App.realm.where("Phrasebook").equalTo("isFavorite", true).findAll();
            } else {
                phrasebookList = App.realm.where("Phrasebook").beginsWith("phrasebookCategory", categoryName).findAll();
            }
            init(phrasebookList);
        } catch (Exception e) {

        }

    }

    private void findId() {
        toolbar = findViewById(R.id.toolbar);
        rViewPhotoList = findViewById(R.id.rViewPhotoList);
    }

    /**
     * Removes every "phrs_" in the text, so "phrs_favorites" becomes "favorites".
     */
    static String replaceString(String text) {
        return text.replaceAll("phrs_", "");
    }

    private void init(RealmResults<DynamicRealmObject> phrasebookList) {

        String name = replaceString(categoryName + "");
        // Capitalises only the first letter, so "favorites" becomes "Favorites"; an empty name
        // makes substring throw, which the catch in onCreate absorbs.
        String title = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        toolbar.setTitle(title + "");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        rViewPhotoList.setLayoutManager(layoutManager);
        // selectedPhotoPos is never assigned here, so the scroll target is 0.
        rViewPhotoList.smoothScrollToPosition(selectedPhotoPos);

    }

    public void setMainAdapter() {

        // Built after onCreate has run the query, so phrasebookList is already set unless that
        // query failed.
        recMainAdapter = new SelectImageAdp(this, phrasebookList, categoryName);
        rViewPhotoList.setAdapter(recMainAdapter);
        recMainAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        // Requests a garbage-collection pass before the activity is torn down.
        Runtime.getRuntime().gc();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        setMainAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.actionRefresh:

                return true;
            case R.id.actionSearch:

                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
