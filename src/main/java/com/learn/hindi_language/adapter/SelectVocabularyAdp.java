/*
 * Shows each vocabulary record's English field and its translation field in a list row, with a
 * saved text size, and wires three taps per row: share, favourite toggle, and reveal-and-speak.
 * The counter field holds the one row whose translation is visible. A reveal tap sets it and
 * rebinds every row, so the row selected before is hidden again. A favourite tap writes the flag
 * inside a transaction on App.realm to every Vocabulary record with the same English text, then
 * rebinds so the icons follow the stored flags. Speech uses a single TextToSpeech field that each
 * reveal tap replaces.
 */
package com.learn.hindi_language.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.App;
import com.learn.hindi_language.R;
import com.learn.hindi_language.util.Constant;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

import java.util.Locale;

/**
 * Binds vocabulary words with their translation, sharing, favorites and speech.
 */

public class SelectVocabularyAdp extends RecyclerView.Adapter<SelectVocabularyAdp.MyViewHolder> {

    private Context context;
    /**
     * Live Realm results for this screen; every position used in binding and in the click handlers
     * indexes into it.
     */
    private RealmResults<DynamicRealmObject> listAllImage;
    /**
     * Only compared with the phrase-favourites key in the favourite handler, to decide whether the
     * bound row's own object is also written.
     */
    String folderName;

    public SelectVocabularyAdp(Context context, RealmResults<DynamicRealmObject> imgList, String folderName) {
        this.context = context;
        this.listAllImage = imgList;
        this.folderName = folderName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // With counter at -1 no row matches, so all translations start hidden; after a tap on row
        // 2, only row 2 shows it. INVISIBLE keeps the space, so row height does not change.
        if (counter == position) {
            holder.tvTranslator.setVisibility(View.VISIBLE);
        } else {
            holder.tvTranslator.setVisibility(View.INVISIBLE);
        }
        SharedPreferences textSizepreference = context.getSharedPreferences("APP_TEXTSIZE", Context.MODE_PRIVATE);
        // A default of 0 stands for "never saved", which falls back to 18 below.
        float textsize = textSizepreference.getFloat("textSize", 0);
        SharedPreferences langCodepreference = context.getSharedPreferences("LANGUAGE_CODE", Context.MODE_PRIVATE);
        langCodepreference.getString(Constant.PREF_LANG_CODE, "");
        if (textsize == 0) {
            holder.tvName.setTextSize(18);
        } else {
            holder.tvName.setTextSize(textsize);
        }

        holder.tvName.setText(listAllImage.get(position).getString(Constant.dbKeyFieldVocLanEn));
        holder.tvTranslator.setText(listAllImage.get(position).getString(Constant.dbKeyFieldVocLanPl));

        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text has three lines: the word, "- " with the translation, then "- "
                // with the word again, e.g. "cat\n- X\n- cat".
                String shareBody = "" + holder.tvName.getText().toString();
                String shareBodyTrans = "" + holder.tvTranslator.getText().toString();
                String shareBodyPron = "" + holder.tvName.getText().toString();

                shareBody = shareBody + "\n- " + shareBodyTrans;
                shareBody = shareBody + "\n- " + shareBodyPron;

                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick the target app each time instead of using a
                // default.
                context.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        if (listAllImage.get(position).getBoolean(Constant.dbKeyFavVocabulary) == true) {
            holder.imgFavorite.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.imgFavorite.setImageResource(R.drawable.ic_unfavorite);
        }

        holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the flag on the record bound at this position,
                // read when the tap happens.
                boolean isFavorite = !listAllImage.get(position).getBoolean(Constant.dbKeyFavVocabulary);
                try {
                    // The query matches on the row's displayed English text, so every Vocabulary
                    // record with that same word gets the same flag, not just this row. An
                    // exception here is swallowed and the commit below still runs.
                    App.realm.beginTransaction();
                    final RealmResults<DynamicRealmObject> results = App.realm.where(Constant.dbKeyVocubulary)
                            .equalTo(Constant.dbKeyFieldVocLanEn, holder.tvName.getText().toString()).findAll();
                    for (int i = 0; i < results.size(); i++) {
                        results.get(i).setBoolean(Constant.dbKeyFavVocabulary, isFavorite);
                    }

                } catch (Exception e) {
                }
                if (!folderName.equalsIgnoreCase(Constant.dbKeyPhrasFavourite)) {

                    // This write relies on the transaction opened above still being open, so it
                    // must stay before commitTransaction.
                    listAllImage.get(position).setBoolean(Constant.dbKeyFavVocabulary, isFavorite);
                }
                App.realm.commitTransaction();
                // Rebinding all rows updates every favourite icon from the stored flags, including
                // rows that hold the same word.
                notifyDataSetChanged();
            }
        });

        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the translation at once on the tapped holder; setting counter keeps it
                // visible through the rebind below.
                holder.tvTranslator.setVisibility(View.VISIBLE);
                counter = position;
                // Speech can only start in onInit, because the engine is unusable until it reports
                // success. QUEUE_FLUSH drops anything this instance was still saying, and the
                // engine of the tap before is shut down.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            try {

                                textToSpeech.setLanguage(new Locale("hi", "IN"));
                                // The four-argument speak takes the text, the queue mode, an
                                // optional parameter bundle and an utterance id; both are null
                                // here.
                                textToSpeech.speak(listAllImage.get(position).getString(Constant.dbKeyFieldVocLanPl), TextToSpeech.QUEUE_FLUSH, null, null);
                            } catch (Exception e) {

                                Log.e("Error", "" + e.toString());
                            }
                        }
                    }
                });
                // Rebinding hides the translation of the row selected before, since only the row
                // equal to counter stays visible.
                notifyDataSetChanged();
            }
        });


    }

    /**
     * One engine field is shared by all rows and replaced, after its shutdown, on each tap. A
     * counter of -1 means no row is selected, so every translation starts hidden.
     */
    TextToSpeech textToSpeech;
    int counter = -1;

    @Override
    public int getItemCount() {
        return listAllImage.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTranslator;
        LinearLayout layMain;
        ImageView imgShare;
        ImageView imgFavorite;

        MyViewHolder(View itemView) {
            super(itemView);
            layMain = itemView.findViewById(R.id.layMain);
            tvName = itemView.findViewById(R.id.tvName);
            tvTranslator = itemView.findViewById(R.id.tvTranslator);
            imgShare = itemView.findViewById(R.id.imgShare);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);

        }
    }
}
