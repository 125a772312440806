/*
 * Backs the right column of the word-matching list and mirrors AdpLeft. Rows show each record's
 * dbKeyFieldVocLanPl text. A tap stores the row's sound-file value and position in
 * MatchWordActivity's rightAns and rightPos, highlights it through the static selectedPos, and
 * reports the position through ClickInterface after 1500 ms. This selectedPos is a separate field
 * from AdpLeft's, so each column keeps its own highlight.
 */
package com.learn.hindi_language.adapter;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.MatchWordActivity;
import com.learn.hindi_language.R;
import com.learn.hindi_language.util.Constant;

import io.realm.DynamicRealmObject;

import java.util.List;

public class AdpRight extends RecyclerView.Adapter<AdpRight.MyViewHolder> {
    private Context context;
    List<DynamicRealmObject> listWords;
    private ClickInterface clickInterface;
    TextToSpeech textToSpeech;
    /**
     * Shared by all instances of this class; -1 means no row is highlighted.
     */
    public static int selectedPos = -1;

    public AdpRight(Context context, List<DynamicRealmObject> wordList, ClickInterface clickInterface) {
        this.context = context;
        this.listWords = wordList;
        this.clickInterface = clickInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_word, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvOptions.setText("" + listWords.get(position).getString(Constant.dbKeyFieldVocLanPl));
        holder.tvOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the left column's rule but checks leftAns, so the first tap of a pair,
                // on either side, fixes trueAns. For example, tapping right first while leftAns is
                // empty sets trueAns to this row's sound file.
                if (MatchWordActivity.trueAns.equalsIgnoreCase("") || MatchWordActivity.leftAns.equalsIgnoreCase("")) {
                    MatchWordActivity.trueAns = listWords.get(position).getString(Constant.dbKeySoundFileVoc);

                }
                MatchWordActivity.rightAns = listWords.get(position).getString(Constant.dbKeySoundFileVoc);
                MatchWordActivity.rightPos = position;
                selectedPos = position;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickInterface.optionSelect(position);
                    }
                }, 1500);
                // This runs after the delayed callback is posted, yet the rebind still happens at
                // once, 1500 ms before optionSelect runs.
                notifyDataSetChanged();
            }
        });
        if (selectedPos == position) {
            holder.tvOptions.setBackgroundResource(R.drawable.selected_ans_bg);

        } else {
            holder.tvOptions.setBackgroundResource(R.drawable.non_selected_ans_bg);

        }
    }

    @Override
    public int getItemCount() {
        return listWords.size();
    }

    public interface ClickInterface {
        void optionSelect(int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptions;


        MyViewHolder(View itemView) {
            super(itemView);
            tvOptions = itemView.findViewById(R.id.tvOptions);
        }
    }
}
