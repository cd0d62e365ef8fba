/*
 * Builds a form for creating a delivery slip. When the view is created it asks ApiRequestPresenter
 * for the purity, currency and weight-unit choices, and the DeliverySlipView2 callbacks fill the
 * auto-complete adapters when the response arrives. The invoice date comes from a
 * DatePickerDialog; onDateSet writes it as dd/MM/yyyy and stores the picked day so the picker
 * reopens on it. Text watchers cut gross weight to three decimals and total value to two while the
 * user types. On submit, validateForm stops at the first failing field, and submitSlip sends the
 * field texts plus stored vendor, customer and session values, whose response either resets to
 * home, opens a slip popup or shows an alert.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.presenter.ApiRequestPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.ui.callbacks.DeliverySlipView2;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipRequestModel;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipResponse;
import caltelin.qburst.com.caltelin.models.DeliverySlipDropDownListResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class CreateDeliverySlipFragment extends Fragment implements DatePickerDialog.OnDateSetListener, DeliverySlipView2 {

    /**
     * Bound by ButterKnife in onCreateView, so this and the other bound views are null until the
     * view is inflated and every listener set-up runs after the bind.
     */
    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;
    @BindView(R.id.tvInvoiceDate)
    CustomACTextView tvInvoiceDate;
    @BindView(R.id.tvInvoiceNumber)
    CustomACTextView tvInvoiceNumber;
    @BindView(R.id.tvNoOfPackets)
    CustomACTextView tvNoOfPackets;
    @BindView(R.id.tvTotalPieces)
    CustomACTextView tvTotalPieces;
    @BindView(R.id.tvCustomFileNumber)
    CustomACTextView tvCustomFileNumber;
    @BindView(R.id.tvCurrency)
    CustomACTextView tvCurrency;
    @BindView(R.id.tvGrossWeight)
    CustomACTextView tvGrossWeight;
    @BindView(R.id.tvWeightUnit)
    CustomACTextView tvWeightUnit;
    @BindView(R.id.tvPurity)
    CustomACTextView tvPurity;
    @BindView(R.id.tvTotalValue)
    CustomACTextView tvTotalValue;

    /**
     * Created either in onDeliverySlipDropDownLoaded or on the first showDatePicker call; once
     * dateSelected is true, showDatePicker reuses it without checking it, so it must already exist
     * by then.
     */
    private DatePickerDialog datePickerDialog;
    private int pickerMode = 0;

    // to save the selected month
    private int pickerMonth;
    // to save the selected year
    private int pickerYear;
    // to save the selected day
    private int pickerDay;
    // current chosen date
    private Calendar calendar;

    /**
     * Set only by onDateSet; once true, showDatePicker moves the existing dialog to the stored day
     * instead of building a new one.
     */
    private boolean dateSelected = false;

    /**
     * Kept across responses, so a later drop-down response without purity data leaves the earlier
     * list in place; the currency and weight-unit lists below work the same way.
     */
    private List<String> purityList;

    /**
     * Host activity cast in onAttach; it provides the progress indicator, the toolbar support,
     * resetToHome and the Context for adapters and preferences.
     */
    private BaseActivity activity;
    /**
     * Shared by the cancel and submit buttons, so a click on either within 1000 ms of the last
     * accepted click on either one is ignored.
     */
    private long lastClickTime = 0;

    /**
     * Copies the list into a new ArrayList for the adapter, and each row uses the
     * registration_spinner layout; the two methods below do the same for purity and weight unit.
     */
    private void populateCurrencyAdapter(CustomACTextView tvCurrency, List<String> list) {
        List<String> ServiceList = new ArrayList<>(list);
        tvCurrency.setAdapter(new ArrayAdapter<>(activity, R.layout.registration_spinner, ServiceList));
    }

    private void populatePurityAdapter(CustomACTextView tvPurity, List<String> list) {
        List<String> ServiceList = new ArrayList<>(list);
        tvPurity.setAdapter(new ArrayAdapter<>(activity, R.layout.registration_spinner, ServiceList));

    }

    private void populateWeightUnitAdapter(CustomACTextView tvWeightUnit, List<String> list) {
        List<String> ServiceList = new ArrayList<>(list);
        tvWeightUnit.setAdapter(new ArrayAdapter<>(activity, R.layout.registration_spinner, ServiceList));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity; every later use of activity
        // depends on this cast.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views are bound first, then the toolbar is set up, then the drop-down
        // request starts (it shows the progress indicator), then the listeners are attached to the
        // bound views.
        View view = inflater.inflate(R.layout.activity_mpndetails, container, false);
        ButterKnife.bind(this, view);
        setUpToolbar();
        fetchDropDownData();
        setUpListeners();
        // The root view must be focusable and focused to receive the key events handled by the
        // back-key listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ACTION_UP pops the back stack once per press, and returning true
            // stops the key from being handled again elsewhere.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                getFragmentManager().popBackStack();
                return true;
            }
            return false;
        });
        return view;
    }

    /**
     * Prepares the dialog but does not show it; the date field's touch handler calls show() right
     * after this returns.
     */
    private void showDatePicker() {
        MGDUtils.hideKeyboard(activity);
        // pickerMonth is stored 1-based by onDateSet, while DatePicker months are 0-based, hence
        // the minus one.
        if (dateSelected) {
            datePickerDialog.getDatePicker().updateDate(pickerYear, pickerMonth - 1, pickerDay);
        } else {
            datePickerDialog = MGDUtils.createDatePickerMaxToday(activity, this);
            calendar = Calendar.getInstance();
            datePickerDialog.setOnCancelListener(dialog -> {
                tvInvoiceDate.clearFocus();
            });

            // Caps the picker at the current moment, so no future invoice date can be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
    }

    /**
     * Callback method from {@link DatePickerDialog}
     * that is called when the user selects a date.
     *
     * @param view        the picker associated with the dialog
     * @param yearFinal   the selected year
     * @param monthFinal  the selected month (0-11 for compatibility with
     *                    {@link Calendar#MONTH})
     * @param dayOfMonth  The day of the month (1-31)
     */

    @Override
    public void onDateSet(DatePicker view, int yearFinal, int monthFinal, int dayOfMonth) {
        // Relies on calendar having been set by showDatePicker or onDeliverySlipDropDownLoaded; it
        // is not read elsewhere in this class.
        calendar.set(yearFinal, monthFinal, dayOfMonth);

        // Converts the 0-based month to 1-based; for example dayOfMonth 5 and monthFinal 2 give
        // the text "05/03/" followed by the year.
        int month = monthFinal + 1;
        //set the finally selected day and month
        String day = "" + dayOfMonth;
        String monthStr = "" + (month);
        String year = "" + (yearFinal);

        // Zero-pads single-digit values so the text always matches the dd/MM/yyyy pattern that
        // convertInvoiceDate parses.
        if (day.length() == 1) {
            day = "0" + day;
        }

        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }

        // Stores the 1-based month and the day so the next showDatePicker call can reopen the
        // picker on this date.
        dateSelected = true;
        pickerMonth = month;
        pickerYear = yearFinal;
        pickerDay = dayOfMonth;

        tvInvoiceDate.setText(day + "/" + monthStr + "/" + year);
    }

    /**
     * The InputMethodManager is fetched once here and captured by the three drop-down touch
     * handlers and the custom file number focus handler.
     */
    private void setUpListeners() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // limit gross weight to three decimals
        tvGrossWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field text directly; for "12.34567" the split gives "12" and "34567",
                // the count is 5, and the text is replaced with "12.345".
                String data = tvGrossWeight.getText().toString();
                int decimalCount = 0;
                // A text ending in "." such as "12." splits into one part because trailing empty
                // strings are dropped, so the count stays 0 and the text is left alone.
                if (data.length() > 0 && data.contains(".")) {
                    String[] spl = data.split("\\.");
                    if (spl.length > 1) {
                        char[] chArr = spl[1].toCharArray();
                        for (int pos = 0; pos < chArr.length; pos++) {
                            decimalCount++;
                        }
                    }

                    // setText runs this watcher again, but then there are exactly three decimals,
                    // so the replacement happens once per over-long entry.
                    if (decimalCount > 3) {
                        tvGrossWeight.setText(spl[0] + "." + spl[1].substring(0, 3)); // truncate to three decimals
                        // setText moves the cursor back to the start, so it is placed again at the
                        // end of the shortened text.
                        tvGrossWeight.setSelection(tvGrossWeight.getText().toString().length());
                    }
                }
            }
        });

        // limit total value to two decimals
        tvTotalValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Same approach as the gross weight watcher with a limit of two: "9.999" becomes
                // "9.99".
                String data = tvTotalValue.getText().toString();
                int decimalCount = 0;
                if (data.length() > 0 && data.contains(".")) {
                    String[] spl = data.split("\\.");
                    if (spl.length > 1) {
                        char[] chArr = spl[1].toCharArray();
                        for (int pos = 0; pos < chArr.length; pos++) {
                            decimalCount++;
                        }
                    }

                    if (decimalCount > 2) {
                        tvTotalValue.setText(spl[0] + "." + spl[1].substring(0, 2)); // truncate to two decimals
                        tvTotalValue.setSelection(tvTotalValue.getText().toString().length());
                    }
                }
            }
        });

        // Tapping the date field opens the picker instead of the keyboard: showDatePicker builds
        // or updates the dialog first, then it is shown.
        tvInvoiceDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP opens the dialog once per tap instead of once for each
                // touch event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    tvInvoiceDate.requestFocus();
                    pickerMode = 0;
                    showDatePicker();
                    clearInvoiceDateError();
                    datePickerDialog.show();
                    // With outside touches ignored, the dialog closes only through its buttons or
                    // back, and cancel clears the field focus through the cancel listener.
                    datePickerDialog.setCanceledOnTouchOutside(false);
                }
                // Returning true for every event keeps the field from handling the touch itself,
                // so no cursor or keyboard appears.
                return true;
            }
        });


        // Each drop-down field hides the keyboard and opens its suggestion list on touch through
        // its own helper.
        tvPurity.setOnTouchListener((v, event) -> onPurityTouch(imm, v, event));

        tvWeightUnit.setOnTouchListener((v, event) -> onWeightUnitTouch(imm, v, event));

        tvCurrency.setOnTouchListener((v, event) -> onCurrencyTouch(imm, v, event));

        // Each focus-loss handler below hides the soft keyboard and resets the field padding to 10
        // px at the top only.
        tvInvoiceDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvInvoiceDate.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvInvoiceNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvInvoiceNumber.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvPurity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvPurity.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvNoOfPackets.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvNoOfPackets.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvTotalPieces.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvTotalPieces.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvGrossWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvGrossWeight.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvWeightUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvWeightUnit.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvTotalValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvTotalValue.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvInvoiceDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvInvoiceDate.setPadding(0, 10, 0, 0);
                }
            }
        });

        tvCurrency.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvCurrency.setPadding(0, 10, 0, 0);
                }
            }
        });

        // The custom file number field also asks for the keyboard when it gains focus, using
        // SHOW_IMPLICIT.
        tvCustomFileNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                    tvCustomFileNumber.setPadding(0, 10, 0, 0);

                } else {
                    tvCustomFileNumber.setPadding(0, 10, 0, 0);
                    imm.showSoftInput(tvCustomFileNumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        btnCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Uses the 1000 ms window shared with the submit button on top of
                // SafeClickListener before leaving the screen.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                getFragmentManager().popBackStack();
            }
        });

        // The progress indicator is shown only when validation passes; it is hidden again by
        // onDeliverySlipCreated, showDeliverySlipError or hideLoading.
        btnSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                if (validateForm()) {
                    activity.showProgress5();
                    submitSlip();
                }
            }
        });

        // Done clears focus, which triggers the focus-loss handler that hides the keyboard;
        // returning false leaves the default editor action handling in place.
        tvInvoiceNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tvInvoiceNumber.clearFocus();
            }

            return false;
        });

        tvNoOfPackets.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tvNoOfPackets.clearFocus();
            }

            return false;
        });

        tvTotalPieces.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tvTotalPieces.clearFocus();
            }

            return false;
        });

        tvGrossWeight.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tvGrossWeight.clearFocus();
            }

            return false;
        });

        tvTotalValue.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tvTotalValue.clearFocus();
            }

            return false;
        });

        tvCustomFileNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                tvCustomFileNumber.clearFocus();
            }

            return false;
        });

    }

    /**
     * Counts the characters after the first dot: "1.2345" with a limit of 3 gives 4 and returns
     * true, and text without a dot returns false.
     */
    private boolean hasExcessDecimals(String data, int decimalPoints) {
        int decimalCount = 0;
        // For "1.2.3" only the middle part "2" is counted, since spl[1] is the text between the
        // first and second dots.
        String[] spl = data.split("\\.");
        if (spl.length > 1) {
            char[] chArr = spl[1].toCharArray();
            for (int pos = 0; pos < chArr.length; pos++) {
                decimalCount++;
            }

            if (decimalCount > decimalPoints) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs its checks in a fixed order. The first failing field gets an error message and focus
     * and the method returns false. It returns true only when every check passes.
     */
    private boolean validateForm() {
        // Removes a trailing lone dot before checking: "12." splits into a single part and becomes
        // "12". A text of just "." splits into no parts and is left for the equalsIgnoreCase(".")
        // check below.
        if (tvGrossWeight.getText().toString().length() > 0 &&  tvGrossWeight.getText().toString().contains(".")) {
            String grossWeight =  tvGrossWeight.getText().toString();
            String[] spl = grossWeight.split("\\.");
            if (spl.length == 1) {
                tvGrossWeight.setText(tvGrossWeight.getText().toString().replace(".", ""));
            }
        }

        if (tvTotalValue.getText().toString().length() > 0 &&  tvTotalValue.getText().toString().contains(".")) {
            String grossWeight =  tvTotalValue.getText().toString();
            String[] spl = grossWeight.split("\\.");
            if (spl.length == 1) {
                tvTotalValue.setText(tvTotalValue.getText().toString().replace(".", ""));
            }
        }

        if (tvInvoiceDate.getText().toString().trim().length() == 0) {
            tvInvoiceDate.setError("Please enter Invoice Date");
            tvInvoiceDate.requestFocus();
        } else if (tvInvoiceNumber.getText().toString().trim().length() == 0 && tvInvoiceNumber.getText().toString().length() > 0) {
            tvInvoiceNumber.setError("Please enter valid Invoice Number");
            tvInvoiceNumber.requestFocus();
        } else if (tvInvoiceNumber.getText().toString().trim().length() == 0) {
            tvInvoiceNumber.setError("Please enter Invoice Number");
            tvInvoiceNumber.requestFocus();
        } else if (tvPurity.getText().toString().trim().length() == 0) {
                tvPurity.setError("Please select a Purity");
                // Hides the drop-down arrow while the error is set; clearPurityError makes it
                // visible again when the list is next opened.
                purityDropDown.setVisibility(View.INVISIBLE);
                tvPurity.requestFocus();
        } else if (tvNoOfPackets.getText().toString().trim().length() == 0) {
            tvNoOfPackets.setError("Please enter Number Of Packet");
            tvNoOfPackets.requestFocus();
        } else if (Long.parseLong(tvNoOfPackets.getText().toString()) <= 0 && (tvNoOfPackets.getText().toString().trim().isEmpty() || tvNoOfPackets.getText().toString().length() > 0)) {
            tvNoOfPackets.setError("Please enter valid Number Of Packet");
            tvNoOfPackets.requestFocus();
        } else if (tvTotalPieces.getText().toString().trim().length() == 0) {
            tvTotalPieces.setError("Please enter Total Pieces");
            tvTotalPieces.requestFocus();
        } else if ((tvTotalPieces.getText().toString().trim().isEmpty() || tvTotalPieces.getText().toString().length() > 0) && (Long.parseLong(tvTotalPieces.getText().toString()) <= 0)) {
            tvTotalPieces.setError("Please enter valid Total Pieces");
            tvTotalPieces.requestFocus();
        }  else if (tvGrossWeight.getText().toString().trim().length() == 0) {
            tvGrossWeight.setError("Please enter Gross Weight");
            tvGrossWeight.requestFocus();
        } else if ((tvGrossWeight.getText().toString().equalsIgnoreCase(".")) || (tvGrossWeight.getText().toString().length() < 20) && (Double.parseDouble(tvGrossWeight.getText().toString()) <= 0)) {
            tvGrossWeight.setError("Please enter valid Gross Weight");
            tvGrossWeight.requestFocus();
        } else if (!(tvGrossWeight.getText().toString().length() < 20) || (Double.parseDouble(tvGrossWeight.getText().toString()) > 100000)) {
            tvGrossWeight.setError("Gross Weight should be below 1,00,000");
            tvGrossWeight.requestFocus();
        } else if (tvGrossWeight.getText().toString().contains(".") && hasExcessDecimals(tvGrossWeight.getText().toString(), 3)) {
            tvGrossWeight.setError("Gross Weight allowed to enter only 3 decimal");
            tvGrossWeight.requestFocus();
        } else if (tvWeightUnit.getText().toString().trim().length() == 0) {
            tvWeightUnit.setError("Please select a Weight Unit");
            weightUnitDropDown.setVisibility(View.INVISIBLE);
            tvWeightUnit.requestFocus();
        } else if (tvTotalValue.getText().toString().trim().length() == 0) {
            tvTotalValue.setError("Please enter Total Value");
            tvTotalValue.requestFocus();
        } else if ((tvTotalValue.getText().toString().equalsIgnoreCase(".")) || (tvTotalValue.getText().toString().length() < 20) && (Double.parseDouble(tvTotalValue.getText().toString()) <= 0)) {
            tvTotalValue.setError("Please enter valid Total Value");
            tvTotalValue.requestFocus();
        } else if (!(tvTotalValue.getText().toString().length() < 20) || (Double.parseDouble(tvTotalValue.getText().toString()) > 10000000)) {
            tvTotalValue.setError("Total Value should be below 1,00,00,000");
            tvTotalValue.requestFocus();
        } else if (tvTotalValue.getText().toString().contains(".") && hasExcessDecimals(tvTotalValue.getText().toString(), 2)) {
            tvTotalValue.setError("Total Value allowed to enter only 2 decimal");
            tvTotalValue.requestFocus();
        } else if ((tvTotalValue.getText().toString().trim().isEmpty() && tvTotalPieces.getText().toString().length() > 0)) {
            tvTotalValue.setError("Please enter valid Total Value");
            tvTotalValue.requestFocus();
        } else if (tvCurrency.getText().toString().trim().length() == 0) {
            tvCurrency.setError("Please select a Currency");
            currencyDropDown.setVisibility(View.INVISIBLE);
            tvCurrency.requestFocus();
        } else {
            return true;
        }

        return false;
    }

    /**
     * The clear methods remove the field error; the drop-down ones also show the arrow icon again,
     * and each one runs when its picker or list is opened.
     */
    private void clearCurrencyError() {
        tvCurrency.setError(null);
        currencyDropDown.setVisibility(View.VISIBLE);
    }

    private void clearWeightUnitError() {
        tvWeightUnit.setError(null);
        weightUnitDropDown.setVisibility(View.VISIBLE);
    }

    private void clearPurityError() {
        tvPurity.setError(null);
        purityDropDown.setVisibility((View.VISIBLE));
    }

    private void clearInvoiceDateError() {
        tvInvoiceDate.setError(null);
    }

    /**
     * Bound by ButterKnife together with the fields at the top of the class; declaring them here
     * does not change when they are bound.
     */
    @BindView(R.id.btnSubmit)
    CustomButton btnSubmit;

    @BindView(R.id.btnCancel)
    CustomButton btnCancel;

    @BindView(R.id.purityDropDown)
    ImageView purityDropDown;

    @BindView(R.id.weightUnitDropDown)
    ImageView weightUnitDropDown;

    @BindView(R.id.currencyDropDown)
    ImageView currencyDropDown;

    /**
     * Builds the request only from current field texts and stored preferences, and uses a new
     * presenter with this fragment as the callback view.
     */
    private void submitSlip() {
        ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
        CreateDeliverySlipRequestModel createDeliverySlipRequestModel = new CreateDeliverySlipRequestModel();
        // The only value reformatted: dd/MM/yyyy from the field becomes dd-MMM-yyyy, and it would
        // be null if the text did not parse.
        createDeliverySlipRequestModel.setInvoiceDate(convertInvoiceDate(tvInvoiceDate.getText().toString()));

        createDeliverySlipRequestModel.setCurrency(tvCurrency.getText().toString());
        createDeliverySlipRequestModel.setGrossWeight(tvGrossWeight.getText().toString());
        createDeliverySlipRequestModel.setWeightUnit(tvWeightUnit.getText().toString());
        createDeliverySlipRequestModel.setInvoiceNo(tvInvoiceNumber.getText().toString());
        createDeliverySlipRequestModel.setPurity(tvPurity.getText().toString());
        createDeliverySlipRequestModel.setTotalPcs(tvTotalPieces.getText().toString());
        createDeliverySlipRequestModel.setTotalValue(tvTotalValue.getText().toString());
        // Vendor, customer and session values come from PreferenceStore under fixed keys rather
        // than from the form.
        createDeliverySlipRequestModel.setVendorCode(PreferenceStore.getInstance(activity).getString("vendor_code"));
        createDeliverySlipRequestModel.setVendorName(PreferenceStore.getInstance(activity).getString("vendor_name"));
        createDeliverySlipRequestModel.setCustomFileno(tvCustomFileNumber.getText().toString());
        createDeliverySlipRequestModel.setNoOfPackets(tvNoOfPackets.getText().toString());
        createDeliverySlipRequestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        createDeliverySlipRequestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));

        // The outcome arrives through onDeliverySlipCreated, or through showDeliverySlipError or
        // hideLoading on failure.
        apiRequestPresenter.createDeliverySlip(createDeliverySlipRequestModel);
    }

    /**
     * Shows the progress indicator before the request; each drop-down callback and hideLoading
     * hide it again.
     */
    private void fetchDropDownData() {
        activity.showProgress5();
        ApiRequestPresenter apiRequestPresenter = new ApiRequestPresenter(this, activity);
        apiRequestPresenter.fetchDeliverySlipDropDownList();
    }

    private List<String> weightUnitList;
    private List<String> currencyList;

    /**
     * Hides the keyboard for every touch event but opens the list only on ACTION_UP. Returning
     * true keeps the field from taking the touch for text editing. The other two touch helpers
     * work the same way.
     */
    private boolean onPurityTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(tvPurity.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showPurityDropDown(tvPurity);
        }
        return true;
    }

    private boolean onWeightUnitTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(tvWeightUnit.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showWeightUnitDropDown(tvWeightUnit);
        }
        return true;
    }

    private boolean onCurrencyTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(tvCurrency.getWindowToken(), 0);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showCurrencyDropDown(tvCurrency);
        }
        return true;
    }

    /**
     * Focuses the field and clears its error, then posts showDropDown on the calling thread's
     * looper to run 100 ms later, after those changes.
     */
    private void showPurityDropDown(final CustomACTextView tvPurity) {
        tvPurity.requestFocus();
        clearPurityError();
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                tvPurity.showDropDown();
            }
        }, 100);
    }

    private void showCurrencyDropDown(final CustomACTextView tvCurrency) {
        tvCurrency.requestFocus();
        clearCurrencyError();
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                tvCurrency.showDropDown();
            }
        }, 100);
    }

    private void showWeightUnitDropDown(final CustomACTextView tvWeightUnit) {
        tvWeightUnit.requestFocus();
        clearWeightUnitError();
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                tvWeightUnit.showDropDown();
            }
        }, 100);
    }

    /**
     * Installs the bound toolbar as the action bar with an up arrow, whose click pops this
     * fragment just like the back key and cancel.
     */
    public void setUpToolbar() {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText("Enter the Details");
        toolbar.hideNotificationCount();
        toolbar.hideSubTitle();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Besides hiding the progress indicator, it shows the no-internet alert.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        MGDUtils.showNoInternetAlert(activity);
    }

    /**
     * Shows a fixed message; the errorMessage argument is not displayed.
     */
    @Override
    public void showDeliverySlipError(String errorMessage) {
        activity.hideProgress();
        MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
    }

    @Override
    public void onDeliverySlipCreated(CreateDeliverySlipResponse response) {
        activity.hideProgress();
        // A message of "Invalid Session Token" or "Invalid User Id" sends the user back to home
        // before success is checked.
        if (response.getMessage() != null && (response.getMessage().equals("Invalid Session Token") || response.getMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
        } else {
            // Success is the text "true" in any letter case. Any other value shows the server
            // message in an alert and keeps the form open.
            if (response.getSuccess().equalsIgnoreCase("true")) {
                activity.hideProgress();
                DialogFragment deliverySlipPopUpFragment = new DeliverySlipPopUpFragment();
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                // Passes the created slip to the popup as JSON under "DeliverySlipData", with
                // newSlip set to true.
                bundle.putString("DeliverySlipData", gson.toJson(response.getData()));
                bundle.putBoolean("newSlip", true);
                deliverySlipPopUpFragment.setArguments(bundle);
                deliverySlipPopUpFragment.show(activity.getFragmentManager(), "");
                // The popup is shown on the activity's platform fragment manager, so popping this
                // fragment right after still leaves the popup on screen.
                getFragmentManager().popBackStack();
            } else {
                activity.hideProgress();
                MGDUtils.showStoredAlert(activity, "Fetch failed", response.getMessage());
            }
        }
    }


    /**
     * Handles the same session messages as slip creation. On a status of "true" with data, it
     * prepares the date picker and fills the three adapters.
     */
    @Override
    public void onDeliverySlipDropDownLoaded(DeliverySlipDropDownListResponse response) {
        activity.hideProgress();
        if (response.getMessage() != null && (response.getMessage().equals("Invalid Session Token") || response.getMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
        } else {
            if (response.getStatus().equalsIgnoreCase("true") && response.getData() != null) {
                // Creating the dialog and calendar here lets onDateSet work even if the picker was
                // not first built through showDatePicker.
                datePickerDialog = MGDUtils.createDatePickerMaxToday(activity, this);
                calendar = Calendar.getInstance();
                if (response.getData().getPurity() != null) {
                    purityList = response.getData().getPurity();
                }
                if (response.getData().getCurrency() != null) {
                    currencyList = response.getData().getCurrency();
                }
                if (response.getData().getWeightUnit() != null) {
                    weightUnitList = response.getData().getWeightUnit();
                }

                // A list never received falls back to an empty list, so the adapter is still set
                // and the field shows no suggestions.
                populatePurityAdapter(tvPurity, purityList != null ? purityList : new ArrayList<>());
                populateCurrencyAdapter(tvCurrency, currencyList != null ? currencyList : new ArrayList<>());
                populateWeightUnitAdapter(tvWeightUnit, weightUnitList != null ? weightUnitList : new ArrayList<>());

            } else {
                activity.hideProgress();
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
            }
        }
    }

    /**
     * Here the error text itself is checked for the session messages; any other text gets the
     * generic alert.
     */
    @Override
    public void showDeliverySlipDropDownError(String errorMessage) {
        activity.hideProgress();
        if (errorMessage.equals("Invalid Session Token") || errorMessage.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    /**
     * Uses the fragment root view's window token rather than v's, which closes the keyboard for
     * whichever field in this view has it.
     */
    public void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * For a day 05, month 03 text this returns "05-" followed by the month abbreviation for March
     * in the default locale and the year.
     */
    public String convertInvoiceDate(String InvoiceDate) {
        // the invoice date field is filled as dd/MM/yyyy by onDateSet
        SimpleDateFormat dateFormatInput = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat dateFormatOutput = new SimpleDateFormat("dd-MMM-yyyy");
        // Stays null when the text does not parse, because the exception is only printed, so
        // callers can receive null.
        String output = null;
        try {
            Date date = dateFormatInput.parse(InvoiceDate);
            output = dateFormatOutput.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }
}
