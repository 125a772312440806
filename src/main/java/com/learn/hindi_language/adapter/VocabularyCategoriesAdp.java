/*
 * Lists vocabulary categories from Realm results, each row showing a name field and an image
 * looked up by a drawable name stored in the record. A tap on a row goes from the holder's
 * listener to the ClickInterface given to the constructor, with the adapter position of that row.
 */
package com.learn.hindi_language.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.learn.hindi_language.R;
import com.learn.hindi_language.util.Constant;

import io.realm.DynamicRealmObject;
import io.realm.RealmResults;

/**
 * Binds vocabulary categories with their names and images.
 */

public class VocabularyCategoriesAdp extends RecyclerView.Adapter<VocabularyCategoriesAdp.MyViewHolder> {

    private Context context;
    private RealmResults<DynamicRealmObject> listAllImage;
    private ClickInterface clickInterface;

    public VocabularyCategoriesAdp(Context context, RealmResults<DynamicRealmObject> imgList, ClickInterface clickInterface) {
        this.context = context;
        this.listAllImage = imgList;
        this.clickInterface = clickInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voc_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VocabularyCategoriesAdp.MyViewHolder holder, final int position) {
        holder.tv_android.setText(listAllImage.get(position).getString(Constant.dbKeyLangVocabulory));
        // A stored value v becomes "@drawable/v"; getIdentifier accepts this full-name form with a
        // null type and package, and returns 0 if no such drawable exists.
        String unitdrawable = "@drawable/" + listAllImage.get(position).getString(Constant.dbKeyVocCategoryImage);
        int imageResource = context.getResources().getIdentifier(unitdrawable, null, context.getPackageName());
        Drawable imgLang = context.getResources().getDrawable(imageResource);
        holder.img_android.setImageDrawable(imgLang);
    }

    @Override
    public int getItemCount() {
        return listAllImage.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_android;
        private ImageView img_android;

        public MyViewHolder(View view) {
            super(view);
            tv_android = view.findViewById(R.id.tv_android);
            img_android = view.findViewById(R.id.imgSelectPhoto);
            // The listener is set once per holder, not on each bind, so a recycled holder reports
            // whatever position it holds at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional. getAdapterPosition can be RecyclerView.NO_POSITION (-1)
            // when the item was removed before the click; that value is passed on unchanged.
            if (clickInterface != null) {
                clickInterface.recItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * Implemented by the screen that owns the list, to open the category at the given position.
     */
    public interface ClickInterface {
        void recItemClick(View view, int position);
    }

}
