/*
 * Backs the left column of a word-matching list. Each row shows a record's dbKeyFieldVocLanEn
 * text. A tap stores that row's sound-file value and position in static fields of
 * MatchWordActivity, highlights the row, and reports the position through ClickInterface 1.5
 * seconds later. The highlight comes from the static selectedPos, which every instance of this
 * class shares and which onBindViewHolder compares with each row on rebinding.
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

public class AdpLeft extends RecyclerView.Adapter<AdpLeft.MyViewHolder> {
    private Context context;
    List<DynamicRealmObject> listWords;
    private ClickInterface clickInterface;
    TextToSpeech textToSpeech;
    /**
     * Position of the highlighted row, or -1 for none. Because it is static, it outlives any one
     * adapter and is read again on every bind.
     */
    public static int selectedPos = -1;

    public AdpLeft(Context context, List<DynamicRealmObject> wordList, ClickInterface clickInterface) {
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

        holder.tvOptions.setText("" + listWords.get(position).getString(Constant.dbKeyFieldVocLanEn));
        holder.tvOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tapped word's sound file becomes trueAns only while trueAns or rightAns is
                // still empty. For example, a left tap before any right tap sets it, while a left
                // tap after both are set leaves it unchanged.
                if (MatchWordActivity.trueAns.equalsIgnoreCase("") || MatchWordActivity.rightAns.equalsIgnoreCase("")) {
                    MatchWordActivity.trueAns = listWords.get(position).getString(Constant.dbKeySoundFileVoc);

                }
                MatchWordActivity.leftAns = listWords.get(position).getString(Constant.dbKeySoundFileVoc);
                MatchWordActivity.leftPos = position;
                selectedPos = position;
                // Rebinding every row here moves the highlight to the tapped row before the
                // delayed callback runs.
                notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // position is the value captured at bind time; it is not re-read when the
                        // callback fires.
                        clickInterface.optionSelect(position);
                    }
                }, 1500);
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
