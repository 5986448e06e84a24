/*
 * Binds a list of TrainnerDetalsData items into trainer_itemdetails_card cards. Each card shows a
 * title, a duration, a thumbnail and a play-or-lock icon. The user type given to the constructor
 * is tested with the same condition when the icon is chosen and when a card is tapped. When it
 * equals Constants.NONSUBSCRIBERTEXT and the item's article type is SUBSCRIBERTEXT or
 * MINICERTIFICATION, the card shows the lock icon and a tap goes to the NotifiyTrainerListner. Any
 * other tap opens ArticleDetailsActivity with the item's article id. The constructor stores the
 * caller's list itself rather than a copy, so the caller's later edits reach the bound rows.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.activity.ArticleDetailsActivity;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.model.TrainnerDetalsData;
import com.nortato.resourcecoach.util.NotifiyTrainerListner;
import com.bumptech.glide.Glide;

import java.util.List;

public class TrainerDetalsAdpter extends RecyclerView.Adapter<TrainerDetalsAdpter.MyViewHolder> {
    private Context mContext;
    private List<TrainnerDetalsData> detailsList;
    /**
     * May be null; the click handler checks it first, so a tap on a locked card with no listener
     * does nothing.
     */
    NotifiyTrainerListner mTrainerListener = null;


    /**
     * Read on every bind and on every tap. An empty string fails the NONSUBSCRIBERTEXT test and so
     * takes the unlocked path.
     */
    String muserType;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow,video_play_image;


        /**
         * Looks up the views once per inflated card, so rebinding a recycled card does no further
         * findViewById calls.
         */
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvTitle);
            count= view.findViewById(R.id.tv_video_duration);
            thumbnail = view.findViewById(R.id.itemImage);
            video_play_image = view.findViewById(R.id.video_play_image);
        }
    }


    public TrainerDetalsAdpter(Context mContext, List<TrainnerDetalsData> trainerdetalsList, String musertype,NotifiyTrainerListner mlistenr) {
        this.mContext = mContext;
        this.detailsList = trainerdetalsList;
        this.muserType=musertype;
        this.mTrainerListener=mlistenr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the card's layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trainer_itemdetails_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The position is final so the click listener can capture it; that listener reads
        // detailsList at this index when the tap happens.
        final TrainnerDetalsData trainerdetails = detailsList.get(position);
        holder.title.setText(trainerdetails.getTittle());
        holder.count.setText(trainerdetails.getDuration());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Matches the icon test further down, so a card drawn with the lock icon is
                // exactly one whose tap reaches the listener. Example: a non-subscriber tapping a
                // MINICERTIFICATION item fires notifytrainerdetailsClick, while the same user
                // tapping any other article type opens the details screen.
                if (!muserType.equals("") && muserType.equals(Constants.NONSUBSCRIBERTEXT)) {
                    if(detailsList.get(position).getArticle_type().equals(Constants.SUBSCRIBERTEXT)|| detailsList.get(position).getArticle_type().equals(Constants.MINICERTIFICATION)) {
                        if(mTrainerListener!=null){
                            mTrainerListener.notifytrainerdetailsClick();
                        }
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ArticleDetailsActivity.class);
                        intent.putExtra("article_id", detailsList.get(position).getArtical_id());
                        // Without FLAG_ACTIVITY_NEW_TASK, startActivity throws when mContext is
                        // not an Activity, such as an application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }


                }else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ArticleDetailsActivity.class);
                    intent.putExtra("article_id", detailsList.get(position).getArtical_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);


                }

            }
        });


        // Only "2" and "3" are handled. Any other value, including null, changes no visibility or
        // image in this block.
        String file_type=detailsList.get(position).getFile_type();
        if(file_type != null && file_type.equals("2"))
        {
            try {
                holder.video_play_image.setVisibility(View.INVISIBLE);
                holder.count.setVisibility(View.INVISIBLE);
                holder.thumbnail.setVisibility(View.VISIBLE);

                // photo1 is a path appended to REST_URL_DOMAIN, whereas thumb below is passed to
                // Glide as it is.
                if(detailsList.get(position).getPhoto1()!=null) {
                    Glide.with(mContext).load(Constants.REST_URL_DOMAIN + detailsList.get(position).getPhoto1()).into(holder.thumbnail);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }else if(file_type != null && file_type.equals("3"))
        {
            try {
                holder.video_play_image.setVisibility(View.VISIBLE);
                holder.thumbnail.setVisibility(View.VISIBLE);
                holder.count.setVisibility(View.VISIBLE);

                if(detailsList.get(position).getThumb()!=null) {
                    Glide.with(mContext).load(detailsList.get(position).getThumb()).into(holder.thumbnail);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        try {
            // Runs after the file-type block, so it can override that block. Example: a locked
            // item with file type "2" first has its icon hidden above and is then given the lock
            // image and made visible here.
            if (!muserType.equals("") && muserType.equals(Constants.NONSUBSCRIBERTEXT)) {
                if(detailsList.get(position).getArticle_type().equals(Constants.SUBSCRIBERTEXT)|| detailsList.get(position).getArticle_type().equals(Constants.MINICERTIFICATION)) {
                    holder.video_play_image.setImageResource(R.drawable.ic_lock_article);
                    holder.video_play_image.setVisibility(View.VISIBLE);
                }else {
                    // Only the image is changed here; the visibility stays as the file-type block
                    // left it.
                    holder.video_play_image.setImageResource(R.drawable.ic_play);
                }


            }else {
                holder.video_play_image.setImageResource(R.drawable.ic_play);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }



    @Override
    public int getItemCount() {
        return detailsList.size();
    }
}
