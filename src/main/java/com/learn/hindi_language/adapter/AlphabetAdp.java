/*
 * Shows alphabet entries in a list. Tapping a row opens a title-less dialog with the full entry
 * and speaks the entry's second line through a UK-English text-to-speech engine. Each tap builds
 * its own dialog and engine. A 3000 ms Handler callback later stops and shuts down that engine and
 * dismisses the dialog, so the dialog and its speech last about three seconds.
 */
package com.learn.hindi_language.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.R;

import java.util.Locale;

public class AlphabetAdp extends RecyclerView.Adapter<AlphabetAdp.MyViewHolder> {
    private Context context;
    String[] listAlpha;

    /**
     * Holds the engine created by the most recent tap; each tap replaces it with a new one.
     */
    TextToSpeech textToSpeech;

    public AlphabetAdp(Context context, String[] alphabetListText) {
        this.context = context;
        this.listAlpha = alphabetListText;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_alphabet, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvName.setText(listAlpha[position]);
        holder.layMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_alpha);
                TextView tvAlpha = dialog.findViewById(R.id.tvAlpha);
                tvAlpha.setText(listAlpha[position]);
                // Engine creation is asynchronous, so speech can only start in onInit, once the
                // engine reports a status other than ERROR.
                textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            //if there is no error then set language

                            try {
                                textToSpeech.setLanguage(Locale.UK);

                                // speak the second line of the entry
                                String[] arr = listAlpha[position].split("\n");
                                // For an entry such as "X\nex ", split gives ["X", "ex "] and "ex"
                                // is spoken. An entry without a line break makes arr[1] throw, and
                                // the catch below logs that instead of crashing.
                                textToSpeech.speak(arr[1].trim(), TextToSpeech.QUEUE_FLUSH, null, null);

                            } catch (Exception e) {
                                Log.e("Error", "" + e.toString());
                            }
                        }
                    }
                });
                // After 3000 ms, the engine of this tap is stopped and released and the dialog is
                // closed, whether or not speech has finished.
                final TextToSpeech tts = textToSpeech;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tts.stop();
                        tts.shutdown();

                        dialog.dismiss();
                    }
                }, 3000);

                // The dialog is shown right after the timer is posted, so the 3000 ms count starts
                // at about the moment it appears.
                dialog.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return listAlpha.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout layMain;


        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            layMain = itemView.findViewById(R.id.layMain);
        }
    }
}
