/*
 * Binds leader-board rows in a RecyclerView from a list of other_lists entries. Each row shows a
 * place number with an English ordinal suffix, a score text, a username and a profile picture
 * loaded by Glide. Holders find their views once when inflated, and each bind fills them from the
 * entry at the same position.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.model.other_lists;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardHolder> {
    ArrayList<other_lists> list;
    Context context;
    private static final DecelerateInterpolator ANIM_INTERPOLATOR = new DecelerateInterpolator();
    private boolean mAnimateOnAttach = true;

    private final Handler mHandler =  new Handler(Looper.getMainLooper());




    public LeaderBoardAdapter(ArrayList<other_lists> list, Context context ) {
        this.list = list;
        this.context=context;

    }
    @Override
    public LeaderBoardHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leader_board, parent, false);
        LeaderBoardHolder holder = new LeaderBoardHolder(v);



        return holder;
    }

    @Override
    public void onBindViewHolder(final LeaderBoardHolder holder, final int position) {
        // Row 0 is shown as place 4, which implies places 1 to 3 are shown elsewhere. Places end
        // in " st", " nd" and " rd" as 21, 22 and 23 do, but 11 to 13 in " th".
        int positonValue=position+4;
        String[] suffixes = {" th", " st", " nd", " rd", " th", " th", " th", " th", " th", " th"};
        // For example position 8 gives place 12: 12 % 100 is 12, so it reads "12 th"; position 18
        // gives place 22, not a teen, and suffixes[2] makes "22 nd".
        boolean teen = positonValue % 100 >= 11 && positonValue % 100 <= 13;
        holder.txtPositon.setText(positonValue + (teen ? " th" : suffixes[positonValue % 10]));
        holder.txtPercentage.setText(list.get(position).getTotal_score());
        holder.txtName.setText(list.get(position).getUsername());


        String img=list.get(position).getUser_image();
        // Glide caches both the source and the resized image on disk, crops the picture to fill
        // the view, and shows ic_profile if loading fails.
        Glide.with(context)
                .load(img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                .error(R.drawable.ic_profile)
                .into(holder.ivProfile );

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Finds the row's views once per inflated item, so each bind only sets values.
     */
    public class LeaderBoardHolder extends RecyclerView.ViewHolder {
        public TextView txtPositon;
        public TextView txtName;
        public TextView txtPercentage;
        public ImageView ivProfile;
        CardView cv;

        public LeaderBoardHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.item_cardview);
            txtPositon = itemView.findViewById(R.id.txt_position);
            txtName = itemView.findViewById(R.id.txt_name);
            txtPercentage = itemView.findViewById(R.id.txt_percentage);
            ivProfile = itemView.findViewById(R.id.imageView_profile_trainer);

        }
    }
}
