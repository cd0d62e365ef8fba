package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class ProfileProgressModel {
    @c_2("position")
    int position;

    /**
     * Returns 0 when position was never assigned.
     */
    public int getPosition() {
        return position;
    }
}
