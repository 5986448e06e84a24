/*
 * Backs an expandable list where each group is a header with a title, a background image and an
 * arrow, and each child is a line of text with a relative date under it. Group count comes from
 * the header list; child text comes from the map keyed by that group's header string, while the
 * group title and child dates come from the groups array at the same indexes. The header list,
 * image list and groups array are therefore parallel by group position. Rows are recycled through
 * convertView, so each bind sets every view it shows.
 */
package com.nortato.resourcecoach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.TypeFace;
import com.nortato.resourcecoach.model.assessment_result;
import com.nortato.resourcecoach.model.groups;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapterAssessment extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Image paths per group, relative to Constants.REST_URL_DOMAIN; a null entry or the text
     * "null" means the group shows the placeholder.
     */
    private List<String> _listDataHeaderImage;
    private static TypeFace mFontClass;
    boolean ischecked;
    private groups[] _groups;

    public ExpandableListAdapterAssessment(Context context, List<String> listDataHeader, List<String> listDataHeaderImage, HashMap<String, List<String>> listChildData, groups[] groups) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this._listDataHeaderImage = listDataHeaderImage;
        this._groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Two lookups: group position to header string, then header string to its child list.
        // Headers with equal text share one child list.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        // get an array of inner objects
        assessment_result[] group_inner_pojo = _groups[groupPosition].getAssessment_result();
        // get all the values of the inner fields for desired index of the array
        final String relative_date=group_inner_pojo[childPosition].getRelative_date();

        // A view is inflated only when there is no recycled one; it is inflated without a parent
        // view.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item_assessment_title, null);

        }

        TextView txtListChild = convertView.findViewById(R.id.lblListItem);
        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        txtListChild.setTypeface(mFontClass.RegularMontserratTypeFace(_context));
        lblListHeader.setTypeface(mFontClass.lightMontserratTypeFace(_context));


        // The text "null" is treated as an absent value and clears what a recycled row showed.
        txtListChild.setText("null".equals(childText) ? "" : childText);
        lblListHeader.setText("null".equals(relative_date) ? "" : relative_date);




        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry makes get return null and size throw, as does an out of range
        // position; the catch turns either case into 0 children.
        int numberOfChildrenForGroup = 0;
        try {
            numberOfChildrenForGroup = this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
        } catch (Exception ex) {
            return numberOfChildrenForGroup;
        }

        return numberOfChildrenForGroup;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Starts empty so a group whose title lookup throws shows a blank header; the exception is
        // only printed.
        String headerTitle = "";
        try {
            headerTitle = _groups[groupPosition].getTitle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String image_url = this._listDataHeaderImage.get(groupPosition);
        // Built even when image_url is null, giving the domain followed by "null"; it is used only
        // after the check below passes.
        String imageurl = Constants.REST_URL_DOMAIN + image_url;


        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_assessment_group, null);

        }


        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(mFontClass.boldMontserratTypeFace(_context));
        final ImageView img = convertView.findViewById(R.id.imageView1);
        ImageView imageView_background = convertView.findViewById(R.id.imageView_background);
        lblListHeader.setText(headerTitle);
        // A real null and the text "null" both mean no image, and the placeholder then replaces
        // whatever a recycled header last showed.
        if (image_url != null && !(image_url.equals("null"))) {

            Glide.with(_context).load(imageurl).into(imageView_background);

        } else {
            imageView_background.setImageResource(R.drawable.ic_placeholder);
        }


        // Up arrow while expanded, down while collapsed; one of the two tests always sets it, so a
        // recycled header never keeps an old arrow.
        if (isExpanded) {
            img.setImageResource(R.drawable.ic_up_arrow_category);
        }
        if (!isExpanded) {
            img.setImageResource(R.drawable.ic_down_arrow_category);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
