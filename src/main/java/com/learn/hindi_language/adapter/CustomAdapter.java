/*
 * Supplies spinner rows, each pairing a flag image with a country name, both taken by index from
 * parallel arrays.
 */
package com.learn.hindi_language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.learn.hindi_language.R;

public class CustomAdapter extends BaseAdapter {
    Context context;
    int[] flags;
    String[] countryNames;
    LayoutInflater inflater;

    public CustomAdapter(Context applicationContext, int[] flags, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // The row count comes from flags alone, so countryNames needs at least as many entries, or
        // getView throws for the missing index.
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        // Every row returns no item object and an id of 0, so a selection can only be mapped back
        // through its position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call; the recycled view passed in is not reused.
        view = inflater.inflate(R.layout.lang_spinner_row, null);
        ImageView icon = view.findViewById(R.id.imageView);
        TextView names = view.findViewById(R.id.textView);
        icon.setImageResource(flags[i]);
        names.setText(countryNames[i]);
        return view;
    }
}
