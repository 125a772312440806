/*
 * Shows the quiz result as a single-column list of the words answered wrongly, read from the
 * static Constant.wrongAnsvocubularyList through WrongAnsAdp. onCreate binds the views and sets up
 * the toolbar and layout manager. The adapter is attached in onResume, so it is rebuilt from the
 * current contents of the shared list each time the screen comes to the front.
 */
package com.learn.hindi_language;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.adapter.WrongAnsAdp;
import com.learn.hindi_language.util.Constant;

public class DisplayResult extends AppCompatActivity  {

    Toolbar toolbar;
    RecyclerView rViewPhotoList;
    WrongAnsAdp wrongAnsAdp;
    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_ans);
        findId();
        init();
    }

    private void findId() {
        toolbar = findViewById(R.id.toolbar);
        rViewPhotoList = findViewById(R.id.rViewPhotoList);
    }

    private void init() {
        toolbar.setTitle("Result");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A grid with one column, so each wrong answer takes a full row.
        layoutManager = new GridLayoutManager(getApplicationContext(),1);
        rViewPhotoList.setLayoutManager(layoutManager);
    }

    public void setMainAdapter() {
        // The adapter is given the shared static list itself, so it shows whatever
        // ChooseWordActivity stored during the last quiz.
        wrongAnsAdp = new WrongAnsAdp(DisplayResult.this, Constant.wrongAnsvocubularyList);
        rViewPhotoList.setAdapter(wrongAnsAdp);
        wrongAnsAdp.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Asks the runtime to run garbage collection before the activity is torn down.
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setMainAdapter();
    }
}
