/*
 * Lists trainers vertically, each card with a name, up to 150 characters of about text and a
 * profile photo. Tapping a card opens TrainerDetailsActivity with that trainer's id, the logged-in
 * user id and Constants.TrainersFragment as the source. Tapping the favourite icon hands the item
 * to NotifyFavouriteListener. insert and remove edit the caller's list in place and notify only
 * the affected row. A one-second window opened by onAttachedToRecyclerView lets newly attached
 * cards play a staggered slide-in animation.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.nortato.resourcecoach.activity.trainers.TrainerDetailsActivity;
import com.nortato.resourcecoach.activity.trainers.TrainersFragment;
import com.nortato.resourcecoach.activity.trainers.TrainersVertical_Holder;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.model.TrainersVerticalData;
import com.nortato.resourcecoach.util.DeviceUtils;
import com.nortato.resourcecoach.util.NotifyFavouriteListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collections;
import java.util.List;

public class TrainersVerticalAdpter extends RecyclerView.Adapter<TrainersVertical_Holder> {
    List<TrainersVerticalData> list= Collections.emptyList();
    Context context;
    /**
     * May be null; the favourite click checks it first, so the tap is then ignored.
     */
    NotifyFavouriteListener notifyFavouriteListener=null;
    /**
     * Passed unchanged as the login_uesr_id extra on every card tap.
     */
    String UserId;

    private static final DecelerateInterpolator ANIM_INTERPOLATOR = new DecelerateInterpolator();
    private int mAnimationDelay = 0;
    private boolean mAnimateOnAttach = true;
    /**
     * Posts to the main looper, so the flag is cleared on the UI thread that reads it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    TrainersFragment trf;




    public TrainersVerticalAdpter(List<TrainersVerticalData> list, Context context,
                                  NotifyFavouriteListener notifyFavouriteListener_, String userid
                                  ) {
        this.list = list;
        this.context=context;
        this.notifyFavouriteListener=notifyFavouriteListener_;
        this.UserId=userid;
    }

    @Override
    public TrainersVertical_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trainer_list_item_vertical, parent, false);
        TrainersVertical_Holder holder = new TrainersVertical_Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TrainersVertical_Holder holder, final int position) {

        // position is captured at bind time; the click looks up list at that index when the tap
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("loginuserid", ">>>>>>>>>>>>>>>>" + UserId);
                Log.d("Articluserid", ">>>>>>>>>>>" + list.get(position).getId());
                Intent intent = new Intent();
                intent.setClass(context, TrainerDetailsActivity.class);
                intent.putExtra("contributter_user_id", list.get(position).getId());
                intent.putExtra("login_uesr_id", UserId);
                intent.putExtra("intentfrom", Constants.TrainersFragment);
                // No FLAG_ACTIVITY_NEW_TASK is added here, so context must be one that can start
                // an activity without a new task, such as an Activity.
                context.startActivity(intent);
            }
        });

        try {

            // The name is set before the about text, so a failure later in this try block still
            // leaves the name shown.
            holder.txtauthorName.setText(list.get(position).getUsername());
            holder.ivfavourite_empty_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("Robin", "click event");
                    if(notifyFavouriteListener!=null){
                        // Passes the whole list element, not just its id, to the listener.
                        notifyFavouriteListener.notifyfavouriteClick(list.get(position));
                    }

                }
            });


            // About text of "", the literal string "null" or none leaves the field empty, not with
            // what the recycled view held.
            holder.txtArticalcontent.setText("");
            if ((!(list.get(position).getAbout().equals("")))&&(!(list.get(position).getAbout().equals("null")))) {
                String about = list.get(position).getAbout();
                try{
                    // Text of 150 characters or more is cut to its first 150 and given a "...."
                    // suffix. For example, 200 characters show as 154, and exactly 150 still gets
                    // the suffix; 149 characters show whole.
                    if(about.length()>=150){
                        holder.txtArticalcontent.setText(about.substring(0,150)+"....");

                    }else {
                        holder.txtArticalcontent.setText(about);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }


            }

        }catch (Exception e){
            // An exception here skips the rest of the text block, but the photo load below is in
            // its own try and still runs.
            e.printStackTrace();
        }


        try {
            // The photo path is appended to REST_URL_DOMAIN; ic_profile is shown if Glide cannot
            // load it.
            String imUrl=Constants.REST_URL_DOMAIN + list.get(position).getPhoto_user();


            Log.d("imurl", ">>>>" + imUrl);
            Glide.with(context)
                    .load(imUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.drawable.ic_profile)
                    .into(holder.ivProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position must lie from 0 to size, and the list given to the constructor must accept add.
     */
    public void insert(int position, TrainersVerticalData data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    public void remove(TrainersVerticalData data) {
        // indexOf uses equals, so only the first equal entry is removed.
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // After 1000 ms the flag is cleared for good, and later attaches skip the animation.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //this way the animation only happens on the 1st time cards are created
                mAnimateOnAttach = false;
            }
        }, 1000);
    }

    @Override
    public void onViewAttachedToWindow(final TrainersVertical_Holder viewHolder) {
        if (viewHolder instanceof TrainersVertical_Holder) {
            // Each running card adds 100 ms so cards attached together enter one after another;
            // its end, which also follows a cancel, undoes it so the delay returns to 0.
            if (mAnimateOnAttach && (mAnimationDelay >= 0)) {

                final View itemView = viewHolder.itemView;

                // Sets the starting pose: 300 dp below, rotated 10 degrees, transparent. The
                // animation below returns it to 0, 0 and full opacity over 500 ms.
                itemView.setTranslationY(DeviceUtils.dpToPx(300));
                itemView.setRotation(10);
                itemView.setAlpha(0.f);

                ViewCompat.animate(itemView).withLayer()
                        .translationY(0).rotation(0).alpha(1)
                        .setDuration(500)
                        .setInterpolator(ANIM_INTERPOLATOR)
                        .setStartDelay(mAnimationDelay)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                                // A second card that starts while the first is still running is
                                // given this extra 100 ms of delay.
                                mAnimationDelay += 100;
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                mAnimationDelay -= 100;
                            }

                            @Override
                            public void onAnimationCancel(View view) {
                                // Forces the resting pose, so a card whose animation is cancelled
                                // is not left shifted, tilted or invisible.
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
