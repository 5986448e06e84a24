/*
 * Holds the title text view and image view of one row, found once in the inflated item view, and
 * gives the title a light Montserrat typeface from the shared TypeFace helper when the holder is
 * built.
 */
package com.nortato.resourcecoach.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.TypeFace;
import com.facebook.drawee.view.SimpleDraweeView;

public class CatagoriesViewHolder extends RecyclerView.ViewHolder {
    TextView tittle;
    protected SimpleDraweeView itemImage;
    private static TypeFace mFontClass;




    public CatagoriesViewHolder(View itemView) {
        super(itemView);

        tittle=itemView.findViewById(R.id.cate_tittle_tv);
        itemImage = itemView.findViewById(R.id.imageView_categories);
        tittle.setTypeface(mFontClass.lightMontserratTypeFace(itemView.getContext()));



    }
}
