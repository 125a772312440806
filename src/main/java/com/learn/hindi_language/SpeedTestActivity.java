/*
 * Runs a timed multiple-choice quiz over the vocabulary words of one category, or over the words
 * marked as favorites. The words are loaded from Realm and shuffled into a list, then asked one at
 * a time by position. Each question shows the Hindi word or a play button that speaks it, with
 * four English options. Tapping an option scores it at once, and an expired timer scores the
 * question as wrong. Both cases move the position forward and call displayData again, which builds
 * the next question or, after the last one, saves a score and opens the result screen.
 */
package com.learn.hindi_language;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class SpeedTestActivity extends AppCompatActivity {

    Toolbar toolbar;
    AppCompatButton tvAns1, tvAns2, tvAns3, tvAns4;
    TextView tvWord;
    RealmResults<DynamicRealmObject> vocubularyListFromDb;
    /**
     * Being static, the list outlives this activity and is visible to other classes, so setData
     * empties it before each new test fills it.
     */
    public static List<DynamicRealmObject> vocubularyList = new ArrayList<>();
    ImageView imgPlay;
    private TextToSpeech textToSpeech;
    ProgressBar progressQuestions,progressAns;
    TextView tvTimer;

    private String selectedAns;
    private CountDownTimer countDownTimer;


    /**
     * Index into vocubularyList of the question now shown; it also drives the question progress
     * bar and the mix-mode choice.
     */
    private int pos = 0;
    private int totalCorrectAns =0;
    /**
     * Holds the four option strings of the current question; resetPage clears it before each
     * question adds its own.
     */
    List<String> strOptionsList = new ArrayList<>();
    private String trueAns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedtest);
        // The views must be bound before setData, since setData sets the progress bar limits and
        // displayData fills the text views.
        findId();

        LinearLayout banner = findViewById(R.id.banner_container);
        ManageAds.loadBanner(this, banner);


        setData();
    }


    /**
     * Loads words whose favorite flag is true when the category is the favorites key, otherwise
     * words whose category begins with the chosen category name. Any exception here is only
     * logged, so no question is shown.
     */
    private void setData() {
        try {
            if (VocPlayActivity.categoryName.equalsIgnoreCase("cat_voc_favorites")) {
                vocubularyListFromDb = App.realm.where("Vocabulary").equalTo("vocIsFavorite", true)
                        .findAll();
            } else {
                vocubularyListFromDb = App.realm.where("Vocabulary").beginsWith("vocabularyCategory", VocPlayActivity.categoryName)
                        .findAll();
            }
            // the list is static, so drop words left over from an earlier test
            vocubularyList.clear();
            vocubularyList.addAll(vocubularyListFromDb);

            Constant.wrongAnsvocubularyList.clear();
            Collections.shuffle(vocubularyList);
            // Both bars share the word count as their maximum, so after 7 of 10 questions with 5
            // right they stand at 7/10 and 5/10.
            progressQuestions.setMax(vocubularyList.size());
            progressAns.setMax(vocubularyList.size());
            displayData();

            Log.e("error-->>", "" + vocubularyList.size());


        } catch (Exception e) {
            Log.e("error-->>", e.toString());
        }
    }

    /**
     * Builds one question, or ends the test once every word has been asked. It is reached from
     * setData for the first question and from checkAns or forceFalseAns for each later one.
     */
    void displayData(){
        // The timer restarts before the end check, which is why the end branch must cancel it
        // again.
        startTimer();
        setQuizType();
        resetPage();



        // The test ends once pos passes the last index: with 10 words, questions run for pos 0 to
        // 9; a list of 0 or 1 words ends at once. The timer is cancelled so its onFinish cannot
        // fire after finish().
        if (pos>=vocubularyList.size() || vocubularyList.size()<2){
            countDownTimer.cancel();
            // Each finished test adds 17 to the score under the key the exercise menu's speed bar
            // reads.
            String key = "speed" + getIntent().getStringExtra("typePL");
            Constant.setPref(this, key, Constant.getPrefInt(this, key) + 17);
            startActivity(new Intent(SpeedTestActivity.this, DisplayResult.class));
            finish();
            return;
        }
        // The prompt is the Hindi word; the options and the answer are English.
        tvWord.setText(vocubularyList.get(pos).getString(Constant.dbKeyFieldVocLanPl));
        trueAns = vocubularyList.get(pos).getString(Constant.dbKeyFieldVocLanEn);
        strOptionsList.add(trueAns);

        // Three distractors join the true answer to make the four options that the four buttons
        // read after the shuffle.
        fillOptions();
        fillOptions();
        fillOptions();

        Collections.shuffle(strOptionsList);
        tvAns1.setText(strOptionsList.get(0));
        tvAns2.setText(strOptionsList.get(1));
        tvAns3.setText(strOptionsList.get(2));
        tvAns4.setText(strOptionsList.get(3));
    }

    /**
     * Picks a random index in 0 to size minus 1 and recurses until it differs from pos, so no
     * distractor is taken from the asked word's own entry. With 10 words and pos 3, a draw of 3 is
     * retried and a draw of 7 adds word 7's English text. displayData only calls this with at
     * least two words, so a different index always exists.
     */
    void fillOptions(){
        int randIndex = new Random().nextInt(vocubularyList.size());
        if (randIndex == pos){
            fillOptions();
        }else{
            strOptionsList.add(vocubularyList.get(randIndex).getString(Constant.dbKeyFieldVocLanEn));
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

        tvAns1 = findViewById(R.id.tvAns1);
        tvAns2 = findViewById(R.id.tvAns2);
        tvAns3 = findViewById(R.id.tvAns3);
        tvAns4 = findViewById(R.id.tvAns4);

        tvWord = findViewById(R.id.tvWord);
        tvTimer = findViewById(R.id.tvTimer);
        progressQuestions = findViewById(R.id.progressQuestions);
        progressAns = findViewById(R.id.progressAns);

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new engine is built on each tap, the one before is shut down, and it speaks
                // once it reports ready. It reads tvWord's text, which is still set while the view
                // is hidden in listen mode.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(SpeedTestActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            try {
                                textToSpeech.setLanguage(new Locale("hi", "IN"));
                                textToSpeech.speak(tvWord.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                            } catch (Exception e) {
                                Log.e("Error", "" + e.toString());
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * The type extra chooses between showing the word and offering only the speech button. A type
     * that matches none of the three keeps the current visibility.
     */
    void setQuizType(){
        if (getIntent().getStringExtra("type").equalsIgnoreCase(Constant.chooseWord)) {
            tvWord.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase(Constant.listenWord)) {
            tvWord.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("type").equalsIgnoreCase(Constant.mix)) {
            // In mix mode every fourth question, at pos 0, 4, 8 and so on, is a listening one and
            // the rest show the word.
            if (pos%4==0){
                tvWord.setVisibility(View.GONE);
                imgPlay.setVisibility(View.VISIBLE);
            }else{
                tvWord.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.GONE);
            }
        }
    }


    /**
     * An empty selection only shows a toast and leaves the question in place. Otherwise the answer
     * is scored, pos advances, and the next question is built.
     */
    void checkAns(){
        if (selectedAns.equalsIgnoreCase("")){
            Toast.makeText(this, "Please Select Ans", Toast.LENGTH_SHORT).show();
        }else{

            // The comparison ignores case, so an option whose text differs from the stored English
            // only in letter case counts as correct.
            if (selectedAns.equalsIgnoreCase(trueAns)){
              totalCorrectAns++;
            }else{
                Constant.wrongAnsvocubularyList.add(vocubularyList.get(pos));
            }
            pos++;

            progressQuestions.setProgress(pos);
            progressAns.setProgress(totalCorrectAns);
            displayData();

        }
    }

    /**
     * Called when the timer runs out, so no answer is compared and the asked word always goes to
     * the wrong-answer list.
     */
    void forceFalseAns(){
        Constant.wrongAnsvocubularyList.add(vocubularyList.get(pos));
        pos++;
        progressQuestions.setProgress(pos);
        progressAns.setProgress(totalCorrectAns);
        displayData();
    }

    void startTimer() {

        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // The duration comes from the "time" extra in milliseconds, 30000 when absent, and the
        // timer ticks once a second.
        countDownTimer = new CountDownTimer(getIntent().getIntExtra("time",30000), 1000) {

            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown by integer division, so 29999 ms left shows "29 S".
                tvTimer.setText(millisUntilFinished / 1000 + " S");
            }

            public void onFinish() {
                forceFalseAns();
            }

        }.start();
    }

    /**
     * A test left before its end asks nothing more: its timer and speech engine stop with it.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.choose_word_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens a frame dialog whose done and close icons both just dismiss it.
        if (id == R.id.actionSelectFrame) {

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
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Passes the tapped button first and the other three after it, since setSelectedBg highlights
     * only its first argument.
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
     * The chosen button's text becomes the answer that checkAns compares with trueAns.
     */
    void setSelectedBg(Button b1, Button b2, Button b3, Button b4) {
        selectedAns = b1.getText().toString();

        b1.setBackgroundResource(R.drawable.selected_ans_bg);
        b2.setBackgroundResource(R.drawable.non_selected_ans_bg);
        b3.setBackgroundResource(R.drawable.non_selected_ans_bg);
        b4.setBackgroundResource(R.drawable.non_selected_ans_bg);
        // checkAns runs after the backgrounds change, so the next question's resetPage clears the
        // highlight.
        checkAns();
    }
    
    /**
     * Readies the screen for a new question: the option list is emptied so the next four options
     * start at index 0, the selection goes back to empty, and all four buttons return to the plain
     * background.
     */
    void resetPage(){
        strOptionsList.clear();
        selectedAns="";
        tvAns1.setBackgroundResource(R.drawable.non_selected_ans_bg);
        tvAns2.setBackgroundResource(R.drawable.non_selected_ans_bg);
        tvAns3.setBackgroundResource(R.drawable.non_selected_ans_bg);
        tvAns4.setBackgroundResource(R.drawable.non_selected_ans_bg);
    }



}
