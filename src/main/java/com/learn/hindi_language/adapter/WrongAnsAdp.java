/*
 * Lists vocabulary records, here the words answered wrongly, showing the English field and the
 * translation together in each row. A tap on a row speaks its translation with a Hindi locale
 * through a single TextToSpeech field, which each tap replaces. The data is a plain List rather
 * than live Realm results. The adapter shows changes to it only when notified.
 */
package com.learn.hindi_language.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.R;
import com.learn.hindi_language.util.Constant;

import io.realm.DynamicRealmObject;

import java.util.List;
import java.util.Locale;

/**
 * Binds wrongly answered vocabulary words with their translation and speech.
 */

public class WrongAnsAdp extends RecyclerView.Adapter<WrongAnsAdp.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so items added or removed by the caller appear after
     * the next notify.
     */
    private List<DynamicRealmObject> listAllImage;

    public WrongAnsAdp(Context context, List<DynamicRealmObject> wrongAnsvocubularyList) {
        this.context = context;
        this.listAllImage = wrongAnsvocubularyList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wrong_ans, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Unlike the vocabulary adapter, both texts are always visible here; there is no
        // selected-row state.
        holder.tvName.setText(listAllImage.get(position).getString(Constant.dbKeyFieldVocLanEn));
        holder.tvTranslator.setText(listAllImage.get(position).getString(Constant.dbKeyFieldVocLanPl));

        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new engine and shuts down the one before. The translation is
                // spoken only after onInit reports success, with a Hindi locale. QUEUE_FLUSH stops
                // earlier speech from this instance.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            try {
                                textToSpeech.setLanguage(new Locale("hi", "IN"));
                                // The position was captured at bind time, so the text spoken is
                                // from the record at that index when the engine finishes starting.
                                textToSpeech.speak(listAllImage.get(position).getString(Constant.dbKeyFieldVocLanPl), TextToSpeech.QUEUE_FLUSH, null, null);
                            } catch (Exception e) {
                                Log.e("Error", "" + e.toString());
                            }
                        }
                    }
                });
                notifyDataSetChanged();
            }
        });
    }

    String folderName;
    /**
     * One engine field is shared by all rows and replaced, after its shutdown, on every tap.
     */
    TextToSpeech textToSpeech;

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a later notify is needed to show items added afterwards.
        return listAllImage.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTranslator;
        LinearLayout layMain;

        MyViewHolder(View itemView) {
            super(itemView);
            layMain = itemView.findViewById(R.id.layMain);
            tvName = itemView.findViewById(R.id.tvName);
            tvTranslator = itemView.findViewById(R.id.tvTranslator);
        }
    }
}
