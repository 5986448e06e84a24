/*
 * Binds article cards from a list. Each card shows a URL-decoded title and the article id, plus a
 * thumbnail, a duration label and a play icon chosen by the article's file type. Non-subscribers
 * see a lock on subscriber-only articles. A tap follows the same rule: those articles open
 * SubscriptionAlertActivity for non-subscribers, and every other case opens ArticleDetailsActivity
 * with the article id and a slide transition. The inner SingleItemRowHolder looks up the card's
 * views once and reads the adapter's context for its fonts.
 */
package com.nortato.resourcecoach.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.activity.ArticleDetailsActivity;
import com.nortato.resourcecoach.activity.SubscriptionAlertActivity;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.TypeFace;
import com.nortato.resourcecoach.model.article_data;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

    private ArrayList<article_data> itemsList;
    private Context mContext;
    /**
     * Scratch image address shared by all binds; each bind sets it before reading it.
     */
    String image_video_url;
    private static TypeFace mFontClass;
    /**
     * Compared with NONSUBSCRIBERTEXT for both the lock icon and tap routing; a null value makes
     * both checks throw inside their try blocks, so the lock keeps its inflated visibility and
     * taps open nothing.
     */
    private String usertype;


    public SectionListDataAdapter( Context context, ArrayList<article_data> itemsList, String usertype) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.usertype = usertype;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the list, so the card root's layout params apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, viewGroup, false);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        try {
            // Decoding turns "+" into a space and %XX escapes into characters, for example
            // "Tips%20%26+Tricks" becomes "Tips & Tricks".
            String decodedString = URLDecoder.decode(itemsList.get(position).getTitle(), "UTF-8");
            holder.tvTitle.setText(decodedString);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Non-subscribers are sent to the subscription prompt for subscriber-only content
                    if (usertype.equals(Constants.NONSUBSCRIBERTEXT)) {
                        if (itemsList.get(position).getArticle_type().equals(Constants.SUBSCRIBERTEXT) || itemsList.get(position).getArticle_type().equals(Constants.MINICERTIFICATION)) {
                            Intent intent = new Intent(mContext, SubscriptionAlertActivity.class);
                            ((Activity) mContext).startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mContext, ArticleDetailsActivity.class);
                            intent.putExtra("article_id", itemsList.get(position).getId());
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ArticleDetailsActivity.class);
                        intent.putExtra("article_id", itemsList.get(position).getId());
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        try {
            // Only the NONSUBSCRIBERTEXT user type changes the lock: VISIBLE for SUBSCRIBERTEXT or
            // MINICERTIFICATION articles, and INVISIBLE, still taking its space, for the rest; any
            // other user type leaves the lock as inflated.
            if (usertype.equals(Constants.NONSUBSCRIBERTEXT)) {
                if (itemsList.get(position).getArticle_type().equals(Constants.SUBSCRIBERTEXT) || itemsList.get(position).getArticle_type().equals(Constants.MINICERTIFICATION)) {
                    holder.iv_locked.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_locked.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.tvId.setText(itemsList.get(position).getId());
        // A null duration leaves the label's earlier text in place.
        if(itemsList.get(position).getLink_duration()!=null) {
            holder.duration_tv.setText(itemsList.get(position).getLink_duration());
        }

        String file_type = itemsList.get(position).getFile_type();
        // Type "2" hides the duration and play icon and loads photo1 appended to REST_URL_DOMAIN;
        // type "3" shows both and loads the link thumbnail as given; other or null types change
        // neither the image nor those views.
        if(file_type != null && file_type.equals("2")){
            holder.duration_tv.setVisibility(View.GONE);
        }
        else if(file_type != null && file_type.equals("3")){
            holder.duration_tv.setVisibility(View.VISIBLE);
        }
        if (file_type != null && file_type.equals("3")) {
            image_video_url = itemsList.get(position).getLink_thumb();
            holder.video_play_image.setVisibility(View.VISIBLE);
            try {
                if(image_video_url!=null) {

                    // Glide loads asynchronously, keeps the image in its disk cache and falls back
                    // to the article placeholder on error.
                    Glide.with(mContext)
                            .load(image_video_url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .error(R.drawable.ic_placeholder_articles_item)
                            .into(holder.itemImage);

                    Uri imageUri = Uri.parse(image_video_url);
                    holder.itemImage.setImageURI(imageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (file_type != null && file_type.equals("2")) {
            image_video_url = itemsList.get(position).getPhoto1();
            image_video_url = Constants.REST_URL_DOMAIN + image_video_url;
            holder.video_play_image.setVisibility(View.GONE);
            if(image_video_url!=null){
                Uri imageUri = Uri.parse(image_video_url);
                holder.itemImage.setImageURI(imageUri);
                Glide.with(mContext)
                        .load(image_video_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.ic_placeholder_articles_item)
                        .into(holder.itemImage);
            }
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type; for example, 10 cards give types 0 to 9, so a
        // holder is only ever rebound at the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Non-static so it can reach the adapter's mContext for the typeface lookup; holders can only
     * be created through an adapter instance.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected TextView tvId;
        protected SimpleDraweeView itemImage;
        protected ImageView video_play_image;
        protected TextView duration_tv;
        protected ImageView iv_locked;

        public SingleItemRowHolder(View view) {
            super(view);

            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvId = view.findViewById(R.id.tvId);
            this.itemImage = view.findViewById(R.id.itemImage);
            video_play_image = view.findViewById(R.id.video_play_image);
            duration_tv = view.findViewById(R.id.tv_video_duration);
            iv_locked = view.findViewById(R.id.iv_locked);
            tvTitle.setTypeface(mFontClass.lightMontserratTypeFace(mContext));
            duration_tv.setTypeface(mFontClass.lightMontserratTypeFace(mContext));

        }

    }

}
