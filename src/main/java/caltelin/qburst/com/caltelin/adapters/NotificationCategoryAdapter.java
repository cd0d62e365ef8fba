package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import navigation.HomeNavigator;

import preferences.PreferenceStore;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.NotificationCategoriesModel;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

/**
 * Rows of notification categories, each with an unread badge. Tapping a row lowers the stored
 * total unread count, then opens that category.
 */
public class NotificationCategoryAdapter extends RecyclerView.Adapter<NotificationCategoryAdapter.ViewHolder> {

    private Context context;
    private List<NotificationCategoriesModel.NotificationCategoryData> categories;

    public NotificationCategoryAdapter(Context context, List<NotificationCategoriesModel.NotificationCategoryData> categories) {
        this.context = context;
        this.categories = categories;
    }

    // Returns the drawable resource id for the category icon
    private int getCategoryIconResource(String categoryName) {
        // Names are matched exactly and case-sensitively. Any other name gets the default icon.
        switch (categoryName) {
            case "Promotions": return 2131231423;
            case "Plans": return 2131231424;
            case "Brands": return 2131231417;
            default: return 2131230880;
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_category_icon)
        ImageView notificationCategoryIcon;
        @BindView(R.id.category)
        FontTextView categoryName;
        @BindView(R.id.unread_count)
        FontTextView unreadCount;
        @BindView(R.id.count_container)
        RelativeLayout countContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setupTouchListener();
        }

        private void setupTouchListener() {
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Acts only on ACTION_UP and consumes the gesture. The stored total is lowered
                    // before the category screen opens.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                        reduceNotificationCount(getLayoutPosition());
                        openCategory(getLayoutPosition());
                    }
                    return true;
                }
            });
        }

        private void openCategory(int position) {
            String categoryName = categories.get(position).getCategoryName();
            String categoryId = categories.get(position).getCategoryId();
            // The context must be an AppCompatActivity, or this cast throws.
            HomeNavigator.getInstance((AppCompatActivity) context).openCategoryNotifications(categoryName, categoryId);
        }


        /**
         * Subtracts this category's unread count from the stored total and clamps the result at 0.
         * For example, "7" minus 3 gives 4, and "2" minus 5 gives 0. Nothing changes when no total
         * is stored or it is empty. The category's count must parse as an integer.
         */
        private void reduceNotificationCount(int layoutPosition) {

            String notificationCount = PreferenceStore.getInstance(context).getString("Notification count");
            int reduceValue = Integer.parseInt(categories.get(layoutPosition).getUnreadCount());
            if (notificationCount != null && !notificationCount.isEmpty()) {

                int remainingNotifications = Integer.parseInt(notificationCount) - reduceValue ;
                if (remainingNotifications < 0){
                    remainingNotifications = 0;
                }
                // The updated total is written back as a string. The context must be a
                // BaseActivity for the badge update that follows.
                PreferenceStore.getInstance(context).putString("Notification count", Integer.toString(remainingNotifications));
                ((BaseActivity) context).showIndex(remainingNotifications);

            }

        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The badge is hidden only for the exact string "0". Any other value is shown as given.
        if (categories.get(position).getUnreadCount().equals("0")) {
            holder.countContainer.setVisibility(View.GONE);
        }
        else {
            holder.countContainer.setVisibility(View.VISIBLE);
            holder.unreadCount.setText(categories.get(position).getUnreadCount());
        }

        holder.categoryName.setText(categories.get(position).getCategoryName());
        holder.notificationCategoryIcon.setImageResource(getCategoryIconResource(categories.get(position).getCategoryName()));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.notification_catogery_adapter, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Adds 1 to every category whose id matches, e.g. "4" becomes "5", then redraws the whole
     * list. An unknown id changes no count but still triggers the redraw.
     */
    public void incrementUnreadCount(String categoryId) {
        for (NotificationCategoriesModel.NotificationCategoryData categoryData :
             categories) {
            if (categoryData.getCategoryId().equals(categoryId)) {
                categoryData.setUnreadCount(Integer.toString(Integer.parseInt(categoryData.getUnreadCount()) + 1));
            }
        }

        notifyDataSetChanged();

    }
}
