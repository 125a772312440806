/*
 * Runs a spelling quiz on the vocabulary words of the category picked in VocPlayActivity, or on
 * the favourite words. For each word, in shuffled order, it shows the English text and one blank
 * per letter of the answer, and lists that word's letters, shuffled, as tappable tiles. A tile
 * fills the leftmost blank only if it is the letter expected there, and Next advances only when
 * the blanks spell the answer. After the last word, displayData adds to a stored per-category
 * score, opens DisplayResult and closes this screen. The play button speaks the question with a
 * newly created TextToSpeech.
 */
package com.learn.hindi_language;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.adapter.AdpOptions;
import com.learn.hindi_language.util.Constant;
import com.learn.hindi_language.util.ManageAds;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WriteWordActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView rvOptions;
    Button btnNext;
    TextView tvAns, tvQuestion, tvWord;
    ImageView imgPlay;
    ProgressBar progressQuestions, progressAns;
    /**
     * Shuffled copy of the query result in question order; pos indexes into it.
     */
    public static List<DynamicRealmObject> vocubularyList = new ArrayList<>();
    private int pos = 0;
    /**
     * trueAnsList holds the tiles and gets shuffled. trueAnsListInOrder holds one expected letter
     * per character of trueAns, so its indexes line up with the characters in tvAns.
     */
    private List<String> trueAnsList = new ArrayList<>(), trueAnsListInOrder = new ArrayList<>();
    private String trueAns;
    RealmResults<DynamicRealmObject> vocubularyListFromDb;
    private TextToSpeech textToSpeech;
    /**
     * Rises only together with pos, so it always equals pos.
     */
    private int totalCorrectAns = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_word);
        findId();
        ManageAds.loadBanner(this, findViewById(R.id.banner_container));
        setData();
    }

    private void setData() {
        try {
            // VocPlayActivity.categoryName must already be set. "cat_voc_favorites" selects every
            // favourite word instead of one category.
            if (VocPlayActivity.categoryName.equalsIgnoreCase("cat_voc_favorites")) {
                vocubularyListFromDb = App.realm.where("Vocabulary").equalTo("vocIsFavorite", true).findAll();
            } else {
                // beginsWith matches every category name that starts with the chosen one.
                vocubularyListFromDb = App.realm.where("Vocabulary").beginsWith("vocabularyCategory", VocPlayActivity.categoryName).findAll();
            }
            // The list is static, so drop words left over from an earlier quiz
            vocubularyList.clear();
            vocubularyList.addAll(vocubularyListFromDb);
            // The shared wrong-answer list is emptied at quiz start.
            Constant.wrongAnsvocubularyList.clear();
            Collections.shuffle(vocubularyList);
            // Both bars use the word count as their maximum.
            progressQuestions.setMax(vocubularyList.size());
            progressAns.setMax(vocubularyList.size());
            displayData();
            Log.e("error-->>", vocubularyList.size() + "");
        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        }
    }

    void displayData() {
        resetPage();
        // With 5 words the results open once pos reaches 5, so 5 words are asked. With no words
        // this is true at pos 0.
        if (pos >= vocubularyList.size()) {
            // Each finished exercise adds 17 to the score the exercise menu's write bar reads.
            String key = "write" + VocPlayActivity.categoryNamePL;
            Constant.setPref(this, key, Constant.getPrefInt(this, key) + 17);
            // finish() stops the back button from returning to the finished quiz.
            startActivity(new Intent(this, DisplayResult.class));
            finish();
            return;
        }
        // The English field is the prompt, and the field under dbKeyFieldVocLanPl is the answer to
        // spell.
        tvQuestion.setText(vocubularyList.get(pos).getString(Constant.dbKeyFieldVocLanEn));
        trueAns = vocubularyList.get(pos).getString(Constant.dbKeyFieldVocLanPl);
        trueAnsList.clear();
        trueAnsListInOrder.clear();
        // One blank per letter; "/" separators stay visible and are represented by "x" in the letter lists
        for (int i = 0; i < trueAns.length(); i++) {
            // The answer is split by UTF-16 char, so combining marks get a blank of their own.
            String s = "" + trueAns.charAt(i);
            if (s.equalsIgnoreCase("/")) {
                tvAns.setText(tvAns.getText().toString() + "/");
                trueAnsList.add("x");
                trueAnsListInOrder.add("x");
            } else {
                tvAns.setText(tvAns.getText().toString() + "_");
                trueAnsList.add(s);
                trueAnsListInOrder.add(s);
            }

        }
        // Only the tile list is shuffled; trueAnsListInOrder keeps word order for checking.
        Collections.shuffle(trueAnsList);
        // A new adapter per question replaces the previous word's tiles.
        rvOptions.setAdapter(new AdpOptions(this, trueAnsList, new AdpOptions.ClickInterface() {
            @Override
            public void optionSelect(String str) {
                // Fill the first blank only if the chosen letter is the one expected there
                int pos = 0;
                for (int i = 0; i < tvAns.getText().toString().length(); i++) {
                    try {
                        String s = "" + tvAns.getText().toString().charAt(i);
                        if (s.equalsIgnoreCase("_")) {
                            pos = i;
                            break;
                        }
                    } catch (Exception e) {
                        break;
                    }
                }

                // An "x" tile fills a blank only where the expected letter is x, because "/"
                // positions are never blanks.
                if (str.equalsIgnoreCase(trueAnsListInOrder.get(pos))) {
                    tvAns.setText(tvAns.getText().toString().replaceFirst("_", str));
                }
            }
        }));
    }


    void resetPage() {
        tvAns.setText("");
    }

    private void findId() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Write Word");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rvOptions = findViewById(R.id.rvOptions);
        // Eight tiles per row.
        rvOptions.setLayoutManager(new GridLayoutManager(getApplicationContext(), 8));
        btnNext = findViewById(R.id.btnNext);
        tvAns = findViewById(R.id.tvAns);
        imgPlay = findViewById(R.id.imgPlay);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvWord = findViewById(R.id.tvWord);
        progressQuestions = findViewById(R.id.progressQuestions);
        progressAns = findViewById(R.id.progressAns);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new engine is built per tap and the one before is shut down; speech starts only
                // after its asynchronous init succeeds.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(WriteWordActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Any status other than ERROR counts as a successful init.
                        if (status != TextToSpeech.ERROR) {
                            try {
                                // UK English, because the spoken text is the English question.
                                textToSpeech.setLanguage(Locale.UK);
                                // QUEUE_FLUSH cuts off anything still being spoken.
                                textToSpeech.speak(tvQuestion.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                            } catch (Exception e) {
                                Log.e("Error", "" + e.toString());
                            }
                        }
                    }
                });
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no else branch, so a wrong or incomplete answer leaves the page as it
                // is. Blanks accept only the expected letters, so once every blank is filled the
                // text matches the answer.
                if (tvAns.getText().toString().equalsIgnoreCase(trueAns)) {
                    totalCorrectAns++;
                    pos++;
                    // Both bars advance together, because pos and totalCorrectAns move in step.
                    progressQuestions.setProgress(pos);
                    progressAns.setProgress(totalCorrectAns);
                    displayData();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.choose_word_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.actionSelectFrame) {
            // The actionSelectFrame item is consumed without doing anything.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the engine made by the last play tap.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
