/*
 * Binds each NotificationData's title, body, date, time, image and target id into a row view, and
 * tracks at most one expanded row in selectedPosition. A tap goes through onRowClick, which
 * updates selectedPosition and asks RecyclerView to rebind only the rows whose state changed.
 * onBindViewHolder then expands or collapses each row from that field.
 */
package caltelin.qburst.com.caltelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.NotificationResponseModel;
import caltelin.qburst.com.caltelin.widgets.CustomNotificationView;

/**
 * Notifications of one category, one CustomNotificationView per row. Tapping a row expands it and
 * collapses the one expanded before; tapping the expanded row collapses it.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private Context context;
    /**
     * Held as given; getItemCount reads its size, so it must not be null.
     */
    private List<NotificationResponseModel.NotificationData> notifications;
    // -1 while no row is expanded
    private int selectedPosition = -1;

    public NotificationsAdapter(Context context, List<NotificationResponseModel.NotificationData> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notifications, parent, false);
        return new NotificationsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationsAdapter.ViewHolder holder, int position) {
        // Every field is set on each bind because the row view is reused for other notifications.
        NotificationResponseModel.NotificationData notification = notifications.get(position);
        holder.notificationView.setNotificationTitle(notification.getTitle());
        holder.notificationView.setNotificationBody(notification.getBody());
        holder.notificationView.setDateLabel(notification.getDate());
        holder.notificationView.setTimeLabel(notification.getTime());
        holder.notificationView.setNotificationImage(notification.getImageUrl());
        // The view switches on the target id when its image is tapped, so it must not be null.
        holder.notificationView.setTargetId(notification.getTargetId() != null ? notification.getTargetId() : "");
        // Both branches are needed: without deselect, a recycled view that was expanded for
        // another row would stay expanded.
        if (position == selectedPosition) {
            holder.notificationView.select(notification.getImageUrl());
        } else {
            holder.notificationView.deselect();
        }
        holder.notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it follows row
                // moves. getAdapterPosition gives -1 (NO_POSITION) while the row is being updated.
                onRowClick(holder.getAdapterPosition());
            }
        });
    }

    private void onRowClick(int position) {
        int previousPosition = selectedPosition;
        // Example: with row 2 expanded, tapping row 5 sets previous to 2 and selected to 5, and
        // both rows are rebound. Tapping row 5 again sets selected to -1, and only row 5 is
        // rebound. A tap that reports -1 also ends with selected at -1, collapsing any open row.
        selectedPosition = (position == previousPosition) ? -1 : position;
        // Skipped at -1, which is not a row that can be notified.
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_view)
        CustomNotificationView notificationView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
