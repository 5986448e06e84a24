/*
 * Binds a list of recommended items into RecommendedVideosViewHolder rows. Each item's file type
 * picks its thumbnail source, duration label and overlay icon, and subscriber-only items get a
 * lock icon for non-subscribers. onCreateViewHolder inflates a row and onBindViewHolder fills it
 * from the list. The two attach callbacks share state. onAttachedToRecyclerView starts a
 * one-second timer that clears mAnimateOnAttach, and until then each view attached to the window
 * slides up, turns and fades in. mAnimationDelay counts the animations in progress so that later
 * ones start later.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.model.recomended_article_data;
import com.nortato.resourcecoach.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

public class RecyclerRecommendedVideosAdpter  extends RecyclerView.Adapter<RecommendedVideosViewHolder> {
    List<recomended_article_data> list = Collections.emptyList();
    Context context;
    /**
     * Compared with Constants.NONSUBSCRIBERTEXT to decide on the lock icon; a null value makes the
     * lock check throw inside its try, so the row keeps the play icon.
     */
    String mUserType;
    private static final DecelerateInterpolator ANIM_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Start delay in ms for the next entry animation: 100 is added when an animation starts and
     * taken off when it ends, so it equals 100 times the number of animations started and not yet
     * ended.
     */
    private int mAnimationDelay = 0;
    private boolean mAnimateOnAttach = true;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {};

    public RecyclerRecommendedVideosAdpter(List<recomended_article_data> list, String UserType, Context context) {

        this.list = list;
        this.context = context;
        this.mUserType = UserType;
    }

    @Override
    public RecommendedVideosViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the list, so the root's layout params from the item XML apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_recommend_videos_new, viewGroup, false);
        RecommendedVideosViewHolder holder = new RecommendedVideosViewHolder(v, context);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecommendedVideosViewHolder holder, int position) {
        String articalType = "";
        String image_video_url = null;
        articalType = list.get(position).getArticle_type();
        String file_type = list.get(position).getFile_type();
        // Type "3" rows load the link thumbnail as given and show the duration label and overlay
        // icon; type "2" rows load photo1 appended to REST_URL_DOMAIN and hide both; any other or
        // null type sets neither the title, the image nor those views.
        if (file_type != null && file_type.equals("3")) {
            image_video_url = list.get(position).getLink_thumb();
            // Shown again here, as a recycled view last bound as type "2" hid it.
            holder.duration_tv.setVisibility(View.VISIBLE);
            holder.duration_tv.setText(list.get(position).getLink_duration());
            holder.tvTitle.setText(list.get(position).getTitle());
            holder.video_play_image.setVisibility(View.VISIBLE);

            if(image_video_url!=null){
                try {
                    // Glide loads asynchronously into itemImage, keeps the fetched image in its
                    // disk cache and shows the article placeholder if the load fails.
                    Glide.with(context)
                            .load(image_video_url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .error(R.drawable.ic_placeholder_articles_item)
                            .into(holder.itemImage);
                    Uri imageUri = Uri.parse(image_video_url);
                    holder.itemImage.setImageURI(imageUri);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        else if (file_type != null && file_type.equals("2")) {
            image_video_url = list.get(position).getPhoto1();
            image_video_url = Constants.REST_URL_DOMAIN + image_video_url;
            holder.duration_tv.setVisibility(View.GONE);
            holder.tvTitle.setText(list.get(position).getTitle());
            holder.video_play_image.setVisibility(View.GONE);
            if(image_video_url!=null){
                Uri imageUri = Uri.parse(image_video_url);
                holder.itemImage.setImageURI(imageUri);
                Glide.with(context)
                        .load(image_video_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.ic_placeholder_articles_item)
                        .into(holder.itemImage);

            }
        }
        // Non-subscribers see a lock icon on subscriber-only content; a recycled holder starts from
        // the play icon.
        holder.video_play_image.setImageResource(R.drawable.ic_play);
        try {
            // The lock is set only when all of these hold: the user type is non-empty and equals
            // NONSUBSCRIBERTEXT, and the article type is non-empty and equals SUBSCRIBERTEXT or
            // MINICERTIFICATION. For example, a NONSUBSCRIBERTEXT user with a MINICERTIFICATION
            // item gets ic_video_lock, and any other user type keeps ic_play.
            if (!mUserType.equals("")) {
                if (mUserType.equals(Constants.NONSUBSCRIBERTEXT)) {
                    if (!articalType.equals("")) {
                        if (articalType.equals(Constants.SUBSCRIBERTEXT) || articalType.equals(Constants.MINICERTIFICATION)) {
                            holder.video_play_image.setImageResource(R.drawable.ic_video_lock);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only animate items attached during the first second
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared on the main thread, where the attach callbacks also run; nothing sets it
                // back to true, so attaching this adapter again later animates nothing.
                mAnimateOnAttach = false;
            }
        }, 1000);
    }

    @Override
    public void onViewAttachedToWindow(RecommendedVideosViewHolder viewHolder) {
        if (viewHolder instanceof RecommendedVideosViewHolder) {
            if (mAnimateOnAttach && mAnimationDelay>=0) {
                final View itemView = viewHolder.itemView;
                // Start state: 300 dp below its place, turned 10 degrees and fully transparent;
                // the animation below brings all three back to rest over 500 ms with a
                // decelerating curve.
                itemView.setTranslationY(DeviceUtils.dpToPx(300));
                itemView.setRotation(10);
                itemView.setAlpha(0);

                // Example: view A attaches with delay 0 and starts, which raises the delay to 100;
                // view B, attaching while A runs, waits 100 ms and then raises it to 200; once
                // both end it is back at 0.
                ViewCompat.animate(itemView)
                        .withLayer()
                        .translationY(0)
                        .rotation(0)
                        .alpha(1)
                        .setDuration(500)
                        .setInterpolator(ANIM_INTERPOLATOR)
                        .setStartDelay(mAnimationDelay)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                                mAnimationDelay += 100;
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                mAnimationDelay -= 100;
                            }

                            @Override
                            public void onAnimationCancel(View view) {
                                // A cancel is followed by an end, which gives the delay back; the
                                // view is put straight into its final state.
                                itemView.setTranslationY(0);
                                itemView.setRotation(0);
                                itemView.setAlpha(1);
                            }
                        })
                        .start();
            }
        }
    }
}
