/*
 * Backs an expandable list of groups and their members: each group header shows a title, a
 * background image and an arrow, and each child shows a member name and profile photo. Group count
 * comes from the header list; child names come from the map keyed by the group's header string,
 * while titles and photo paths come from the groups array at the same indexes. The header list,
 * image list and groups array are parallel by group position. Views are recycled through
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
import com.nortato.resourcecoach.model.groups;
import com.nortato.resourcecoach.model.user_result;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapterShowGroup extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Background image paths per group, relative to Constants.REST_URL_DOMAIN; a null entry or the
     * text "null" selects the placeholder.
     */
    private List<String> _listDataHeaderImage;
    private static TypeFace mFontClass;
    boolean ischecked;
    private groups[] _groups;

    public ExpandableListAdapterShowGroup(Context context, List<String> listDataHeader, List<String> listDataHeaderImage, HashMap<String, List<String>> listChildData, groups[] groups) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this._listDataHeaderImage = listDataHeaderImage;
        this._groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the header string for the group, then its child list in the map; headers with
        // equal text share one list.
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
        // Children index this array by child position, so each group's user_result array must have
        // at least as many entries as the child list from the map.
        user_result[] group_inner_pojo = _groups[groupPosition].getUser_result();
        // get all the values of the inner fields for desired index of the array
        final String url=group_inner_pojo[childPosition].getPhoto_user();
        // Prefixing a null photo path yields the domain followed by "null", so the test below
        // checks the raw url, not this string.
        final String user_imageurl = Constants.REST_URL_DOMAIN+group_inner_pojo[childPosition].getPhoto_user();


        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item_group_members, null);

        }

        TextView txtListChild = convertView.findViewById(R.id.lblListItem);
        ImageView imgview_user_profile=convertView.findViewById(R.id.imgview_user_profile);
        txtListChild.setTypeface(mFontClass.RegularMontserratTypeFace(_context));
        // A name "null" clears what a recycled row showed.
        txtListChild.setText("null".equals(childText) ? "" : childText);
        // Only a real null shows the default profile icon; any other value, including the text
        // "null", is loaded through Glide with the domain prefix.
        if(url ==null){
            imgview_user_profile.setImageResource(R.drawable.ic_profile);
        }else{
            Glide.with(_context).load(user_imageurl).into(imgview_user_profile);
        }



        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header missing from the map, or a bad position, makes the lookup throw; the group then
        // reports 0 children.
        int numberOfChildrenForGroup = 0;
        try {
            numberOfChildrenForGroup = this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
        }catch(Exception ex){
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
        String image_url = this._listDataHeaderImage.get(groupPosition);
        String imageurl = Constants.REST_URL_DOMAIN + image_url;


        // Stays empty when the groups lookup throws, so that header shows no title; the exception
        // is only printed.
        String headerTitle = "";
        try {
            headerTitle = _groups[groupPosition].getTitle();
        }catch (Exception ex){
            ex.printStackTrace();
        }


        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_show_groups, null);

        }


        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(mFontClass.boldMontserratTypeFace(_context));
        final ImageView img=convertView.findViewById(R.id.imageView1);
        ImageView imageView_background=convertView.findViewById(R.id.imageView_background);
        lblListHeader.setText(headerTitle);
        // Both a null path and the text "null" show the placeholder, which also replaces the image
        // of a recycled header.
        if(image_url != null && !(image_url.equals("null"))) {

            Glide.with(_context).load(imageurl).into(imageView_background);
        }
        else {
            imageView_background.setImageResource(R.drawable.ic_placeholder);
        }



        // The two tests cover both states, so a recycled header always gets the arrow matching its
        // current state.
        if(isExpanded){
            img.setImageResource(R.drawable.ic_up_arrow_category);
        }
        if(!isExpanded){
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
