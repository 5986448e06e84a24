/*
 * Fills a list with one row per ViewAnalysisDataModel, showing a serial number, username, view
 * count and time spent. getView inflates viewanalysis_adpter only when no recycled row is offered.
 * It caches the four TextViews in the row's tag, so a reused row skips the lookups and only has
 * its text reset.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.model.ViewAnalysisDataModel;

import java.util.ArrayList;

public class ViewAnalysisAdpter extends ArrayAdapter<ViewAnalysisDataModel> {
    // View lookup cache
    private static class ViewHolder {
        TextView sno;
        TextView userName;
        TextView viewCount;
        TextView duration;

    }

    private ArrayList<ViewAnalysisDataModel> dataSet;
    Context mContext;

    public ViewAnalysisAdpter(ArrayList<ViewAnalysisDataModel> data, Context context) {
        // The same list goes to ArrayAdapter, which serves getItem and the row count from it, so
        // adding to that list shows up once the adapter is notified.
        super(context, R.layout.viewanalysis_adpter, data);
        this.dataSet = data;
        this.mContext = context;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        ViewAnalysisDataModel dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewAnalysisAdpter.ViewHolder viewHolder; // view lookup cache stored in tag


        if (convertView == null) {

            viewHolder = new ViewAnalysisAdpter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflating with a null root drops any layout params set on the layout's root element,
            // so the row takes the list's default params.
            convertView = inflater.inflate(R.layout.viewanalysis_adpter, null);
            viewHolder.sno = convertView.findViewById(R.id.s_no_tv);
            viewHolder.userName = convertView.findViewById(R.id.u_name_tv);
            viewHolder.viewCount = convertView.findViewById(R.id.viewcount_tv);
            viewHolder.duration = convertView.findViewById(R.id.duration_tv);
            // Storing the holder as the tag is what lets the else branch recover it for a recycled
            // row.
            convertView.setTag(viewHolder);

        } else {
            // Only this method sets the tag, so the cast holds for any row this adapter created.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All four fields are rewritten on every call, so no text from the row's previous item
        // remains.
        viewHolder.sno.setText(dataModel.getSno());
        viewHolder.userName.setText(dataModel.getUsername());
        viewHolder.viewCount.setText(dataModel.getViewcount());
        viewHolder.duration.setText(dataModel.getDurationspent());

        // Return the completed view to render on screen
        return convertView;
    }

}
