/*
 * Turns a successful payment result into a SUCCESS TelrEvent carrying the auth transaction
 * reference and message, then closes. The "paymentResponse" extra is read and cast to
 * StatusResponse in onStart.
 */
package caltelin.qburst.com.caltelin.activities.telrGateway;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telr.mobile.sdk.entity.response.status.StatusResponse;

import caltelin.qburst.com.caltelin.eventbus.TelrEvent;

import caltelin.qburst.com.caltelin.R;

public class TelrSuccessActivity extends AppCompatActivity {
    String transactionRef;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_transaction);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The extra is expected to be a StatusResponse; the cast and the getAuth call below rely
        // on it being present.
        StatusResponse paymentResponse = (StatusResponse) getIntent().getParcelableExtra("paymentResponse");
        if (paymentResponse.getAuth() != null) {
            transactionRef = paymentResponse.getAuth().getTranref();
            String message = paymentResponse.getAuth().getMessage();
            org.greenrobot.eventbus.EventBus.getDefault().post(new TelrEvent(transactionRef, "SUCCESS", message));
            finish();
        } else {
            finish();
        }
    }
}
