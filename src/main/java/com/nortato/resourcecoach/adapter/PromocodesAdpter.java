/*
 * Lists promo codes in a RecyclerView and plays an entrance animation on rows as they attach to
 * the window. Each row slides up 300 dp, turns back from a 10 degree tilt and fades in over 500
 * ms, with start delays staggered through mAnimationDelay. Animation runs only until about one
 * second after the adapter is attached to a RecyclerView, when a main-thread callback turns
 * mAnimateOnAttach off, so rows scrolled in later appear at once.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.TypeFace;
import com.nortato.resourcecoach.model.Promocodes;
import com.nortato.resourcecoach.util.DeviceUtils;

import java.util.Collections;
import java.util.List;

public class PromocodesAdpter extends RecyclerView.Adapter<PromocodeViewHolder> {

    /**
     * Replaced in the constructor by the caller's list, which the adapter keeps rather than
     * copies.
     */
    List<Promocodes> list = Collections.emptyList();
    Context context;
    private static final DecelerateInterpolator ANIM_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Start delay in ms for the next row's animation; it rises by 100 when an animation starts and
     * falls by 100 when one ends, so rows animating together are spaced 100 ms apart.
     */
    private int mAnimationDelay = 0;
    private boolean mAnimateOnAttach = true;
    private static TypeFace mFontClass;
    private final Handler mHandler =  new Handler(Looper.getMainLooper());

    public PromocodesAdpter(List<Promocodes> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public PromocodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popup_item_promocodes, parent, false);
        PromocodeViewHolder holder = new PromocodeViewHolder(v);



        return holder;
    }

    @Override
    public void onBindViewHolder(final PromocodeViewHolder holder, final int position) {

        holder.promocodeName.setText(list.get(position).getPromocode());
        holder.startdate.setText(list.get(position).getStartdate());
        holder.enddate.setText(list.get(position).getEnddate());
        // Typefaces are set again on each bind, on top of the ones the holder set when it was
        // built.
        holder.promocodeName.setTypeface(mFontClass.lightMontserratTypeFace(context));
        holder.startdate.setTypeface(mFontClass.lightMontserratTypeFace(context));
        holder.enddate.setTypeface(mFontClass.lightMontserratTypeFace(context));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Runs on the main looper 1000 ms later; rows attached before then animate in, later ones
        // do not. Nothing sets the flag back to true, so attaching again does not restart the
        // effect.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnimateOnAttach = false;
            }
        }, 1000);
    }

    @Override
    public void onViewAttachedToWindow(final PromocodeViewHolder viewHolder) {
        if (viewHolder instanceof PromocodeViewHolder) {
            if (mAnimateOnAttach && mAnimationDelay >= 0) {
                final View itemView = viewHolder.itemView;
                // Each row starts 300 dp lower, tilted and transparent, then animates to its
                // resting state; withLayer draws it through a hardware layer while the animation
                // runs.
                itemView.setTranslationY(DeviceUtils.dpToPx(300));
                itemView.setRotation(10);
                itemView.setAlpha(0f);
                ViewCompat.animate(itemView).withLayer().translationY(0).rotation(0).alpha(1)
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
                                // A cancelled animation jumps straight to its final state so the
                                // row is not left hidden or tilted; the end that follows gives the
                                // delay back.
                                itemView.setTranslationY(0);
                                itemView.setRotation(0);
                                itemView.setAlpha(1);
                            }
                        }).start();
            }
        }
    }
}
