/*
 * Shows category tiles from a list, each with its name and an image from REST_URL_DOMAIN plus the
 * category's photo path. Tapping a tile opens CategoryArticleListActivity with that category's id
 * as "subcat_id". insert and remove change the list and notify the RecyclerView so that it
 * animates only that row. Tiles attached to the window during the first second after the adapter
 * attaches play a slide-up, turn and fade entry, and mAnimationDelay spaces those entries apart.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.nortato.resourcecoach.activity.CategoryArticleListActivity;
import com.nortato.resourcecoach.model.categories;
import com.nortato.resourcecoach.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerviewCategories extends RecyclerView.Adapter<CatagoriesViewHolder> {
    List<categories> list = Collections.emptyList();
    Context context;

    /**
     * Context used to start the category activity when a tile is tapped.
     */
    private Context mContext;

    private static final DecelerateInterpolator ANIM_INTERPOLATOR = new DecelerateInterpolator();
    private int mAnimationDelay = 0;
    private boolean mAnimateOnAttach = true;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RecyclerviewCategories( Context context, ArrayList<categories> itemsList) {
        // The caller's ArrayList is kept, not copied, so insert and remove also change the
        // caller's list.
        this.list = itemsList;
        this.mContext = context;
    }

    @Override
    public CatagoriesViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_categories, parent, false);
        final CatagoriesViewHolder holder = new CatagoriesViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final CatagoriesViewHolder holder, final int position) {

        holder.tittle.setText(list.get(position).getName());
        String image_video_url = list.get(position).getPhoto_cat();
        // With a null path no image is set and the tile keeps the image it showed before; a path
        // such as "c.png" is loaded from REST_URL_DOMAIN followed by "c.png".
        if (image_video_url != null) {
            try {

                String img_url = Constants.REST_URL_DOMAIN + image_video_url;
                Uri imageUri = Uri.parse(img_url);
                holder.itemImage.setImageURI(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each bind sets a new listener, which replaces the one from the holder's previous bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CategoryArticleListActivity.class);
                // The holder's current position, as insert and remove move rows without a rebind.
                intent.putExtra("subcat_id",list.get(holder.getAdapterPosition()).getId());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * position must lie in 0..size; for example, insert(0, c) puts c first and moves the old row 0
     * to 1 without a rebind, which is why the click handler reads getAdapterPosition.
     */
    public void insert(int position, categories data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Finds the first equal item; an item not in the list gives index -1, and list.remove then
     * throws IndexOutOfBoundsException before any notify.
     */
    public void remove(categories data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only animate items attached during the first second
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing sets this back to true, so tiles attached after the first second never
                // animate.
                mAnimateOnAttach = false;
            }
        }, 1000);
    }

    @Override
    public void onViewAttachedToWindow(CatagoriesViewHolder viewHolder) {
        if (viewHolder instanceof CatagoriesViewHolder) {
            // Each start adds 100 ms and each end, which also follows a cancel, takes 100 ms off,
            // so tiles attached together come in one after another.
            if (mAnimateOnAttach && mAnimationDelay>=0) {
                final View itemView = viewHolder.itemView;
                // Start state: 300 dp down, turned 10 degrees and transparent; the animation
                // returns it to rest over 500 ms after mAnimationDelay ms.
                itemView.setTranslationY(DeviceUtils.dpToPx(300));
                itemView.setRotation(10);
                itemView.setAlpha(0);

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
                                // Puts the tile straight into its resting state so a cancelled
                                // entry leaves no half-faded view; the end callback that follows
                                // gives back the 100 ms.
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
