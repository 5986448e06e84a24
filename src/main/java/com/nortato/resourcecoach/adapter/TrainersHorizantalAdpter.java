/*
 * Shows trainers in a horizontal row, each card with a username and a profile photo loaded through
 * Glide, falling back to ic_profile on error. insert and remove edit the caller's list in place
 * and send the matching change notification, so RecyclerView animates just that row. Cards
 * attached within one second of onAttachedToRecyclerView slide up, rotate and fade in. Their start
 * delays are staggered by a counter shared by all of this adapter's running animations. When the
 * handler clears the attach flag, no further entrance animations start.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.activity.trainers.TrainersHorizantal_Holder;
import com.nortato.resourcecoach.model.TrainersHorizantalData;
import com.nortato.resourcecoach.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

public class TrainersHorizantalAdpter extends RecyclerView.Adapter<TrainersHorizantal_Holder> {
    /**
     * Replaced by the constructor's list. insert and remove call add and remove on it, so the list
     * passed in must be modifiable.
     */
    List<TrainersHorizantalData> list= Collections.emptyList();
    Context context;


    /**
     * Static, so every adapter instance shares one interpolator.
     */
    private static final DecelerateInterpolator ANIM_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Start delay in milliseconds for the next card. It is changed only by the animation listener
     * callbacks, on the main thread.
     */
    private int mAnimationDelay = 0;
    private boolean mAnimateOnAttach = true;
    /**
     * Bound to the main looper, so the flag is cleared on the same thread that reads it in
     * onViewAttachedToWindow.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
    };

    public TrainersHorizantalAdpter(List<TrainersHorizantalData> list, Context context
                                   ) {
        this.list = list;
        this.context=context;

    }

    @Override
    public TrainersHorizantal_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_item_horizantal, parent, false);
        TrainersHorizantal_Holder holder = new TrainersHorizantal_Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TrainersHorizantal_Holder holder, final int position) {

        holder.txtauthorName.setText( list.get(position).getUsername());
        try {
            // The stored photo is a path appended to REST_URL_DOMAIN; if the load fails, Glide
            // shows ic_profile instead.
            String imUrl=Constants.REST_URL_DOMAIN + list.get(position).getPhoto_user();

            Log.d("imurl", ">>>>" + imUrl);
            Glide.with(context)
                    .load(imUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.drawable.ic_profile)
                    .into(holder.iv_Profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position must lie from 0 to size; for example, inserting at size appends the item and
     * notifies only that new row.
     */
    public void insert(int position, TrainersHorizantalData data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    public void remove(TrainersHorizantalData data) {
        // indexOf compares with equals, so only the first matching entry is removed.
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Opens a 1000 ms window for entrance animations. Attaching again posts another clear but
        // never sets the flag back to true.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //this way the animation only happens on the 1st time cards are created
                mAnimateOnAttach = false;
            }
        }, 1000);
    }

    @Override
    public void onViewAttachedToWindow(final TrainersHorizantal_Holder viewHolder) {
        // True for every non-null holder, because the parameter already has this type.
        if (viewHolder instanceof TrainersHorizantal_Holder) {
            // The delay grows by 100 ms per started animation and shrinks on its end, which also
            // follows a cancel, staggering cards that start together: the third overlapping card waits 200 ms.
            if (mAnimateOnAttach && (mAnimationDelay >= 0)) {

                final View itemView = viewHolder.itemView;

                // Cards start 300 dp below their place, tilted 10 degrees and fully transparent;
                // over 500 ms all three return to their resting values.
                itemView.setTranslationY(DeviceUtils.dpToPx(300));
                itemView.setRotation(10);
                itemView.setAlpha(0.f);

                // withLayer draws the view on a hardware layer for the length of the animation
                // only.
                ViewCompat.animate(itemView).withLayer()
                        .translationY(0).rotation(0).alpha(1)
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
                                // A cancelled card is snapped to its final state so it is not left
                                // off-screen or invisible; the end that follows gives the delay back.
                                itemView.setTranslationY(0);
                                itemView.setRotation(0);
                                itemView.setAlpha(1f);
                            }
                        })
                        .start();

            }

        }
    }

}
