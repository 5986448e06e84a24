package com.nortato.resourcecoach.activity.trainers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortato.resourcecoach.R;

/**
 * Holder of a card of the favourite trainers strip: photo and name.
 */
public class TrainersHorizantal_Holder extends RecyclerView.ViewHolder {
    public TextView txtauthorName;
    public ImageView iv_Profile;

    /**
     * Views are looked up once per card, so binding a recycled card does not search its layout
     * again.
     */
    public TrainersHorizantal_Holder(View itemView) {
        super(itemView);
        txtauthorName = itemView.findViewById(R.id.tv_author_name);
        iv_Profile = itemView.findViewById(R.id.iv_profile);
    }
}
