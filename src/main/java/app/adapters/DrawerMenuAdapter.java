/*
 * Feeds an ExpandableListView of drawer menu groups. Each group row shows a title, an icon chosen
 * by matching the title text, and, for the notifications group, a count badge read from
 * PreferenceStore. Group titles come from the list, and child titles come from the map keyed by
 * group title. Group rows are inflated fresh on every call, while child rows reuse convertView.
 * The notificationCount field is overwritten from the "Notification count" preference whenever
 * refreshNotificationCount runs or the notifications row is drawn.
 */
package app.adapters;

import android.app.Activity;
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
import preferences.PreferenceStore;

/**
 * <h>The Class DrawerMenu Adapter.</h>
 * <p>
 * Drawer menu adapter where the drawer menu groups
 * and their sub menu items are populated
 */
public class DrawerMenuAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private Map<String, List<String>> childrenMap;
    private List<String> groupTitles;
    private Context context;
    /**
     * Last count read or set. getGroupView re-reads the preference for the notifications row, so a
     * value given to setNotificationCount is replaced there.
     */
    private String notificationCount;

    /**
     * Parameterized constructor
     *
     * @param map        submenu list of item
     * @param groupTitle group list of titles
     * @param context    context
     */
    public DrawerMenuAdapter(Map<String, List<String>> map, List<String> groupTitle, Context context) {
        this.childrenMap = map;
        this.groupTitles = groupTitle;
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Maps an exact, case-sensitive title to a drawable id; any unmatched title falls back to the
     * notifications icon. Some entries use literal ids instead of R references.
     */
    private int getIconResource(String groupName) {
        int resID = R.drawable.ic_nav_notification;
        // A null groupName throws NullPointerException from the string switch.
        switch (groupName) {
            case "Get Help":
                resID = R.drawable.ic_get_help_menu;
                break;
            case "Settings":
                resID = R.drawable.ic_nav_settings;
                break;
            case "Terms and conditions":
                resID = R.drawable.ic_nav_terms_conditions;
                break;
            case "About Us":
                resID = R.drawable.ic_nav_about_us;
                break;
            case "Contact Us":
                resID = R.drawable.ic_nav_contact_us;
                break;
            case "Store Locator":
                resID = 2131231426;
                break;
            case "Login":
                resID = R.drawable.ic_nav_login;
                break;
            case "Notifications":
                resID = R.drawable.ic_nav_notification;
                break;
            case "Brands":
                resID = R.drawable.ic_nav_brands;
                break;
            case "My Account":
                resID = R.drawable.ic_nav_my_account;
                break;
            case "Promotions":
                resID = 2131231423;
                break;
            case "Product Catalog":
                resID = 2131231419;
                break;
            case "Log out":
                resID = R.drawable.ic_nav_logout;
                break;
            case "Plans":
                resID = R.drawable.ic_nav_schemes;
                break;
            case "BOOK AN APPOINTMENT":
                resID = 2131230862;
                break;
            case "Gold Rate":
                resID = R.drawable.ic_nav_gold_rate;
                break;
        }
        return resID;
    }

    /**
     * This method is used to reload the stored notification count
     * and refresh the list
     */
    public void refreshNotificationCount(String nCount) {
        // Reloads the count from the preference, then notifyDataSetChanged makes the list redraw
        // its rows, which re-reads the same preference.
        notificationCount = PreferenceStore.getInstance(context).getString("Notification count");

        notifyDataSetChanged();
    }

    /**
     * method to set the notification count
     *
     * @param count notification count
     */
    public void setNotificationCount(String count) {
        this.notificationCount = count;
    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // A group title missing from the map makes get return null and throws here. An
        // out-of-range child position returns the boxed Integer 0 instead of a title.
        int n = childrenMap.get(groupTitles.get(groupPosition)).size();
        if (n > 0) {
            if (n > childPosititon)
                return childrenMap.get(groupTitles.get(groupPosition)).get(
                        childPosititon);
        }
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final String children = (String) getChild(groupPosition, childPosition);

        // Reuses a recycled child row when one is given. Inflating with a null parent means the
        // layout root's layout params are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drawer_submenu, null);
        }

        TextView item = convertView.findViewById(R.id.drawer_submenu_item);
        item.setText(children);
        convertView.setTag(children);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String title = (String) getGroup(groupPosition);

        // A new row is inflated on every call without using convertView, so each group row is
        // built fresh.
        convertView = inflater.inflate(R.layout.drawer_layout, null);
        TextView item = convertView.findViewById(R.id.title);

        TextView tvNotificationCount = convertView.findViewById(R.id.drawer_notification_count);
        ImageView ivNotificationBg = convertView.findViewById(R.id.notification_bg);
        ImageView ivSubMenuIndicator = convertView.findViewById(R.id.settings_nav_icon);
        ImageView ivGroupIcon = convertView.findViewById(R.id.group_icon_image);
        ivGroupIcon.setImageResource(getIconResource(title));
        convertView.setTag(title);
        // The notifications and account titles are compared with localized strings here, while
        // getIconResource compares against fixed English literals.
        String notificationTitle = context.getResources().getString(R.string.title_notifications);
        String myAccountTitle = context.getResources().getString(R.string.my_account);

        if (title.equals(notificationTitle)) {
            notificationCount = PreferenceStore.getInstance(context).getString("Notification count");
            // The badge shows only for a non-null count other than "0": "3" shows 3, while "0" or
            // null hides both the count and its background.
            if (notificationCount != null && !notificationCount.equals("0")) {
                ivNotificationBg.setVisibility(View.VISIBLE);
                tvNotificationCount.setVisibility(View.VISIBLE);
                tvNotificationCount.setText(notificationCount);
            } else {
                ivNotificationBg.setVisibility(View.GONE);
                tvNotificationCount.setVisibility(View.GONE);
            }

        } else {
            // Every other group always hides the badge.
            ivNotificationBg.setVisibility(View.GONE);
            tvNotificationCount.setVisibility(View.GONE);
        }
        if (title.equals(myAccountTitle)) {
            ivSubMenuIndicator.setVisibility(View.GONE);

        } else {
            ivSubMenuIndicator.setVisibility(View.GONE);
        }

        item.setText(title);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable when the lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Every child row can be selected.
        return true;
    }
}
