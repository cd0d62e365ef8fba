/*
 * Backs the navigation drawer's expandable list: group titles come from a list, and each title
 * keys a list of submenu strings in a map. Group rows are inflated fresh on each call, with an
 * icon chosen by title, a notification badge shown only on the notifications entry and a settings
 * icon only on the my-account entry. Child rows reuse convertView and show the submenu text. The
 * badge count is held as a string and set through setmNotificationCount or alertCountChanged, and
 * only the latter also redraws the list.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import caltelin.qburst.com.caltelin.R;

/**
 * A custom implementation extending BaseExpandableListAdapter to display navigation menu
 */

public class DrawerExpandableListAdapter extends BaseExpandableListAdapter  {

    private Context mContext;
    /**
     * Keyed by group title; each value holds that group's submenu items in display order.
     */
    private Map<String, List<String>> mExpandableListDetail;
    private List<String> mExpandableListTitle;
    /**
     * Created once from the context's system service and used for every row.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Badge text; null or "0" hides the badge.
     */
    private String mNotificationCount;

    /**
     * Used to set the number of Notifications
     */
    public void setmNotificationCount(String notificationCount) {
        // Unlike alertCountChanged, this does not redraw, so the badge changes only on the next
        // getGroupView.
        this.mNotificationCount = notificationCount;
    }

    /**
     * Initialize class variables
     */
    public DrawerExpandableListAdapter(Map<String, List<String>> expandableListDetail, List<String> expandableListTitle, Context context) {
        this.mExpandableListDetail = expandableListDetail;
        this.mExpandableListTitle = expandableListTitle;
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Returns the submenu string when expandedListPosition is below the group's child count,
        // otherwise the Integer 0. A title with no map entry throws NullPointerException here,
        // unlike in getChildrenCount.
        int childSize = this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).size();
        if (childSize > 0) {
            if ((childSize) > expandedListPosition) {
                return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).get(expandedListPosition);
            }
        }
        return 0;
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String expandedListText = (String) getChild(listPosition, expandedListPosition);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.drawer_submenu, null);
        }
        TextView expandedListTextView = (TextView) convertView.findViewById(R.id.drawer_submenu_item);
        expandedListTextView.setText(expandedListText);
        // The row is tagged with its text so the chosen submenu can be read back from the view.
        convertView.setTag(expandedListText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // A title with no map entry counts as having no children.
        if (this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)) != null)
            return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition)).size();
        return 0;
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.mExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        // convertView is ignored and a new row is inflated each time, so visibility set below
        // never leaks from a recycled row.
        convertView = mLayoutInflater.inflate(R.layout.drawer_layout, null);
        TextView listTitleTextView = (TextView) convertView.findViewById(R.id.title);
        TextView notificationTextView = (TextView) convertView.findViewById(R.id.drawer_notification_count);
        ImageView bgImage = (ImageView) convertView.findViewById(R.id.notification_bg);
        ImageView bgsettings = (ImageView) convertView.findViewById(R.id.settings_nav_icon);
        ImageView headerIcon = (ImageView) convertView.findViewById(R.id.group_icon_image);
        headerIcon.setImageResource(getGroupIcon(listTitle));
        convertView.setTag(listTitle);
        // Titles are matched here against localized string resources, while getGroupIcon matches
        // fixed English literals.
        String notificationText = mContext.getResources().getString(R.string.notifications);
        String myAccount = mContext.getResources().getString(R.string.my_account);

        //code to check to display the notification count in right side of the main menu drawer.
        if (listTitle.equals(notificationText)) {
            // A count of "3" shows the badge with 3; null or "0" hides both the text and its
            // background.
            if (mNotificationCount != null && !mNotificationCount.equals("0")) {
                bgImage.setVisibility(View.VISIBLE);
                notificationTextView.setVisibility(View.VISIBLE);
                notificationTextView.setText(mNotificationCount);
            } else {
                notificationTextView.setVisibility(View.GONE);
                bgImage.setVisibility(View.GONE);
            }
        } else {
            notificationTextView.setVisibility(View.GONE);
            bgImage.setVisibility(View.GONE);
        }

        //code to display the settings icon beside my account text
        if (listTitle.equals(myAccount)) {
            bgsettings.setVisibility(View.VISIBLE);

            bgsettings.setVisibility(View.VISIBLE);

        } else {
            bgsettings.setVisibility(View.GONE);

            bgsettings.setVisibility(View.GONE);

        }
        listTitleTextView.setText(listTitle);
        return convertView;
    }

    /**
     * Ids are plain positions, so they are not stable across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    //code to get the corresponding icons based on the title of the drawer menu items.
    private int getGroupIcon(String listTitle) {
        int groupIcon;
        // A switch on a String throws NullPointerException for a null title, so the title list
        // must hold no nulls. Any title not listed falls to the default notification icon.
        switch (listTitle) {
            case "Settings":
                groupIcon = R.drawable.nav_settings;
                break;
            case "My Account":
                groupIcon = R.drawable.nav_myaccount;
                break;
            case "Login":
                groupIcon = R.drawable.nav_login;
                break;

            case "Log out":
                groupIcon = R.drawable.nav_logout;
                break;
            case "Brands":
                groupIcon = R.drawable.nav_brands;
                break;

            case "Gold Rate":
                groupIcon = R.drawable.goldrate;
                break;

            case "Store Locator":
                groupIcon = R.drawable.nav_store_locator;
                break;

            case "Book An Appointment":
                groupIcon = R.drawable.bookappointment;
                break;

            case "Promotions":
                groupIcon = R.drawable.nav_offer;
                break;

            case "Product Catalog":
                groupIcon = R.drawable.nav_catalog;
                break;
            case "Schemes":
                groupIcon = R.drawable.nav_schemes;
                break;
            default:
                groupIcon = R.drawable.nav_notification_icon;
                break;
        }
        return groupIcon;

    }

    /**
     * Notifies the adapter what the notification count
     *
     * @param count
     */
    public void alertCountChanged(String count) {
        // Stores the new count and calls notifyDataSetChanged so getGroupView redraws the badge at
        // once.
        mNotificationCount = count;
        notifyDataSetChanged();
    }
}
