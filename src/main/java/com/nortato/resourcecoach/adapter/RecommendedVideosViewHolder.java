/*
 * Holds the views of one recommended-item row so RecyclerRecommendedVideosAdpter can bind them
 * without repeated lookups: the title, the id text, the thumbnail, the play or lock overlay and
 * the duration label, each found once by id in the constructor. The context passed in is used only
 * to load the title's typeface.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.TypeFace;

public class RecommendedVideosViewHolder extends RecyclerView.ViewHolder {

    protected TextView tvTitle;
    protected TextView tvId;
    protected ImageView itemImage,video_play_image;
    protected TextView duration_tv;
    private static TypeFace mFontClass;

    public RecommendedVideosViewHolder(View view,Context ctx) {
        super(view);

        this.tvTitle = view.findViewById(R.id.tvTitle);
        this.tvId = view.findViewById(R.id.tvId);
        this.itemImage = view.findViewById(R.id.itemImage);
        video_play_image = view.findViewById(R.id.video_play_image);
        duration_tv = view.findViewById(R.id.tv_video_duration);
        tvTitle.setTypeface(mFontClass.lightMontserratTypeFace(ctx));
    }
}
