/*
 * Lists plain strings as tappable option rows and hands the tapped text back through
 * ClickInterface, so the callback receives a word rather than an index.
 */
package com.learn.hindi_language.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.R;

import java.util.List;

public class AdpOptions extends RecyclerView.Adapter<AdpOptions.MyViewHolder> {
    private Context context;
    List<String> listAlpha;
    private ClickInterface clickInterface;
    TextToSpeech textToSpeech;

    public AdpOptions(Context context, List<String> alphabetListText, ClickInterface clickInterface) {
        this.context = context;
        this.listAlpha = alphabetListText;
        this.clickInterface = clickInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_options, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Concatenating with an empty string turns a null element into the text "null" instead of
        // passing null to setText.
        holder.tvOptions.setText("" + listAlpha.get(position));
        holder.tvOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the text back from the TextView at click time, which equals
                // listAlpha.get(position) as bound above.
                clickInterface.optionSelect(holder.tvOptions.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows and never fires the
        // callback.
        return listAlpha.size();
    }

    public interface ClickInterface {
        void optionSelect(String word);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptions;


        MyViewHolder(View itemView) {
            super(itemView);
            tvOptions = itemView.findViewById(R.id.tvOptions);
        }
    }
}
