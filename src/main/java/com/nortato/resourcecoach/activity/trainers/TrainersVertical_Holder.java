/*
 * Looks up the four views of one trainers-list row once, when the holder is created, so binding
 * can set them without searching the layout again.
 */
package com.nortato.resourcecoach.activity.trainers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortato.resourcecoach.R;

/**
 * Holder of a row of the trainers list: photo, name, about text and favourite heart.
 */
public class TrainersVertical_Holder extends RecyclerView.ViewHolder {
    public TextView txtauthorName;
    public TextView txtArticalcontent;
    public ImageView ivProfile;
    public ImageView ivfavourite_empty_icon;

    /**
     * itemView must contain tv_author_name, tv_about, iv_profile and iv_favourite; a missing id
     * leaves that field null.
     */
    public TrainersVertical_Holder(View itemView) {
        super(itemView);
        txtauthorName = itemView.findViewById(R.id.tv_author_name);
        txtArticalcontent = itemView.findViewById(R.id.tv_about);
        ivProfile = itemView.findViewById(R.id.iv_profile);
        ivfavourite_empty_icon = itemView.findViewById(R.id.iv_favourite);
    }
}
