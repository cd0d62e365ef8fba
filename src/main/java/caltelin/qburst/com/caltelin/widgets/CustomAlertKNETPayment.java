/*
 * Payment result dialog that shows a title and a message, plus a payment id, bank transaction id,
 * date and amount taken from a Bundle. init inflates custom_alert_knet_payment, binds eleven views
 * through ButterKnife and wires the OK button. populate then copies the Bundle strings into the
 * data views, and show attaches the inflated layout as content. For the two session error texts,
 * OK restarts the main screen before dismissing. dismiss notifies an optional KnetDismissListener.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.utils.MGDUtils;

public class CustomAlertKNETPayment extends Dialog {

    @BindView(R.id.alert_title)
    TextView alertTitleTV;

    @BindView(R.id.alert_text)
    TextView alertTextTV;

    @BindView(R.id.alert_ok)
    Button alertOkBtn;

    /**
     * populate writes only to the data views, never to the title views such as this one.
     */
    @BindView(R.id.tv_payment_title)
    TextView paymentTitleTV;

    @BindView(R.id.tv_payment_data)
    TextView paymentDataTV;

    @BindView(R.id.tv_transaction_title)
    TextView transactionTitleTV;

    @BindView(R.id.tv_transaction_data)
    TextView transactionDataTV;

    @BindView(R.id.tv_date_title)
    TextView dateTimeTitleTV;

    @BindView(R.id.tv_date_data)
    TextView dateTimeDataTV;

    @BindView(R.id.tv_amount_title)
    TextView amountTitleTV;

    @BindView(R.id.tv_amount_data)
    TextView amountDataTV;

    private Context context;
    private View contentView;

    String title;
    String text;
    /**
     * Copies of the strings from the last Bundle passed to populate.
     */
    String paymentId;
    String transactionId;
    String bankTransactionId;
    String dateTime;
    String amount;

    private KnetDismissListener dismissListener;

    public CustomAlertKNETPayment(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Requested before any content exists; the layout is attached later, in show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(this.context);
        contentView = inflater.inflate(R.layout.custom_alert_knet_payment, null);

        ButterKnife.bind(this, contentView);

        alertOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same session check as CustomAlert: an exact text match, and the context must be
                // an Activity.
                if(text != null && (text.equals("Invalid Session Token")
                        || text.equals("Invalid User Id"))) {
                    Activity activity = (Activity) context;
                    if(activity instanceof BaseActivity) {
                        ((BaseActivity) activity).restartMainScreen();
                    }
                }
                dismiss();
            }
        });
    }

    public void populate(Bundle bundle) {
        title = bundle.getString("alertTitle");
        text = bundle.getString("alertText");
        // Apart from alertTitle and alertText, the keys are upper-case names, and callers must
        // fill the Bundle with exactly these.
        transactionId = bundle.getString("TRANSACTION_ID");
        bankTransactionId = bundle.getString("BANK_TRANSACTION_ID");
        dateTime = bundle.getString("PAYMENT_DATE_TIME");
        amount = bundle.getString("PAYMENT_AMOUNT");
        paymentId = bundle.getString("PAYMENT_ID");

        alertTextTV.setText(text);
        alertTitleTV.setText(title);
        paymentDataTV.setText(paymentId);
        // When MGDUtils.isNotEmpty rejects the bank transaction id, only the value view is set to
        // GONE; transactionTitleTV is left as it is.
        if(MGDUtils.isNotEmpty(bankTransactionId)) {
            transactionDataTV.setText(bankTransactionId);
            transactionDataTV.setVisibility(View.VISIBLE);
        }
        else {
            transactionDataTV.setVisibility(View.GONE);
        }
        dateTimeDataTV.setText(dateTime);
        amountDataTV.setText(amount);
    }

    public void setDismissListener(KnetDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        // The listener runs after the window has closed.
        super.dismiss();
        if(dismissListener != null)
            dismissListener.onDismiss();
    }

    public interface KnetDismissListener {

        void onDismiss();
    }

    @Override
    public void show() {
        // The inflated layout is attached after super.show, into the window it created.
        super.show();
        setContentView(contentView);
    }

}
