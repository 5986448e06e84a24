/*
 * Binds a list of favourite articles into cards, one card per item, and opens the matching screen
 * when a card is tapped. The constructor stores the list, the context and the user type. The
 * holder looks up the card's views and sets their font. onBindViewHolder then fills the title, id
 * and duration, picks the thumbnail source and play icon from the item's file type, shows a lock
 * for gated articles, and sets the tap listener. The user type decides both the lock icon and
 * whether a tap opens the article or the subscription alert.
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
import com.nortato.resourcecoach.model.fav_article_data;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Both the lock icon and the tap routing read the user type given to the constructor, so one
 * adapter instance serves one kind of user.
 */
public class SectionListDataAdapterFavouriteList extends RecyclerView.Adapter<SectionListDataAdapterFavouriteList.SingleItemRowHolder> {

    /**
     * Kept by reference, and getItemCount reads its size on each call, so changes to the caller's
     * list show up after the adapter is notified.
     */
    private ArrayList<fav_article_data> itemsList;
    private Context mContext;
    /**
     * Static and used inside each holder's constructor to get the light Montserrat typeface for
     * the title and the duration.
     */
    private static TypeFace mFontClass;
    /**
     * One field shared by every bind and overwritten each time, so it only ever holds the URL of
     * the card bound last.
     */
    String image_video_url;
    /**
     * Compared with Constants.NONSUBSCRIBERTEXT both when binding and on tap; any other value
     * counts as a user with full access.
     */
    String mUsertype;

    public SectionListDataAdapterFavouriteList(Context context, ArrayList<fav_article_data> itemsList,String usertype) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.mUsertype = usertype;
    }



    /**
     * Looks up the card's views once, so each bind reuses them without searching the view tree
     * again.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        private TextView tvId;
        protected SimpleDraweeView itemImage;
        protected ImageView video_play_image;
        private TextView durataion_tv;
        protected ImageView iv_locked;

        public SingleItemRowHolder(View view) {
            super(view);

            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvId = view.findViewById(R.id.tvId);
            this.itemImage= view.findViewById(R.id.itemImage);
            this.video_play_image= view.findViewById(R.id.video_play_image);
            this.durataion_tv=view.findViewById(R.id.tv_video_duration);
            this.iv_locked=view.findViewById(R.id.iv_locked);


            // mContext must already be set, which the adapter's constructor does before any holder
            // is created.
            tvTitle.setTypeface(mFontClass.lightMontserratTypeFace(mContext));
            durataion_tv.setTypeface(mFontClass.lightMontserratTypeFace(mContext));

        }


    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the list, so the root's layout params from the card layout apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, viewGroup, false);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {

        // Shown first for every item; only file type "2" hides it again further down.
        holder.video_play_image.setVisibility(View.VISIBLE);


        holder.tvTitle.setText(itemsList.get(position).getTitle());
        // The id is put into a TextView, so getId must return text or a string resource id, not an
        // arbitrary number.
        holder.tvId.setText(itemsList.get(position).getId());
        String file_type = itemsList.get(position).getFile_type();


        // A null file_type matches no type. Types other than "2" and "3" leave the duration view
        // as a recycled holder left it.
        if (file_type != null && file_type.equals("2")) {

            holder.durataion_tv.setVisibility(View.GONE);

        } else if (file_type != null && file_type.equals("3")) {

            holder.durataion_tv.setVisibility(View.VISIBLE);

        }

        try{

            // The lock is only decided for non-subscribers; for other user types iv_locked keeps
            // whatever the layout or a recycled holder left in it.
            if (mUsertype.equals(Constants.NONSUBSCRIBERTEXT)) {

                // SUBSCRIBERTEXT and MINICERTIFICATION articles are the gated ones; this same test
                // is repeated in onClick, so the lock icon and the tap routing stay in step.
                if (itemsList.get(position).getArticle_type().equals(Constants.SUBSCRIBERTEXT)||itemsList.get(position).getArticle_type().equals(Constants.MINICERTIFICATION))
                {

                    holder.iv_locked.setVisibility(View.VISIBLE);

                }

                else
                {
                    holder.iv_locked.setVisibility(View.INVISIBLE);
                }

            }

        }
        catch (Exception e)
        {
            // A null user type or a null article type throws here, is logged, and leaves the lock
            // icon unchanged.
            e.printStackTrace();
        }

        // A null duration keeps the previous text, so a reused holder could still show an older
        // item's duration.
        if (itemsList.get(position).getLink_duration()!= null) {
            holder.durataion_tv.setText(itemsList.get(position).getLink_duration());
        }

        // The listener captures position at bind time and reads itemsList at that index only when
        // the card is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (mUsertype.equals(Constants.NONSUBSCRIBERTEXT)) {

                    // Non-subscribers tapping a gated article are sent to
                    // SubscriptionAlertActivity instead of the article.
                    if (itemsList.get(position).getArticle_type().equals(Constants.SUBSCRIBERTEXT)||itemsList.get(position).getArticle_type().equals(Constants.MINICERTIFICATION)) {


                            // mContext is cast to Activity here; if it is not one, the
                            // ClassCastException is caught below and nothing starts.
                            Intent i1 = new Intent(mContext, SubscriptionAlertActivity.class);
                            ((Activity) mContext).startActivity(i1);
                        } else {

                            Intent intent = new Intent();
                            intent.setClass(mContext, ArticleDetailsActivity.class);
                            // ArticleDetailsActivity gets only the article id as "article_id",
                            // with no assessment id or source flag.
                            intent.putExtra("article_id", itemsList.get(position).getId());
                            // startActivity runs before the Activity cast, so a non-Activity
                            // context still opens the article but throws before the slide
                            // transition is applied.
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                        }

                    }
                    else
                    {
                        // Subscribers, and any user type other than NONSUBSCRIBERTEXT, always open
                        // the article directly.
                        Intent intent = new Intent();
                        intent.setClass(mContext, ArticleDetailsActivity.class);
                        intent.putExtra("article_id", itemsList.get(position).getId());
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                    }
                }
                catch (Exception e)
                {
                    // Exceptions from a null user type, a null article type or the cast end here,
                    // and the tap does nothing.
                    e.printStackTrace();
                }

            }
        });

        try{

            itemsList.get(position).getArticle_type();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // File type "3" loads the remote thumbnail with Glide, centre-cropped and cached on disk;
        // a failed or null load shows ic_placeholder_articles_item.
        if (file_type != null && file_type.equals("3")) {

            image_video_url = itemsList.get(position).getLink_thumb();
            holder.
                    video_play_image.setVisibility(View.VISIBLE);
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

        // File type "4" sets the thumbnail through the Fresco view's own setImageURI instead of
        // Glide; a null thumbnail leaves the image as it was.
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
        // Each position gets its own view type, and RecyclerView only reuses a holder for the same
        // view type, so a holder is only reused at the position it was made for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 cards.
        return (null != itemsList ? itemsList.size() : 0);
    }

}
