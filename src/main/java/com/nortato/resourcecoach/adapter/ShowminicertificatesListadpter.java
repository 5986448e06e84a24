/*
 * Shows a list of mini-certificate results, one row per Certificate. The constructor stores the
 * list and the context. The holder looks up the row's text views, and onBindViewHolder fills in
 * the assessment name, email, date, phone and score, leaving each field alone when its value is
 * missing. Tapping a row does nothing.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.model.Certificate;

import java.util.List;

public class ShowminicertificatesListadpter  extends RecyclerView.Adapter<ShowminicertificatesListadpter.MyViewHolder> {

        /**
         * Must not be null: getItemCount reads its size without a check.
         */
        private List<Certificate> mList;
        private Context ctx;
        /**
         * View holder class
         * */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Only some of these views are looked up in the constructor; the others stay null and
             * are never read.
             */
            private TextView certificatename_tv,email_tv,email_user_tv,date_tv,date_user_tv,
                    your_score_tv,got_score_tv,mobile_vw,mobile_user_tv,attempts_tv;

            private String mMcName, mMcEmail;
            private String mMcDate,mMcattempts,mScoreMc,mTotalscoreMc;

            public MyViewHolder(View view) {
                super(view);

                certificatename_tv = view.findViewById(R.id.certificatename_tv);
                email_tv = view.findViewById(R.id.email_tv);
                email_user_tv=view.findViewById(R.id.email_user_tv);
                date_tv=view.findViewById(R.id.date_tv);
                date_user_tv=view.findViewById(R.id.date_user_tv);
                your_score_tv=view.findViewById(R.id.your_score_tv);
                got_score_tv=view.findViewById(R.id.got_score_tv);

                mobile_vw=view.findViewById(R.id.mobile_vw);
                mobile_user_tv=view.findViewById(R.id.mobile_user_tv);

            }
        }

        public ShowminicertificatesListadpter (List<Certificate> items,Context ctxx){
            this.mList = items;
            this.ctx=ctxx;
        }

        @Override
        public ShowminicertificatesListadpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.minicertificate_show_item, parent, false);

            return new ShowminicertificatesListadpter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ShowminicertificatesListadpter.MyViewHolder holder, int position) {

            // Each row reads the Certificate at its position; there is no per-row state beyond the
            // holder's views.
            Certificate mData = mList.get(position);


            try {

                if (mData.getScore() != null) {



                    // The score arrives as text and is truncated, not rounded: "87.9" becomes
                    // 87.9f, then 87, then "87%".
                    float score=Float.valueOf(mData.getScore());

                    int intScore = (int)score;

                    String val=String.valueOf(intScore);

                    holder.got_score_tv.setText(val+"%");
                }


            } catch (Exception e) {

                // A non-numeric score throws NumberFormatException and is logged, leaving
                // got_score_tv with its previous text.
                e.printStackTrace();

            }

            // A null assessment leaves the field as it was.
            if (mData.getAssessment() != null) {
                holder.certificatename_tv.setText(mData.getAssessment());
            }


            // Like the other text fields, email is only set when present, so a reused row could
            // keep an older value.
            if (mData.getEmail() != null) {
                holder.email_user_tv.setText(mData.getEmail());
            }


            if (mData.getCreated_on() != null) {
                holder.date_user_tv.setText(mData.getCreated_on());
            }



            try {

                // Needs both parts; the country code comes first, joined to the number by one
                // space, e.g. "91" and "98765" give "91 98765".
                if (mData.getMobile() != null && mData.getTelcode()!=null) {
                    holder.mobile_user_tv.setText(mData.getTelcode()+" "+mData.getMobile());
                }

            }

            catch (Exception e)
            {
                e.printStackTrace();
            }

            // The listener body is empty, so rows react to taps visually but trigger nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });



        }



        @Override
        public int getItemCount() {
            // One row per Certificate in the list given to the constructor.
            return mList.size();
        }
    }
