/*
 * Holds the three text views of one promo code row, for the code, start date and end date, and
 * gives each a light Montserrat typeface once when the holder is built. The constructor is
 * package-private, so only code in this package, such as PromocodesAdpter, can create it.
 */
package com.nortato.resourcecoach.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.TypeFace;

  public class PromocodeViewHolder extends RecyclerView.ViewHolder {
    private static TypeFace mFontClass;

    TextView promocodeName;
    TextView startdate;
    TextView enddate;
    PromocodeViewHolder(View itemView) {
        super(itemView);
        this.promocodeName = itemView.findViewById(R.id.promocodes_tv);
        this.startdate = itemView.findViewById(R.id.promocode_start_tv);
        this.enddate = itemView.findViewById(R.id.promocodes_end_tv);
        this.enddate.setTypeface(mFontClass.lightMontserratTypeFace(itemView.getContext()));
        this.startdate.setTypeface(mFontClass.lightMontserratTypeFace(itemView.getContext()));
        this.promocodeName.setTypeface(mFontClass.lightMontserratTypeFace(itemView.getContext()));

    }
}
