/*
 * Shows a dialog without a title for picking one of two payment options, and reports the choice or
 * a cancel through OptionListener. init inflates and binds the layout, hides the amount, sets the
 * title and label sizes, then wires the listeners. Tapping a radio button or its label checks that
 * option and unchecks the other. Proceed reports First or Second, and close dismisses and then
 * reports a cancel. Callers set the public listener and labels, then call show, which installs the
 * inflated view.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.util.TypedValue;
import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;

public class CustomOptionsDialog extends Dialog {
    @BindView(R.id.amount)
    FontTextView amountTV;
    @BindView(R.id.close)
    ImageButton closeButton;
    private Context context;
    @BindView(R.id.item_first)
    FontTextView firstItemTV;
    @BindView(R.id.pay_u)
    RadioButton firstRadioButton;
    private View dialogView;
    @BindView(R.id.proceed_btn)
    CustomButton proceedButton;
    @BindView(R.id.paytm_wrapper)
    RelativeLayout secondItemLayout;
    @BindView(R.id.item_second)
    FontTextView secondItemTV;
    @BindView(R.id.paytm)
    RadioButton secondRadioButton;
    @BindView(R.id.payment_option_title)
    FontTextView title;
    /**
     * Close checks this for null but proceed does not, so it must be set before an option can be
     * confirmed.
     */
    public OptionListener listener;

    public CustomOptionsDialog(Context context, int style) {
        super(context, style);
        init(context);
    }

    private Boolean isAnyOptionChecked() {
        if (this.firstRadioButton.isChecked() || this.secondRadioButton.isChecked()) {
            return true;
        }
        return false;
    }

    private void setupListeners() {
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onCancel runs.
                CustomOptionsDialog.this.dismiss();
                if (CustomOptionsDialog.this.listener != null) {
                    CustomOptionsDialog.this.listener.onCancel();
                }
            }
        });
        this.firstRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomOptionsDialog.this.selectFirstOption();
            }
        });
        this.secondRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomOptionsDialog.this.selectSecondOption();
            }
        });
        this.firstItemTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomOptionsDialog.this.selectFirstOption();
            }
        });
        this.secondItemTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomOptionsDialog.this.selectSecondOption();
            }
        });
        this.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the tap is ignored. After a choice is reported this handler
                // does not dismiss the dialog.
                if (CustomOptionsDialog.this.isAnyOptionChecked().booleanValue()) {
                    OptionListener optionListener;
                    PaymentOption paymentOption;
                    if (CustomOptionsDialog.this.firstRadioButton.isChecked()) {
                        optionListener = CustomOptionsDialog.this.listener;
                        paymentOption = PaymentOption.First;
                    } else if (CustomOptionsDialog.this.secondRadioButton.isChecked()) {
                        optionListener = CustomOptionsDialog.this.listener;
                        paymentOption = PaymentOption.Second;
                    } else {
                        return;
                    }
                    optionListener.onOptionSelected(paymentOption);
                }
            }
        });
    }

    private void init(Context context) {
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialogView = LayoutInflater.from(this.context).inflate(R.layout.payment_option_dialog, null);
        ButterKnife.bind(this, this.dialogView);
        // The amount view starts hidden; setAmount changes only its text, not its visibility.
        this.amountTV.setVisibility(View.GONE);
        this.title.setText("Select payment option");
        // 15 in scale-independent pixels, so the labels follow the user's font-size setting.
        this.firstItemTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        this.secondItemTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        setupListeners();
    }

    /**
     * Unchecking the other button here keeps exactly one option checked after any tap on a button
     * or its label.
     */
    private void selectFirstOption() {
        this.firstRadioButton.setChecked(true);
        this.secondRadioButton.setChecked(false);
    }

    private void selectSecondOption() {
        this.firstRadioButton.setChecked(false);
        this.secondRadioButton.setChecked(true);
    }

    public void setAmount(String amount) {
        this.amountTV.setText(amount);
    }

    public void setItemLabels(String firstItem, String secondItem) {
        this.firstItemTV.setText(firstItem);
        this.secondItemTV.setText(secondItem);
    }

    @Override
    public void show() {
        super.show();
        setContentView(this.dialogView);
    }

    public interface OptionListener {
        void onCancel();

        void onOptionSelected(PaymentOption paymentOption);
    }

    /**
     * First goes with the pay_u radio button and Second with the paytm one.
     */
    public enum PaymentOption {
        First,
        Second
    }
}
