/*
 * Gson target for a notification list response: data holds the notifications in received order,
 * and each one is read only through its getters. Fields the server does not send stay null, and
 * NotificationsAdapter replaces a null target id with an empty string before use.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationResponseModel extends BaseResponseModel {

    /**
     * Null when the response has no data key, so callers must check it before iterating.
     */
    private List<NotificationData> data;

    public List<NotificationData> getData() {
        return data;
    }

    /**
     * One received notification; title, body, image_url and target_id carry the same values as
     * the push message.
     */
    public class NotificationData {

        @SerializedName("title")
        private String title;

        @SerializedName("body")
        private String body;

        @SerializedName("image_url")
        private String imageUrl;

        @SerializedName("date")
        private String date;

        @SerializedName("time")
        private String time;

        @SerializedName("target_id")
        private String targetId;

        public String getBody() {
            return body;
        }

        public String getDate() {
            return date;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
