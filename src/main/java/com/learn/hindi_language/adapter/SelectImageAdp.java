/*
 * Lists Realm records from a RealmResults, each row showing a phrase, a hidden translation, and
 * share and favourite buttons. Tapping a row reveals its translation, remembers the row in counter
 * so that only this row stays revealed on rebinding, and speaks the translation through a new
 * Hindi text-to-speech engine. The favourite button flips isFavorite inside a transaction on
 * App.realm and then rebinds. The share button sends the row's texts through the system chooser.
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

public class SelectImageAdp extends RecyclerView.Adapter<SelectImageAdp.MyViewHolder> {

    private Context context;
    private RealmResults<DynamicRealmObject> listAllImage;
    TextToSpeech textToSpeech;
    String folderName;

    /**
     * Position whose translation is shown, or -1 for none; set on a row tap and checked on each
     * bind.
     */
    int counter = -1;

    public SelectImageAdp(Context context,
                          RealmResults<DynamicRealmObject> imgList,
                          String folderName) {
        this.context = context;
        this.listAllImage = imgList;
        this.folderName = folderName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Only the row matching counter keeps its translation visible, and after a tap,
        // notifyDataSetChanged rebinds every row so the row revealed before is hidden again.
        // INVISIBLE keeps the translation's space in the layout.
        if (counter == position) {
            holder.tvTranslator.setVisibility(View.VISIBLE);
        } else {
            holder.tvTranslator.setVisibility(View.INVISIBLE);
        }


        SharedPreferences prefs = context.getSharedPreferences("APP_TEXTSIZE", Context.MODE_PRIVATE);
        // Preferences are read on every bind, so a changed text size shows the next time the rows
        // are rebound.
        float textSize = prefs.getFloat("textSize", 0);


        SharedPreferences pref = context.getSharedPreferences("LANGUAGE_CODE", Context.MODE_PRIVATE); // 0 - for private mode
        String lanCode = pref.getString("langCode", "");

        // A stored value of 0, which is also the default when no size was saved, falls back to 18;
        // any other stored size is applied as it is.
        if (textSize==0.0){
            holder.tvName.setTextSize(18);
        }else{
            holder.tvName.setTextSize(textSize);
        }

        holder.tvName.setText(listAllImage.get(position)
                .getString(Constant.dbKeyLangPharsbookDetails));

        holder.tvTranslator.setText(listAllImage.get(position)
                .getString(Constant.dbKeyLangPharsbookDetailsPL));


        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String name = "" + holder.tvName.getText().toString();
                String tvTranslator = "" + holder.tvTranslator.getText().toString();
                String tvTranslator_2 = "" + holder.tvName.getText().toString();
                // The shared text repeats the phrase after the translation. For example, phrase
                // "Hello" with translation "Namaste" gives "Hello\n- Namaste\n- Hello".
                intent.putExtra(Intent.EXTRA_TEXT, name + "\n" + "- " + tvTranslator + "\n" + "- " + tvTranslator_2);
                context.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        if (listAllImage.get(position)
                .getBoolean("isFavorite")) {
            holder.imgFavorite.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.imgFavorite.setImageResource(R.drawable.ic_unfavorite);
        }

        holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is the inverse of this record's current flag, read before the
                // transaction begins.
                boolean is_favorite = !listAllImage.get(position)
                        .getBoolean("isFavorite");
                try {
                    App.realm.beginTransaction();
                    // Every Phrasebook record whose shown field equals the text in tvName gets the
                    // new flag, so records with the same text change together.
                    App.realm.where("Phrasebook")
                            .equalTo(Constant.dbKeyLangPharsbookDetails, holder.tvName.getText().toString())
                            .findAll()
                            .setBoolean("isFavorite", is_favorite);

                } catch (Exception e) {

                }
                // Outside the phrs_favorites folder, the bound record is also set directly inside
                // the same open transaction, which commitTransaction below closes.
                if (!folderName.equalsIgnoreCase("phrs_favorites")) {
                    listAllImage.get(position)
                            .setBoolean("isFavorite", is_favorite);
                }
                App.realm.commitTransaction();
                // Rebinding redraws the favourite icons from the updated records.
                notifyDataSetChanged();
            }
        });

        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tvTranslator.setVisibility(View.VISIBLE);
                // Recording the position before notifyDataSetChanged lets the rebind keep this
                // row's translation visible.
                counter = position;
                // The engine of the tap before is shut down, so only one stays bound.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            //if there is no error then set language

                            try {
                                textToSpeech.setLanguage(new Locale("hi", "IN"));

                                // Speaks the record's translation in the Hindi locale; QUEUE_FLUSH
                                // drops any earlier queued speech on this engine.
                                textToSpeech.speak(listAllImage.get(position).getString(Constant.dbKeyLangPharsbookDetailsPL), TextToSpeech.QUEUE_FLUSH, null, null);

                            } catch (Exception e) {
                                Log.e("Error", "" + e.toString());
                            }
                        }
                    }
                });


                // Rebinding hides the translation of any row tapped earlier, since counter now
                // points only at this row.
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return listAllImage.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTranslator;
        ImageView imgShare, imgFavorite;
        LinearLayout layMain;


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
