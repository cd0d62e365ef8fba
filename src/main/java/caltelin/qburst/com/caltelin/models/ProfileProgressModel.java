/*
 * Exposes the integer read from the "position" key; it is 0 when the key is absent.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ProfileProgressModel {
    @SerializedName("position")
    int position;

    public int getPosition() {
        return position;
    }
}
