/*
 * Runs a word-matching game: six words from one vocabulary category, or from favourites, are shown
 * twice, in separately shuffled left and right columns. The adapters record each side's choice in
 * the public static fields here, and a click on either side calls checkAns, which acts only once
 * both sides have a choice. A correct pair is replaced in both columns by the next unused word
 * from the shuffled list; every completed attempt clears the choices and redraws both columns. The
 * category key is read from VocPlayActivity's static categoryName.
 */
package com.learn.hindi_language;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.adapter.AdpLeft;
import com.learn.hindi_language.adapter.AdpRight;
import com.learn.hindi_language.util.ManageAds;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatchWordActivity extends AppCompatActivity {

    RecyclerView rvEnglish, rvOther;
    Toolbar toolbar;
    RealmResults<DynamicRealmObject> vocubularyListFromDb;
    /**
     * Static so the lists survive between launches; setData clears each one before refilling it.
     */
    public static List<DynamicRealmObject> vocubularyList = new ArrayList<>();
    public static List<DynamicRealmObject> vocubularyListFive = new ArrayList<>();
    public static List<DynamicRealmObject> vocubularyListFiveRight = new ArrayList<>();
    /**
     * Positions of the chosen cells in the left and right lists, used to overwrite the matched
     * pair in place.
     */
    public static int leftPos = 0, rightPos = 0;
    /**
     * An empty string means that side has no choice yet; trueAns is the value both sides must
     * equal, ignoring case.
     */
    public static String leftAns = "", rightAns = "", trueAns = "";
    private AdpLeft adpLeft;
    private AdpRight adpRight;
    /**
     * Raised before each replacement is drawn from vocubularyList, so the first one is index 6,
     * the word after the six shown.
     */
    int counter = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_word);
        findId();
        ManageAds.loadBanner(this, findViewById(R.id.banner_container));
        setData();
    }

    private void setData() {
        try {
            // The "cat_voc_favorites" key selects favourite words; any other key selects words
            // whose category begins with it.
            if (VocPlayActivity.categoryName.equalsIgnoreCase("cat_voc_favorites")) {
                vocubularyListFromDb = App.realm.where("Vocabulary").equalTo("vocIsFavorite", true).findAll();
            } else {
                vocubularyListFromDb = App.realm.where("Vocabulary").beginsWith("vocabularyCategory", VocPlayActivity.categoryName).findAll();
            }
            vocubularyList.clear();
            vocubularyList.addAll(vocubularyListFromDb);
            // Shuffling the full list decides both which six words appear first and the order in
            // which replacements are drawn.
            Collections.shuffle(vocubularyList);
            vocubularyListFive.clear();
            // Needs at least six words; with fewer, get throws and the catch only logs it, leaving
            // both columns without adapters.
            vocubularyListFive.add(vocubularyList.get(0));
            vocubularyListFive.add(vocubularyList.get(1));
            vocubularyListFive.add(vocubularyList.get(2));
            vocubularyListFive.add(vocubularyList.get(3));
            vocubularyListFive.add(vocubularyList.get(4));
            vocubularyListFive.add(vocubularyList.get(5));
            // The right column holds the same six words as the left, so every left word has
            // exactly one partner.
            vocubularyListFiveRight.clear();
            vocubularyListFiveRight.add(vocubularyList.get(0));
            vocubularyListFiveRight.add(vocubularyList.get(1));
            vocubularyListFiveRight.add(vocubularyList.get(2));
            vocubularyListFiveRight.add(vocubularyList.get(3));
            vocubularyListFiveRight.add(vocubularyList.get(4));
            vocubularyListFiveRight.add(vocubularyList.get(5));

            // Each column is shuffled on its own so matching rows do not line up.
            Collections.shuffle(vocubularyListFive);
            adpLeft = new AdpLeft(this, vocubularyListFive, new AdpLeft.ClickInterface() {
                @Override
                public void optionSelect(int pos) {
                    checkAns();
                }
            });
            rvEnglish.setAdapter(adpLeft);

            Collections.shuffle(vocubularyListFiveRight);
            adpRight = new AdpRight(this, vocubularyListFiveRight, new AdpRight.ClickInterface() {
                @Override
                public void optionSelect(int pos) {
                    checkAns();
                }
            });
            rvOther.setAdapter(adpRight);

        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        }
    }

    private void checkAns() {
        // Nothing happens until both sides have a choice, so the first click of a pair only
        // records it.
        if (leftAns.length() != 0 && rightAns.length() != 0) {

            if (leftAns.equalsIgnoreCase(trueAns) && rightAns.equalsIgnoreCase(trueAns)) {
                Toast.makeText(this, "true", Toast.LENGTH_LONG).show();

                // Example with 10 words: the first match moves counter from 5 to 6 and draws index
                // 6; the fourth match draws index 9; the fifth makes counter 10, no word is left,
                // and the matched pair stays in place.
                counter++;

                // Replace the matched pair with the next unused word, if any remain
                if (counter < vocubularyList.size()) {
                    // leftPos and rightPos, set by the adapters with their answers, place the new
                    // word in the two cells just matched.
                    vocubularyListFive.set(leftPos, vocubularyList.get(counter));
                    vocubularyListFiveRight.set(rightPos, vocubularyList.get(counter));
                }
            }

            // The choices are cleared after a wrong pair too, so a miss simply starts a new
            // attempt.
            leftAns = "";
            rightAns = "";
            trueAns = "";

            // Resetting the adapters' static selections to -1 removes both highlights on the
            // redraw.
            AdpLeft.selectedPos = -1;
            AdpRight.selectedPos = -1;

            adpLeft.notifyDataSetChanged();
            adpRight.notifyDataSetChanged();
        }

    }

    private void findId() {

        rvEnglish = findViewById(R.id.rvEnglish);
        // One column per grid, so each side is a single vertical list.
        rvEnglish.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rvOther = findViewById(R.id.rvOther);
        rvOther.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Choose Word");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.choose_word_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.actionSelectFrame:

                // Shows a frame dialog in which only the done and close buttons act, and both just
                // dismiss it.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_frame);
                LinearLayout layFrame = dialog.findViewById(R.id.layFrame);
                ImageView imgDone = dialog.findViewById(R.id.imgDone);
                ImageView imgClose = dialog.findViewById(R.id.imgClose);
                ImageView imgPreviousFrame = dialog.findViewById(R.id.imgPreviousFrame);
                ImageView imgNextFrame = dialog.findViewById(R.id.imgNextFrame);

                imgNextFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                imgDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
