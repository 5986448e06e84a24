/*
 * Fills a list view with quiz results, one row per global_quiz_results entry, showing a serial
 * number, a user name and a score. The list passed in backs the ArrayAdapter, so getItem reads
 * from it, and each row keeps its looked-up text views in a holder stored as the view's tag.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.model.global_quiz_results;

import java.util.ArrayList;

public class QuizScoreDetailsAdapter extends ArrayAdapter<global_quiz_results> {

    private ArrayList<global_quiz_results> dataSet;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {

        TextView userName;
        TextView sno;
        TextView score;
    }

    public QuizScoreDetailsAdapter(ArrayList<global_quiz_results> data, Context context) {
        super(context, R.layout.item_score_details, data);
        this.dataSet = data;
        this.mContext=context;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        global_quiz_results dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_score_details, null);

            viewHolder.sno = convertView.findViewById(R.id.s_no_tv);
            viewHolder.userName = convertView.findViewById(R.id.u_name_tv);
            viewHolder.score=convertView.findViewById(R.id.score);

            convertView.setTag(viewHolder);
        } else {
            // Every view this adapter inflates gets a ViewHolder tag before it is returned, which
            // is what makes this cast hold for its own recycled rows.
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Serial numbers count from 1, so position 0 shows "1"; the number becomes a string so
        // setText does not read it as a resource id.
        int serial_no = position+1;
        viewHolder.sno.setText(serial_no+"");
        viewHolder.userName.setText(dataModel.getUser_name());
        viewHolder.score.setText(dataModel.getScore());

        // Return the completed view to render on screen
        return convertView;
    }


}
