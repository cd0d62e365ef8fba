/*
 * Gson response model listing notification categories, each with an id, a name and an unread
 * count.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationCategoriesModel extends BaseResponseModel {
    private List<NotificationCategoryData> data;

    public List<NotificationCategoryData> getData() {
        return data;
    }

    public class NotificationCategoryData {
        @SerializedName("category_id")
        private String categoryId;
        @SerializedName("category_name")
        private String categoryName;
        @SerializedName("unread_count")
        private String unreadCount;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getUnreadCount() {
            return unreadCount;
        }

        /**
         * The only setter, so callers can change the unread count in place without refetching; the
         * count stays a string, so raising or lowering it needs parsing first.
         */
        public void setUnreadCount(String unreadCount) {
            this.unreadCount = unreadCount;
        }
    }
}
