/*
 * Binds a list of most-viewed articles into cards and routes each tap either to the article or to
 * the subscription alert, depending on the user type. The holder looks up the card's views and
 * sets their font. onBindViewHolder sets the tap listener first, then the lock icon, text and
 * duration, and finally the thumbnail chosen by file type. Taps that open an article also pass the
 * assessment id and a home-screen flag, which the favourites adapter does not send.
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
import com.nortato.resourcecoach.model.viewed_article_data;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Uses the same card layout and the same gating rules as the favourites adapter, but works on
 * viewed_article_data.
 */
public class SectionListDataAdapterMostViewed extends RecyclerView.Adapter<SectionListDataAdapterMostViewed.SingleItemRowHolder> {

    /**
     * Held by reference; getItemCount and every bind read it directly, so the caller must notify
     * the adapter when the list changes.
     */
    private ArrayList<viewed_article_data> itemsList;
    private Context mContext;
    /**
     * Static typeface helper, used in each holder's constructor to style the title and the
     * duration.
     */
    private static TypeFace mFontClass;
    /**
     * Overwritten on every bind, so it only holds the thumbnail URL of the card bound last.
     */
    String image_video_url;
    /**
     * Only the value Constants.NONSUBSCRIBERTEXT restricts access; a null value makes the lock and
     * tap checks throw into their catch blocks.
     */
    String mUsertype;
    /**
     * Written on each bind but never read in this adapter; the click handler reads the assessment
     * id straight from the item.
     */
    String assessment_id;
    public SectionListDataAdapterMostViewed(Context context, ArrayList<viewed_article_data> itemsList, String usertype) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.mUsertype = usertype;
    }





    /**
     * Caches the card's views so that binds only set values on them.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected ImageView iv_locked;
        protected TextView tvTitle;
        private TextView tvId;
        protected SimpleDraweeView itemImage;
        protected ImageView video_play_image;
        private TextView duration_tv;

        public SingleItemRowHolder(View view) {
            super(view);

            this.iv_locked=view.findViewById(R.id.iv_locked);
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvId = view.findViewById(R.id.tvId);
            this.itemImage= view.findViewById(R.id.itemImage);
            this.video_play_image= view.findViewById(R.id.video_play_image);
            this.duration_tv = view.findViewById(R.id.tv_video_duration);

            // Relies on mContext, which the adapter's constructor has already set before
            // RecyclerView asks for holders.
            tvTitle.setTypeface(mFontClass.lightMontserratTypeFace(mContext));
            duration_tv.setTypeface(mFontClass.lightMontserratTypeFace(mContext));
        }


    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the list, so the layout params from the card root apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, viewGroup, false);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {


        // position is captured when the card is bound; at tap time the item is read from itemsList
        // at that same index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (mUsertype.equals(Constants.NONSUBSCRIBERTEXT)) {

                        // SUBSCRIBERTEXT and MINICERTIFICATION articles are blocked for
                        // non-subscribers; the same test drives the lock icon below.
                        if (itemsList.get(position).getArticle_type().equals(Constants.SUBSCRIBERTEXT) || itemsList.get(position).getArticle_type().equals(Constants.MINICERTIFICATION)) {


                            // The cast requires an Activity context; otherwise the exception is
                            // caught and the tap has no effect.
                            Intent i1 = new Intent(mContext, SubscriptionAlertActivity.class);
                            ((Activity) mContext).startActivity(i1);
                        } else {

                            Intent intent = new Intent();
                            intent.setClass(mContext, ArticleDetailsActivity.class);
                            intent.putExtra("article_id", itemsList.get(position).getId());
                            // Passes the assessment id and Constants.HOMEFRAGMENT as
                            // "fromHomeFragement" along with the article id, so the details screen
                            // knows where the tap came from.
                            intent.putExtra("assessment_id", itemsList.get(position).getAssesment_id());
                            intent.putExtra("fromHomeFragement", Constants.HOMEFRAGMENT);
                            // The article starts before the Activity cast, so a non-Activity
                            // context still opens it but skips the slide animation.
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                        }


                    }
                else
                    {

                        // Any user type other than NONSUBSCRIBERTEXT opens the article directly,
                        // with the same three extras as above.
                        Intent intent = new Intent();
                        intent.setClass(mContext, ArticleDetailsActivity.class);
                        intent.putExtra("article_id", itemsList.get(position).getId());
                        intent.putExtra("assessment_id", itemsList.get(position).getAssesment_id());
                        intent.putExtra("fromHomeFragement", Constants.HOMEFRAGMENT);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);

                    }

                }
            catch (Exception e)
            {
                // Null user types, null article types and failed casts all end here, so the tap is
                // ignored.
                e.printStackTrace();
            }

            }
        });

        try{

            // For user types other than NONSUBSCRIBERTEXT the lock icon is not touched and keeps
            // its layout default.
            if (mUsertype.equals(Constants.NONSUBSCRIBERTEXT)) {

                if (itemsList.get(position).getArticle_type().equals(Constants.SUBSCRIBERTEXT)||itemsList.get(position).getArticle_type().equals(Constants.MINICERTIFICATION))
                {

                    holder.iv_locked.setVisibility(View.VISIBLE);

                }
                else
                {
                    // INVISIBLE rather than GONE keeps the icon's space, so the card layout does
                    // not shift between locked and open articles.
                    holder.iv_locked.setVisibility(View.INVISIBLE);
                }


            }

          }
            catch (Exception e)
            {
                // A null user type or article type leaves iv_locked as it was and lets the rest of
                // the bind go on.
                e.printStackTrace();
            }




        holder.tvTitle.setText(itemsList.get(position).getTitle());
        holder.tvId.setText(itemsList.get(position).getId());
        assessment_id=itemsList.get(position).getAssesment_id();

        // A null duration keeps whatever text the view already had.
        if (itemsList.get(position).getLink_duration()!= null) {
            holder.duration_tv.setText(itemsList.get(position).getLink_duration());
        }

        String file_type = itemsList.get(position).getFile_type();

        // A null file_type matches no type. For video, Glide shows the error drawable when the
        // thumbnail URL is null.
        if (file_type != null && file_type.equals("3")) {

            image_video_url = itemsList.get(position).getLink_thumb();
            holder.
                    video_play_image.setVisibility(View.VISIBLE);

            // Video cards show both the play icon and the duration.
            holder.duration_tv.setVisibility(View.VISIBLE);
            if (image_video_url != null) {
                Glide.with(mContext)
                        .load(image_video_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.ic_placeholder_articles_item)
                        .into(holder.itemImage);
            } else {
                Glide.with(mContext)
                        .load(image_video_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.ic_placeholder_articles_item)
                        .into(holder.itemImage);
            }


        } else if (file_type != null && file_type.equals("2")) {

            String image_url = itemsList.get(position).getPhoto1();
            image_video_url = Constants.REST_URL_DOMAIN + image_url;
            holder.video_play_image.setVisibility(View.GONE);
            // Photo cards hide the play icon and the duration, unlike the favourites adapter,
            // which leaves the play icon visible for types other than "2".
            holder.duration_tv.setVisibility(View.GONE);

            if (image_video_url != null) {
                Glide.with(mContext)
                        .load(image_video_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.ic_placeholder_articles_item)
                        .into(holder.itemImage);
            } else {
                Glide.with(mContext)
                        .load(image_video_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.ic_placeholder_articles_item)
                        .into(holder.itemImage);
            }
        }

        // File type "4" shows the play icon and lets the Fresco view load link_thumb itself; a
        // null thumbnail leaves the previous image.
        if (file_type != null && file_type.equals("4"))

        {
            image_video_url = itemsList.get(position).getLink_thumb();
            holder.video_play_image.setVisibility(View.VISIBLE);
            try {

                if (image_video_url != null) {
                    Uri imageUri = Uri.parse(image_video_url);
                    holder.itemImage.setImageURI(imageUri);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemViewType(int position){
        // Returning the position gives every item its own view type, so holders are only reused at
        // the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Position-based ids change whenever items before this one are added or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no cards.
        return (null != itemsList ? itemsList.size() : 0);
    }

}
