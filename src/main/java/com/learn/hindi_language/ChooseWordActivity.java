/*
 * Runs a multiple-choice vocabulary quiz. setData loads Vocabulary rows from App.realm, either the
 * favourites or those whose category starts with VocPlayActivity.categoryName, and shuffles them
 * into a static list. displayData shows each question: the word is shown as text or as a play
 * button, with four English options, one of them correct. checkAns scores the selected option,
 * stores misses in Constant.wrongAnsvocubularyList and moves to the next question. After the last
 * question it adds to a stored counter and opens DisplayResult, which reads that shared miss list.
 * findId must run before setData, because setData uses the bound views.
 */
package com.learn.hindi_language;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.learn.hindi_language.util.Constant;
import com.learn.hindi_language.util.ManageAds;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ChooseWordActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView  imgPlay;
    AppCompatButton btnNext, tvAns1, tvAns2, tvAns3, tvAns4;
    TextView tvWord;
    ProgressBar progressQuestions, progressAns;
    /**
     * A static field, so its contents outlive this activity instance until setData clears it
     * again.
     */
    public static List<DynamicRealmObject> vocubularyList = new ArrayList<>();
    /**
     * Index of the current question in vocubularyList; checkAns advances it by one per answered
     * question.
     */
    private int pos = 0;
    private int totalCorrectAns = 0;
    /**
     * Holds "" until an option is tapped; resetPage sets it back to "" for every question.
     */
    private String selectedAns;
    private String trueAns;
    /**
     * Options for the current question: the correct answer first, then three distractors, shuffled
     * before they are shown.
     */
    List<String> strOptionsList = new ArrayList<>();
    private TextToSpeech textToSpeech;
    /**
     * The two intent extras are joined as type+typePL to form the preference key of the counter
     * that is updated when the quiz ends.
     */
    private String type;
    private String typePL;
    RealmResults<DynamicRealmObject> vocubularyListFromDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_word);
        findId();
        LinearLayout banner_container = findViewById(R.id.banner_container);
        ManageAds.loadBanner(this, banner_container);
        setData();
    }

    private void setData() {
        try {
            // "cat_voc_favorites" is a special category that selects rows by their vocIsFavorite
            // flag instead of by category prefix.
            if (VocPlayActivity.categoryName.equalsIgnoreCase("cat_voc_favorites")) {
                vocubularyListFromDb = App.realm.where("Vocabulary").equalTo("vocIsFavorite", true).findAll();
            } else {
                // beginsWith matches any category that starts with the name, so sub-categories
                // sharing that prefix are included.
                vocubularyListFromDb = App.realm.where("Vocabulary")
                        .beginsWith("vocabularyCategory", VocPlayActivity.categoryName)
                        .findAll();

            }
            // The list is static, so drop words left over from an earlier quiz
            vocubularyList.clear();
            vocubularyList.addAll(vocubularyListFromDb);
            // Cleared before the quiz starts, so the result screen lists only the misses from this
            // run.
            Constant.wrongAnsvocubularyList.clear();
            Collections.shuffle(vocubularyList);
            // Both bars use the question count as their maximum; for example, with 10 words, 7
            // correct answers fill 7/10 of progressAns.
            progressQuestions.setMax(vocubularyList.size());
            progressAns.setMax(vocubularyList.size());
            displayData();
            Log.e("error-->>", vocubularyList.size() + "");
        } catch (Exception e) {
            // If the query or the setup fails, the failure is only logged, and the screen keeps
            // the state it had before.
            Log.e("error-->>", e.toString());
        }
    }

    void displayData() {
        // setQuizType runs first because the mix mode depends on the current pos. resetPage then
        // empties the options list before new options are added to it.
        setQuizType();
        resetPage();
         // The quiz ends once pos reaches size. For example, 10 words give 10 questions (pos 0
         // to 9). A list of 0 or 1 words goes straight to the result screen.
         if (pos >= vocubularyList.size() || vocubularyList.size() < 2) {
            int totalGoldCoin= Constant. getPrefInt(ChooseWordActivity.this, type+typePL);
            // Adds 17 to whatever count is stored under the type+typePL key and saves the new
            // total.
            totalGoldCoin+=17;
            Constant.setPref(ChooseWordActivity.this,  type+typePL, totalGoldCoin);
             Intent wrongAnsIntent = new Intent(ChooseWordActivity.this, DisplayResult.class);
             startActivity(wrongAnsIntent);
             // finish removes the quiz from the back stack, so going back from the result screen
             // skips it.
             finish();
             return;
        }
        tvWord.setText(vocubularyList.get(pos).getString(Constant.dbKeyFieldVocLanPl));
        trueAns = vocubularyList.get(pos).getString(Constant.dbKeyFieldVocLanEn);
        // The correct answer is added first and three more options follow. The shuffle then moves
        // it to a random slot among the four buttons.
        strOptionsList.add(trueAns);
        fillOptions();
        fillOptions();
        fillOptions();
        Collections.shuffle(strOptionsList);
        tvAns1.setText(strOptionsList.get(0));
        tvAns2.setText(strOptionsList.get(1));
        tvAns3.setText(strOptionsList.get(2));
        tvAns4.setText(strOptionsList.get(3));
    }

    void fillOptions() {
        // The draw is retried until it differs from pos, so the same word is never used as its own
        // distractor. This loop needs at least 2 words, which displayData checks first. For
        // example, with 2 words and pos 0, every draw of 0 is retried and a draw of 1 is accepted.
        int rand = new Random().nextInt(vocubularyList.size());
        if (rand == pos) {
            fillOptions();
        } else {
            strOptionsList.add(vocubularyList.get(rand).getString(Constant.dbKeyFieldVocLanEn));
        }
    }

    private void findId() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Choose Word");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgPlay = findViewById(R.id.imgPlay);
        btnNext = findViewById(R.id.btnNext);
        tvAns1 = findViewById(R.id.tvAns1);
        tvAns2 =findViewById( R.id.tvAns2);
        tvAns3 =findViewById( R.id.tvAns3);
        tvAns4 = findViewById(R.id.tvAns4);
        tvWord =findViewById( R.id.tvWord);
        progressQuestions = findViewById(R.id.progressQuestions);
        progressAns = findViewById(R.id.progressAns);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAns();
            }
        });
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new engine is created on every tap, the one before is shut down, and it speaks
                // only after initialisation succeeds. It reads tvWord's text even while tvWord is
                // hidden.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(ChooseWordActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            try {
                                textToSpeech.setLanguage(new Locale("hi", "IN"));
                                textToSpeech.speak(tvWord.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                            } catch (Exception e) {
                                Log.e("Error", e.toString() + "");
                            }
                        }
                    }
                });

            }
        });
    }

    void setQuizType() {
        // The extras are read again on every question. If type matches none of the three modes,
        // both views keep whatever visibility they had before.
        type = getIntent().getStringExtra("type");
        typePL = getIntent().getStringExtra("typePL");
        if (getIntent().getStringExtra("type").equalsIgnoreCase(Constant.chooseWord)) {
            tvWord.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase(Constant.listenWord)) {
            tvWord.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase(Constant.mix)) {
            // In mix mode, every fourth question starting at pos 0 (0, 4, 8, ...) is a listening
            // question, and the rest show the word as text.
            if (pos % 4 == 0) {
                tvWord.setVisibility(View.GONE);
                imgPlay.setVisibility(View.VISIBLE);
            } else {
                tvWord.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.GONE);
            }
        }

    }

    void checkAns() {
        // An empty selection means no option has been tapped since resetPage, so the question
        // stays unanswered and pos does not move.
        if (selectedAns.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select Ans", Toast.LENGTH_SHORT).show();
        } else {
            // The comparison ignores case. The whole row, not just its text, is recorded on a
            // miss, so the result screen can read any of its fields.
            if (selectedAns.equalsIgnoreCase(trueAns)) {
                totalCorrectAns++;
            } else {
                Constant.wrongAnsvocubularyList.add(vocubularyList.get(pos));

            }
            ++pos;
            // The bars are updated after pos is advanced, so after the first answer
            // progressQuestions shows 1.
            progressQuestions.setProgress(pos);
            progressAns.setProgress(totalCorrectAns);
            // displayData either shows the next question or, once pos reaches the list size, ends
            // the quiz.
            displayData();
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.choose_word_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.actionSelectFrame:
                // The dialog has no title bar. Both the done and close icons simply dismiss it.
                final Dialog dialog = new Dialog(ChooseWordActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_frame);
                LinearLayout layFrame = dialog.findViewById(R.id.layFrame);
                ImageView imgDone = dialog.findViewById(R.id.imgDone);
                ImageView imgClose = dialog.findViewById(R.id.imgClose);
                ImageView imgPreviousFrame = dialog.findViewById(R.id.imgPreviousFrame);
                ImageView imgNextFrame = dialog.findViewById(R.id.imgNextFrame);

                imgNextFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                imgDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine that was created by the last tap on the play button.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * The method is public and takes a View, which is the form that a layout's onClick attribute
     * calls. The tapped button is passed as the first argument.
     */
    public void onOptionClick(View view) {
        if (view.getId() == R.id.tvAns1) {
            setSelectedBg(tvAns1, tvAns2, tvAns3, tvAns4);
        } else if (view.getId() == R.id.tvAns2) {
            setSelectedBg(tvAns2, tvAns1, tvAns3, tvAns4);
        } else if (view.getId() == R.id.tvAns3) {
            setSelectedBg(tvAns3, tvAns2, tvAns1, tvAns4);
        } else if (view.getId() == R.id.tvAns4) {
            setSelectedBg(tvAns4, tvAns2, tvAns3, tvAns1);
        }
    }


    /**
     * The parameters hide the fields of the same names. The first argument is the chosen button,
     * which supplies selectedAns and gets the selected background; the other three get the normal
     * background, in any order.
     */
    void setSelectedBg(Button tvAns1, Button tvAns2, Button tvAns3, Button tvAns4) {
        selectedAns = tvAns1.getText().toString();
        tvAns1.setBackgroundResource(R.drawable.selected_ans_bg);
        tvAns2.setBackgroundResource(R.drawable.non_selected_ans_bg);
        tvAns3.setBackgroundResource(R.drawable.non_selected_ans_bg);
        tvAns4.setBackgroundResource(R.drawable.non_selected_ans_bg);
    }

    /**
     * Called at the start of every question, so no highlight or selection carries over from the
     * previous one.
     */
    void resetPage() {
        strOptionsList.clear();
        selectedAns = "";
        tvAns1.setBackgroundResource(R.drawable.non_selected_ans_bg);
        tvAns2.setBackgroundResource(R.drawable.non_selected_ans_bg);
        tvAns3.setBackgroundResource(R.drawable.non_selected_ans_bg);
        tvAns4.setBackgroundResource(R.drawable.non_selected_ans_bg);
    }

}
