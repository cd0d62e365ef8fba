/*
 * Stand-in for the Telr mobile payment SDK's StatusResponse, written from the app's callers
 * (TelrSuccessActivity, TelrFailedActivity), which read it as the Parcelable extra
 * "paymentResponse" and use getAuth().
 */
package com.telr.mobile.sdk.entity.response.status;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusResponse implements Parcelable {
    private final Auth auth;

    public StatusResponse(Auth auth) {
        this.auth = auth;
    }

    public Auth getAuth() {
        return auth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auth.getTranref());
        dest.writeString(auth.getMessage());
    }

    public static final Creator<StatusResponse> CREATOR = new Creator<StatusResponse>() {
        @Override
        public StatusResponse createFromParcel(Parcel in) {
            String tranref = in.readString();
            return new StatusResponse(new Auth(tranref, in.readString()));
        }

        @Override
        public StatusResponse[] newArray(int size) {
            return new StatusResponse[size];
        }
    };
}
