/*
 * Shows category tiles and forwards taps to ClickInterface with the view and the adapter position.
 * Each tile has a record's dbKeyLangPharsbook text and a drawable chosen by the record's
 * categoryImage name. Click handling lives in the view holder, which registers itself as the
 * listener once, when created, rather than on every bind.
 */
package com.learn.hindi_language.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.R;
import com.learn.hindi_language.util.Constant;

import io.realm.DynamicRealmObject;

import java.util.List;

public class CategoriesAdp extends RecyclerView.Adapter<CategoriesAdp.MyViewHolder> {
    private Context context;
    private List<DynamicRealmObject> listAllImage;
    private ClickInterface clickInterface;

    public CategoriesAdp(Context context, List<DynamicRealmObject> imgList, ClickInterface clickInterface) {
        this.context = context;
        this.listAllImage = imgList;
        this.clickInterface = clickInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_category_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.tv_android.setText(listAllImage.get(position).getString(Constant.dbKeyLangPharsbook));
        // Builds a resource reference such as "@drawable/food" from the stored name. getIdentifier
        // resolves it in this app's package and returns 0 when no drawable has that name, so each
        // categoryImage value must match a drawable resource.
        String name = "@drawable/" + listAllImage.get(position).getString("categoryImage");
        final int resourceId = context.getResources().getIdentifier(name, null, context.getPackageName());
        final Drawable drawable = context.getResources().getDrawable(resourceId);
        holder.img_android.setImageDrawable(drawable);

    }

    @Override
    public int getItemCount() {
        return listAllImage.size();
    }

    public interface ClickInterface {
        void recItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_android;
        private ImageView img_android;

        public MyViewHolder(View view) {
            super(view);

            tv_android = view.findViewById(R.id.tv_android);
            img_android = view.findViewById(R.id.imgSelectPhoto);

            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if (clickInterface != null) {
                // getAdapterPosition gives the row's current position, which can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed or before layout.
                // With a null clickInterface, taps do nothing.
                clickInterface.recItemClick(v, getAdapterPosition());
            }
        }
    }
}
