/*
 * Binds a response whose data object carries unread_count. Because the count is a primitive int, a
 * missing key reads as 0, and data itself is null if "data" is absent.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class UnreadCountResponseModel extends BaseResponseModel {
    private UnreadCountData data;

    public UnreadCountData getData() {
        return data;
    }

    public class UnreadCountData {

        @SerializedName("unread_count")
        private int unreadCount;


        public int getUnreadCount() {
            return unreadCount;
        }

    }
}
