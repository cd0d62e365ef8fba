/*
 * Turns a failed payment result into a FAILED TelrEvent on the default EventBus, then closes at
 * once. onStart reads the "paymentResponse" extra; a StatusResponse supplies the message and
 * transaction reference from its auth part. When the extra is absent, both values stay null and
 * the event is still posted with them.
 */
package caltelin.qburst.com.caltelin.activities.telrGateway;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.telr.mobile.sdk.entity.response.status.StatusResponse;

import caltelin.qburst.com.caltelin.eventbus.TelrEvent;

import caltelin.qburst.com.caltelin.R;

public class TelrFailedActivity extends AppCompatActivity  {

    private String failureMessage;
    private String transactionRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_transaction);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read in onStart rather than onCreate, so each start posts an event; finish below keeps
        // that to one in practice.
        Parcelable response = getIntent().getParcelableExtra("paymentResponse");

        if (response instanceof StatusResponse) {
        StatusResponse response1 = (StatusResponse) response;
            // getAuth is assumed non-null here, unlike the success screen, which checks it.
            failureMessage = response1.getAuth().getMessage();
            transactionRef = response1.getAuth().getTranref();
        }
        else if(((Object) response) instanceof String) {
            failureMessage = (String) (Object) response;
        }

        // Posted before finish so subscribers get the result even though this screen closes
        // immediately.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TelrEvent(transactionRef, "FAILED", failureMessage));
        finish();
    }
}
