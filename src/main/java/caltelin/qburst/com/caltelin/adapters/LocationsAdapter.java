/*
 * Lists locations grouped under titles in an expandable list, where the map is keyed by group
 * position rather than by title. One child can be marked as selected through updateSelection, and
 * getChildView draws that child bold and all others in the book font.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;
import java.util.Map;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class LocationsAdapter extends BaseExpandableListAdapter {

    /**
     * -1 in either field, as set by the constructor, means no child is drawn bold.
     */
    private int selectedGroup;
    private int selectedChild;
    private Context mContext;
    private List<String> mLocationTitles;
    private Map<Integer, List<String>> mLocationList;
    private LayoutInflater mLayoutInflater;

    public LocationsAdapter(Context context, List<String> locationTitles, Map<Integer, List<String>> locationList) {
        mContext = context;
        mLocationTitles = locationTitles;
        mLocationList = locationList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedGroup = -1;
        selectedChild = -1;
    }

   @Override
    public int getGroupCount() {
        return mLocationTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The map must hold an entry for every group index from 0 to getGroupCount() - 1; a
        // missing key throws NullPointerException.
        return mLocationList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mLocationTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mLocationList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {

        // Rows are reused from convertView, so every visible property is set again on each call.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.location_group_layout, null);
        }

        FontTextView locationHeader = (FontTextView) convertView.findViewById(R.id.location_title);
        locationHeader.loadMediumFont(0, mContext);
        locationHeader.setText(mLocationTitles.get(groupPosition));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.location_list_item, null);
        }

        FontTextView locationTitle = (FontTextView) convertView.findViewById(R.id.location_name);
        locationTitle.setText(mLocationList.get(groupPosition).get(childPosition));

        // Both indices must match: with group 1 child 2 selected, group 2 child 2 stays in the
        // normal font.
        if (groupPosition == selectedGroup && childPosition == selectedChild) {
            locationTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // The else branch resets font and typeface because a reused row may have been bold for
            // the previous selection.
            locationTitle.loadBookFont(0, mContext);
            locationTitle.setTypeface(Typeface.DEFAULT);
        }
        return convertView;
    }

    /**
     * Only stores the indices; rows change on the next redraw, for example after the caller calls
     * notifyDataSetChanged.
     */
    public void updateSelection(int group, int child) {
        selectedGroup = group;
        selectedChild = child;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
