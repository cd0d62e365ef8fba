/*
 * Collects a card number, expiry and CVV on a payment screen, checking each field as the user
 * types and enabling the pay button only when four flags are all true. onCreateView finds the
 * views and then calls initListeners, whose watchers and listeners set cardNumberValid, cvvValid,
 * expiryFilled and expiryValid and call updateSubmitButton. detectCardType classifies a
 * digits-only string by its prefix. isValidCardNumber then requires the length for that type and a
 * passing passesLuhnCheck. Tapping pay builds a CreditDebitCard from the field texts and hands it
 * to the CreditCardView given to the constructor.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.view.inputmethod.EditorInfo;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.payment.fragment.BaseFragment;

import app.ui.callbacks.CreditCardView;

import dialogs.DatePickerFragment;

import config.AppConfig;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.models.CreditDebitCard;

public class CollectCardInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Receives the finished card in didTappedPayNowButton; only the one-argument constructor sets
     * it.
     */
    CreditCardView paymentListener;
    private EditText cardNumberEditText;
    private EditText cvvEditText;
    private EditText expiryMonthEditText;
    private EditText expiryYearEditText;
    private EditText cardLabelEditText;
    private TextView amountTextView;
    private TextView transactionIdTextView;
    /**
     * updateSubmitButton needs all four flags true. Each starts false, so the pay button stays
     * disabled until every field has passed its check.
     */
    private boolean cvvValid = false;
    private boolean expiryValid = false;
    private boolean expiryFilled = false;
    private boolean cardNumberValid = false;
    /**
     * Latest CVV text, refreshed on every change by the CVV watcher.
     */
    private String cvv;
    private ScrollView containerScrollView;
    private ImageView cvvImageView;
    private Button payNowButton;
    /**
     * Assigned at the end of initListeners. The expiry click handlers read this field when
     * clicked, not when they are created, so they get the assigned listener.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Cached result of detectCardType. It is set once the number passes six characters and cleared
     * when the number drops back to six or fewer, so the type is only detected again after the
     * number is shortened.
     */
    private String cardType;
    private ImageView cardTypeImageView;
    public CollectCardInfoFragment() {
    }
    public CollectCardInfoFragment(CreditCardView  cardview) {
        this.paymentListener = cardview;
    }
    /**
     * Maps a code from detectCardType to a drawable id, and any other code, including the empty
     * string, to 0. The caller passes only non-null codes longer than one character.
     */
    public static int getCardIconResource(String cardType) {
        String type = cardType;

        switch (type) {
            case "VISA":
                return R.drawable.logo_visa;

            case "MAST":
                return R.drawable.mc_icon;

            case "MAES":
                return R.drawable.mas_icon;

            case "DINR":
                return R.drawable.diner;

            case "AMEX":
                return R.drawable.amex;

            case "SMAE":
                return R.drawable.maestro;

            case "JCB":
                return R.drawable.jcb;

            case "RUPAY":
                return R.drawable.rupay;

            case "LASER":
                return R.drawable.laser;

            case "DISCOVER":
                return R.drawable.discover;

            default:
                return 0;
        }

    }

    /**
     * Requires non-null fragment arguments with keys amount, currency and TRANSACTION_ID, and must
     * run after onCreateView has filled in the view fields.
     */
    private void initListeners() {
        String amount = getArguments().getString("amount");
        String currency = getArguments().getString("currency");
        String amountLabel = amount;
        if (currency != null) {
            // For example, amount "250" with currency "INR" shows "Amount: 250 INR". With no
            // currency only the amount is shown.
            amountLabel += " " + currency;
        }
        amountTextView.setText("Amount: " + amountLabel);
        String txnId = getArguments().getString("TRANSACTION_ID");
        if (txnId != null) {
            // Appends to the label text already in the layout. With no id the label is blanked.
            transactionIdTextView.setText(transactionIdTextView.getText() + ": " + txnId);
        } else {
            transactionIdTextView.setText("");
        }

        // Hides the keyboard when a touch on the scroll area is released. Returning false lets the
        // ScrollView still handle the touch and scroll.
        containerScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    hideKeyboard();
                }
                return false;
            }
        });
        cardNumberEditText.addTextChangedListener(new TextWatcher() {
            // Formatted length limit, digits plus spaces, for the detected type. It is 0 until a
            // type is found, and afterTextChanged skips trimming while it is 0.
            int maxLength;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text includes the spaces added by afterTextChanged, so "1234 56" (seven
                // characters, six digits) is the first length that runs detection.
                if (s.length() > 6) {
                    if (cardType == null) {
                        cardType = detectCardType(s.toString().replace(" ", ""));
                    }
                    int iconResource = 0;
                    // The length test excludes the empty code returned for an unknown prefix. Such
                    // numbers keep the generic icon and get no length filter.
                    if (cardType != null && cardType.length() >1) {
                        iconResource = getCardIconResource(cardType);
                        cardTypeImageView.setImageResource(iconResource);
                        // AMEX cards get a four-digit CVV limit; every other type gets three.
                        if(cardType == "AMEX"){
                            cvvEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
                        }
                        else{
                            cvvEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3) });

                        }
                        // Each limit is digits plus one space per four digits: 23 fits 19 digits
                        // and 4 spaces, 18 fits 15 and 3 for AMEX, and 17 fits 14 and 3 for DINR.
                        // The default 20 has the filter set at 19, which fits 16 digits and 3
                        // spaces.
                        if(cardType == "SMAE" || cardType == "MAES"){
                            maxLength = 23;
                            cardNumberEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength) });

                        }
                        else if(cardType == "AMEX"){
                            maxLength = 18;
                            cardNumberEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength) });
                        }else if(cardType == "DINR"){
                            maxLength = 17;
                            cardNumberEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength) });
                        }else{
                            maxLength = 20;
                            cardNumberEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength-1) });

                        }
                    }
                }
                else{
                    // Once the number is back to six characters or fewer, the type, icon and CVV
                    // are reset, so the CVV is checked again against whatever type is detected
                    // next.
                    cardType = null;
                    cardTypeImageView.setImageResource( R.drawable.icon_card);
                    cvvEditText.getText().clear();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                // maxLength - maxLength/5 is the digit cap: 20 gives 16, 23 gives 19, 18 gives 15
                // and 17 gives 14. When the digits without spaces exceed it, the text is cut from
                // that index to the end.
                if(maxLength > 0 && s.toString().replace(" ", "").length() > (maxLength - (maxLength/5)) && s.toString().replace(" ", "").length() >= 6){

                    s.delete((maxLength-(maxLength/5)), s.length());
                }

                // Remove spaces that are out of place or trailing
                int i = 0;
                // A space may stay only at indexes 4, 9, 14 and so on, where i+1 is a multiple of
                // 5, and never as the last character. i does not advance after a delete because
                // the next character shifts into i. For example, "12 34" loses its space and "1234
                // " loses its trailing one.
                while (i < s.length()) {
                    if (' ' == s.charAt(i) && ((i+1) % 5 != 0 || i+1 == s.length())) {
                        s.delete(i, i+1);
                    } else {
                        i++;
                    }
                }
                // Insert a space after every group of four digits
                for (int j = 4; j < s.length(); j += 5) {

                    final String digits = "0123456789";
                    // A space is added only where a digit sits at a group boundary, so "12345"
                    // becomes "1234 5". Each insert lengthens s, and the loop bound is read again
                    // on every pass.
                    if (digits.indexOf(s.charAt(j)) >= 0) {
                        s.insert(j, " ");
                    }
                }
                // If the cursor ends up just after a space, it is moved back one place to sit
                // before that space.
                if (cardNumberEditText.getSelectionStart() > 0
                        && s.charAt(cardNumberEditText.getSelectionStart()-1) == ' ') {
                    cardNumberEditText.setSelection(cardNumberEditText.getSelectionStart()-1);
                }
                // Full validation runs once the formatted text reaches maxLength-1, for example 19
                // characters (16 digits) when maxLength is 20. While maxLength is still 0 the
                // threshold is -1, so every edit validates. Shorter input clears the flag and
                // disables pay directly.
                if(s.length() >= maxLength-1){
                    validateCardNumber();
                }
                else{
                    cardNumberValid = false;
                    payNowButton.setEnabled(false);
                }
            }
        });

        cardNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Next action hides the keyboard and opens the expiry picker
                // through callOnClick. Returning false leaves the default action handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard();
                    expiryMonthEditText.callOnClick();
                }
                return false;
            }
        });

        cardNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field validates whatever has been typed, so an incomplete number
                // shows the error icon at that point.
                if (hasFocus == false) {
                    validateCardNumber();
                }
            }
        });

        // Both expiry fields open the same DatePickerFragment and share dateSetListener, which is
        // set on the picker after show is called.
        expiryMonthEditText.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View view ){
                DatePickerFragment newFragment = new DatePickerFragment();
                newFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
                newFragment.setOnDateSetListener(dateSetListener);
            }

        }) ;

        expiryYearEditText.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View view ){
                DatePickerFragment newFragment = new DatePickerFragment();
                newFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
                newFragment.setOnDateSetListener(dateSetListener);

            }
        } ) ;
        dateSetListener= new DatePickerDialog.OnDateSetListener() {

            // The second argument is written to the month field and the third to the year field,
            // both as plain numbers with no padding.
            public void onDateSet(DatePicker view, int day, int month, int year) {
                int year1 = year;
                expiryYearEditText.setText(year + "");
                expiryMonthEditText.setText(month + "");
                // Setting text from the two ints fills both fields, which marks the expiry as
                // filled and valid. The check below can clear validity again.
                if(expiryMonthEditText.getText().toString().equals("") || expiryYearEditText.getText().toString().equals("")) {

                }
                else{
                    expiryFilled = true;
                    expiryValid = true;
                }
                // Only a year value of 1 together with a month below 2 marks the expiry invalid.
                // Any other pair leaves it valid.
                if (year1 == 1 && month < 2) {
                    expiryValid = false;
                }
                updateSubmitButton();

            }
        };

        // Each CVV change is checked against the type of the current card number. The CVV icon is
        // shown at full opacity when the CVV passes and at half opacity when it fails.
        cvvEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String cardNumber = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cvv = s.toString();
                // Spaces are removed so that detectCardType sees digits only.
                if(isCvvValid(cardNumberEditText.getText().toString().replace(" ", ""), cvv)){
                    cvvImageView.setAlpha(1f);
                    cvvValid = true;
                }
                else{
                    cvvImageView.setAlpha(0.5f);
                    cvvValid = false;
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The checks run in a fixed order and the first match wins. A leading 4 is always VISA before
     * any other pattern is tried, and the RUPAY and LASER patterns come before the broad 5x/6x
     * Maestro patterns. matches() must cover the whole string, so patterns that end in [\d]+ need
     * at least one digit after the prefix.
     */
    private String detectCardType(String cardNumber) {
        if (cardNumber.startsWith("4")) {
            return "VISA";
        } else if(cardNumber.matches("^508[5-9][0-9][0-9]|60698[5-9]|60699[0-9]|607[0-8][0-9][0-9]|6079[0-7][0-9]|60798[0-4]|(?!608000)608[0-4][0-9][0-9]|608500|6521[5-9][0-9]|652[2-9][0-9][0-9]|6530[0-9][0-9]|6531[0-4][0-9]")){
            return "RUPAY";
        } else if(cardNumber.matches("^((6304)|(6706)|(6771)|(6709))[\\d]+")){
            return "LASER";
        }else if(cardNumber.matches("6(?:011|5[0-9]{2})[0-9]{12}[\\d]+")){
            return "LASER";
        }else if(cardNumber.matches("(5[06-8]|6\\d)\\d{14}(\\d{2,3})?[\\d]+") || cardNumber.matches("(5[06-8]|6\\d)[\\d]+") || cardNumber.matches("((504([435|645|774|775|809|993]))|(60([0206]|[3845]))|(622[018])\\d)[\\d]+")){
            // Maestro-range numbers become SMAE when their first six digits are in
            // AppConfig.maestroPrefixes, and MAES otherwise. SMAE skips the CVV check in
            // isCvvValid and gets the 23-character limit.
            if (cardNumber.length() >= 6 && AppConfig.maestroPrefixes.contains(cardNumber.substring(0, 6))){
                return "SMAE";
            }else{
                return "MAES";
            }
        }else if(cardNumber.matches("^5[1-5][\\d]+") || cardNumber.matches("^((5[1-5]|677189)\\d*)|((222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[0-1]\\d|2720)\\d*)$")){
            return "MAST";
        }
        else if(cardNumber.matches("^3[47][\\d]+")){
            return "AMEX";
        }else if(cardNumber.startsWith("36") || cardNumber.matches("^3(?:0[0-5]|[68])\\d*$") || cardNumber.matches("^30[0-5][\\d]+") || cardNumber.matches("2(014|149)[\\d]+")){
            return "DINR";
        }else if(cardNumber.matches("^35(2[89]|[3-8][0-9])[\\d]+")){
            return "JCB";
        }
        // The empty string means no match. The callers test for it with a length check or
        // contentEquals("").
        return  "";
    }

    private void hideKeyboard(){
        // getCurrentFocus returns null when no view has focus. The resulting NullPointerException
        // is caught and logged, and the keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            Log.v("HideKeyboard", e.toString());
        }
    }

    /**
     * Expects digits only. Fewer than 12 digits fails at once. Otherwise the detected type and the
     * length must match before the Luhn check runs: 16 digits for RUPAY, VISA, MAST and JCB, 12 to
     * 19 for MAES and SMAE, 14 for DINR and 15 for AMEX. For example, a 15-digit number starting
     * with 4 returns false without a Luhn check.
     */
    private Boolean isValidCardNumber(String cardNumber) {
        if (cardNumber.length() < 12) {
            return false;
        }
        if (detectCardType(cardNumber).contentEquals("RUPAY") && cardNumber.length() == 16) {
            return passesLuhnCheck(cardNumber);
        } else if (detectCardType(cardNumber).contentEquals("VISA") && cardNumber.length() == 16) {
            return passesLuhnCheck(cardNumber);
        } else if (detectCardType(cardNumber).contentEquals("MAST") && cardNumber.length() == 16){
            return passesLuhnCheck(cardNumber);
        }else if ((detectCardType(cardNumber).contentEquals("MAES") || detectCardType(cardNumber).contentEquals("SMAE")) && (cardNumber.length() >= 12 && cardNumber.length() <= 19)) {
            return passesLuhnCheck(cardNumber);
        } else if (detectCardType(cardNumber).contentEquals("DINR") && cardNumber.length() == 14){
            return passesLuhnCheck(cardNumber);
        }else if (detectCardType(cardNumber).contentEquals("AMEX") && cardNumber.length() == 15){
            return passesLuhnCheck(cardNumber);
        }else if (detectCardType(cardNumber).contentEquals("JCB") && cardNumber.length() == 16){
            return passesLuhnCheck(cardNumber);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets pan mode on the host window, so the focused field is panned into view above the
        // keyboard. ContactUsFragment sets the same mode when its view is destroyed.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_card_info, container, false);
        // The binding class generated for this fragment ties the pay button to
        // didTappedPayNowButton. The other views are found by id below.
        ButterKnife.bind(this, view);
        cardNumberEditText = (EditText)view.findViewById(R.id.edit_text_card_number);
        cvvEditText = (EditText)view.findViewById(R.id.edit_text_card_cvv);
        expiryMonthEditText = (EditText)view.findViewById(R.id.edit_text_expiry_month);
        expiryYearEditText = (EditText)view.findViewById(R.id.edit_text_expiry_year);
        cardLabelEditText = (EditText)view.findViewById(R.id.edit_text_card_label);
        amountTextView = (TextView) view.findViewById(R.id.textview_amount);
        cardTypeImageView = (ImageView) view.findViewById(R.id.image_card_type);
        transactionIdTextView = (TextView) view.findViewById(R.id.textview_txnid);
        containerScrollView = (ScrollView) view.findViewById(R.id.view_container);
        payNowButton = (Button) view.findViewById(R.id.button_pay_now);
        // Starts disabled, matching the four flags, which all start false.
        payNowButton.setEnabled(false);
        cvvImageView = (ImageView) view.findViewById(R.id.image_cvv);
        // Must come after the lookups, because every listener uses these fields.
        initListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
    }


    @OnClick
    public void didTappedPayNowButton() {
        // The card number is passed without spaces and the other fields as typed, in the order
        // number, label, month, year, CVV.
        CreditDebitCard card = new CreditDebitCard(cardNumberEditText.getText().toString().replace(" ", ""),
                cardLabelEditText.getText().toString(), expiryMonthEditText.getText().toString(),
                expiryYearEditText.getText().toString(),cvvEditText.getText().toString());
        paymentListener.showCard(card);
    }

    /**
     * A non-empty invalid number shows the error icon and clears the flag. A valid one sets the
     * flag. An empty field clears the flag without changing the icon. Every branch ends with
     * updateSubmitButton.
     */
    public void validateCardNumber(){
        String cardNumber = cardNumberEditText.getText().toString().replace(" ","");

        if(!isValidCardNumber(cardNumber) && cardNumberEditText.length() > 0) {
            cardTypeImageView.setImageResource(R.drawable.error_icon);
            cardNumberValid = false;
            updateSubmitButton();
        }
        else if(isValidCardNumber(cardNumber) && cardNumberEditText.length() > 0){
            cardNumberValid = true;
            updateSubmitButton();
        }
        else{
            cardNumberValid = false;
        }
        updateSubmitButton();
    }

    /**
     * Starting from the rightmost digit, every second digit is doubled, and doubled values above 9
     * become n%10+1, which equals n-9. The number passes when the total is a multiple of 10; for
     * example, "79927398713" sums to 70 and passes. Any non-digit character makes Integer.parseInt
     * throw.
     */
    public Boolean passesLuhnCheck(String cardNumber) {
        int sum = 0;
        boolean alternate = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        if (sum % 10 == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Pay is enabled only when all four flags are true. Otherwise it is disabled, so the button
     * follows the latest state of every field.
     */
    public void updateSubmitButton(){
        if(cardNumberValid && cvvValid && expiryFilled && expiryValid){
            payNowButton.setEnabled(true);
        }
        else {
            payNowButton.setEnabled(false);
        }
    }

    /**
     * An SMAE card passes with any CVV, including an empty one, and an unknown type never passes.
     * AMEX needs exactly 4 digits and every other type exactly 3, so a VISA number with "12"
     * fails.
     */
    public boolean isCvvValid(String cardNumber, String cvv){

        if(detectCardType(cardNumber).contentEquals("SMAE")){
            return true;
        }
        else if(detectCardType(cardNumber).contentEquals("")){
            return false;
        }
        else if(detectCardType(cardNumber).contentEquals("AMEX") & cvv.length() == 4 ){
            return true;
        }
        else{
            if(detectCardType(cardNumber).contentEquals("AMEX")){
                return false;
            }
            else if(cvv.length() == 3){
                return true;
            }
            else{
                return false;
            }

        }
    }
}
