/*
 * A dialog fragment offering two payment options as radio buttons; each option can also be
 * selected by tapping its wrapper row, and there are close and proceed buttons. onCreateDialog
 * inflates payment_option_dialog into a Dialog styled FragmentStyle, binds the views and wires
 * their listeners. Proceed builds a GenerateHashRequestModel from fixed values plus one JSON
 * merchant-data entry. It then hands the request to a GenerateHashPresenter, passing this dialog
 * as the HashKeyView whose showHashKey and showMessage the presenter can call.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.presenter.GenerateHashPresenter;
import app.ui.callbacks.HashKeyView;

import java.util.ArrayList;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.GenerateHashRequestModel;
import caltelin.qburst.com.caltelin.models.HashKeyDataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOptionDialog extends DialogFragment implements HashKeyView {

    @BindView(R.id.pay_u)
    RadioButton payURBtn;

    @BindView(R.id.paytm)
    RadioButton payTMRBtn;

    @BindView(R.id.pay_u_wrapper)
    RelativeLayout wrapperPayU;

    @BindView(R.id.paytm_wrapper)
    RelativeLayout wrapperPayTm;

    @BindView(R.id.close)
    ImageButton closeBtn;

    @BindView(R.id.proceed_btn)
    CustomButton proceedBtn;

    /**
     * Rebuilt from scratch on every proceed tap.
     */
    private GenerateHashRequestModel hashRequest;
    private String hashSalt = "MERCHANT_KEY_PLACEHOLDER";
    private String selectedPaymentMode;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The dialog is built here rather than in onCreateView, so binding runs against this
        // inflated layout and the listeners are attached before the dialog is returned.
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View dialogLayout = getActivity().getLayoutInflater()
                .inflate(R.layout.payment_option_dialog, null);
        dialog.setContentView(dialogLayout);
        ButterKnife.bind(this, dialogLayout);
        setupClickListeners();
        return dialog;
    }

    @Override
    public void showHashKey(HashKeyDataModel dataModel) {
        dataModel.getHashes();
        Gson gson = new Gson();
    }

    private void requestHash(GenerateHashRequestModel requestModel) {
        // A new presenter is created for each request, with this dialog as its view callback.
        GenerateHashPresenter generateHashPresenter = new GenerateHashPresenter(getContext(), this);
        generateHashPresenter.generateHash(requestModel);
    }

    @Override
    public void showMessage(String message) {
        // Messages are only written to the log under the tag "hash key"; nothing is shown to the
        // user.
        Log.e("hash key", message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Each radio button and its wrapper call selectPaymentOption with the same flag, so tapping
     * either part of a row selects that option and clears the other.
     */
    private void setupClickListeners() {
        payURBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPaymentOption(false);
            }
        });
        payTMRBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPaymentOption(true);
            }
        });
        wrapperPayU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPaymentOption(false);
            }
        });


        wrapperPayTm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPaymentOption(true);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPayment();
            }
        });
    }

    /**
     * The transaction id is the current time in milliseconds as a decimal string.
     */
    private void startPayment() {
        selectedPaymentMode = hashSalt + ":" + "user@mail.example";
        hashRequest = new GenerateHashRequestModel();
        hashRequest.setAmount("1000");
        hashRequest.setProductInfo("product_info");
        hashRequest.setFirstName("firstname");
        hashRequest.setEmail("user@mail.example");
        hashRequest.setTransactionId(System.currentTimeMillis() + "");
        hashRequest.setUdf1("udf1");
        hashRequest.setUdf2("udf2");
        hashRequest.setUdf3("udf3");
        hashRequest.setUdf4("udf4");
        hashRequest.setUdf5("udf5");
        hashRequest.setVersion("1.5.2");
        ArrayList<Object> subProduct = new ArrayList<>();
        // org.json parses this lenient literal into one JSONObject. On JSONException the trace is
        // printed and the empty list is still set and sent.
        try {
            subProduct.add(new JSONObject("{merchantId : MERCHANT_ID_PLACEHOLDER , splitAmount : 2550 , aggregatorSubTrasactionId : dsadad123 , aggregatorCharges : 50 , aggregatorDiscount : 0 , sellerDiscount : 0 , CODAmount : 3000 , CODMode : 1 , splitDetails : SOME_SPLIT , amountToBeSettled : 4000 }"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashRequest.setMerchantData(subProduct);
        requestHash(hashRequest);
        Gson gson = new Gson();
    }

    /**
     * Both buttons are set explicitly: true checks payTMRBtn and unchecks payURBtn, and false does
     * the reverse.
     */
    private void selectPaymentOption(boolean isPayTM) {
        payURBtn.setChecked(!isPayTM);
        payTMRBtn.setChecked(isPayTM);
    }
}
