/*
 * Collects the invoice details for a delivery slip and sends them to the server. The invoice date
 * comes from a DatePickerDialog. Purity, weight unit and currency are picked from fixed lists
 * shown in auto-complete fields. These fields consume their touches, so they open pickers instead
 * of taking typed input. Submit runs validateForm, which stops at the first empty required field.
 * If every required field is filled, the field texts are packed into a
 * CreateDeliverySlipRequestModel, together with the customer id and session token from
 * PreferenceStore, and passed to ApiRequestPresenter. The presenter's answer arrives through the
 * DeliverySlipView2 callbacks and is shown as a popup fragment or an error alert.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import app.presenter.ApiRequestPresenter;

import app.image.SafeClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.ui.callbacks.DeliverySlipView2;

import preferences.PreferenceStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.fragments.DeliverySlipPopUpFragment;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipRequestModel;
import caltelin.qburst.com.caltelin.models.CreateDeliverySlipResponse;
import caltelin.qburst.com.caltelin.models.DeliverySlipDropDownListResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

public class MPNDetailsActivity extends CommonActivity implements DatePickerDialog.OnDateSetListener, DeliverySlipView2 {

    @BindView(R.id.toolbar)
    MGDToolBarLayout toolbar;

    @BindView(R.id.invoice_date)
    CustomACTextView tvInvoiceDate;

    @BindView(R.id.invoice_number)
    CustomACTextView tvInvoiceNumber;

    @BindView(R.id.purity)
    CustomACTextView tvPurity;

    @BindView(R.id.no_of_packets)
    CustomACTextView tvNoOfPackets;

    @BindView(R.id.total_pieces)
    CustomACTextView tvTotalPieces;

    @BindView(R.id.gross_weight)
    CustomACTextView tvGrossWeight;

    @BindView(R.id.weight_unit)
    CustomACTextView tvWeightUnit;

    @BindView(R.id.total_value)
    CustomACTextView tvTotalValue;

    @BindView(R.id.currency)
    CustomACTextView tvCurrency;

    @BindView(R.id.custom_file_number)
    CustomACTextView tvCustomFileNumber;

    @BindView(R.id.cancel)
    CustomButton btnCancel;

    @BindView(R.id.submit)
    CustomButton btnSubmit;

    /**
     * Updated to the picked date in onDateSet. prepareDatePicker resets it while no date has been
     * chosen yet.
     */
    private Calendar calendar;
    private DatePickerDialog datePicker;
    /**
     * selectedMonth is stored 1-based, as it appears in the text, and prepareDatePicker subtracts
     * 1 before handing it back to the picker.
     */
    private int selectedMonth;
    private int selectedYear;
    private int selectedDay;
    /**
     * Stays false until the user picks a date. It decides whether prepareDatePicker reopens on the
     * stored date or builds a fresh picker.
     */
    private boolean dateSelected = false;
    private int pendingFocusIndex = 0;

    private List<String> purityOptions;
    private List<String> weightUnitOptions;
    private List<String> currencyOptions;

    @Override
    public void hideLoading() {
        MGDUtils.showNoInternetAlert(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpndetails);
        ButterKnife.bind(this);
        // setupDropDowns must run before setupListeners' touch handlers fire, because they use
        // datePicker and the option adapters it creates.
        setupToolbar();
        setupDropDowns();
        setupListeners();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so the month is incremented before it is displayed and
        // stored. For example, day 5 with month index 2 becomes "05" and "03" after single digits
        // are padded with a leading zero.
        calendar.set(year, monthOfYear, dayOfMonth);
        String day = dayOfMonth + "";
        monthOfYear += 1;
        String month = monthOfYear + "";
        String y = year + "";
        if (day.length() == 1) day = "0" + day;
        if (month.length() == 1) month = "0" + month;
        dateSelected = true;
        selectedMonth = monthOfYear;
        selectedYear = year;
        selectedDay = dayOfMonth;
        // The text is written as dd/MM/yyyy, the pattern formatInvoiceDate parses at submit time.
        tvInvoiceDate.setText(day + "/" + month + "/" + y);
    }

    private void setupListeners() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The listener returns true for every event, so the field never gets a cursor or keyboard
        // from touch. Only ACTION_UP opens the picker, so one tap opens it once.
        tvInvoiceDate.setOnTouchListener((view, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                pendingFocusIndex = 0;
                prepareDatePicker();
                clearInvoiceDateError();
                datePicker.show();
            }
            return true;
        });

        // The three drop-down fields share one InputMethodManager fetched above, so the keyboard
        // can be closed on every touch.
        tvPurity.setOnTouchListener((view, motionEvent) -> onPurityTouch(imm, view, motionEvent));

        tvWeightUnit.setOnTouchListener((view, motionEvent) -> onWeightUnitTouch(imm, view, motionEvent));

        tvCurrency.setOnTouchListener((view, motionEvent) -> onCurrencyTouch(imm, view, motionEvent));

        tvInvoiceDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // When any of these fields loses focus, the keyboard is closed and its padding is
                // set to zero. Focus loss can come from another field or from dispatchTouchEvent
                // clearing focus.
                if(!hasFocus){
                    hideKeyboard(view);
                    tvInvoiceDate.setPadding(0, 0, 0, 0);
                }
            }
        });

        tvInvoiceNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(view);
                    tvInvoiceNumber.setPadding(0, 0, 0, 0);
                }
            }
        });

        tvPurity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(view);
                    tvPurity.setPadding(0, 0, 0, 0);

                }
            }
        });

        tvNoOfPackets.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(view);
                    tvNoOfPackets.setPadding(0, 0, 0, 0);

                }
            }
        });

        tvTotalPieces.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(view);
                    tvTotalPieces.setPadding(0, 0, 0, 0);

                }
            }
        });

        tvGrossWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(view);
                    tvGrossWeight.setPadding(0, 0, 0, 0);

                }
            }
        });

        tvWeightUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(view);
                    tvWeightUnit.setPadding(0, 0, 0, 0);
                }
            }
        });

        tvTotalValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(view);
                    tvTotalValue.setPadding(0, 0, 0, 0);

                }
            }
        });

        tvInvoiceDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(view);
                    tvInvoiceDate.setPadding(0, 0, 0, 0);

                }
            }
        });
        // SafeClickListener wraps both buttons. Cancel simply leaves through onBackPressed.
        btnCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                onBackPressed();
            }
        });

        btnSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Nothing is sent unless every required field is filled. validateForm has already
                // set an error and moved focus to the first empty field.
                if (validateForm()) {
                    submitDeliverySlip();
                }
            }
        });
    }

    private void clearInvoiceDateError() {
        tvInvoiceDate.setError(null);
    }

    /**
     * The checks run top to bottom and return at the first empty field, so only one error is shown
     * at a time. Text made only of spaces counts as empty because it is trimmed first. The custom
     * file number is not checked, so it can be submitted empty.
     */
    private boolean validateForm() {
         if (tvInvoiceDate.getText().toString().trim().length() == 0) {
            tvInvoiceDate.setError("Please enter Invoice Date");
            tvInvoiceDate.requestFocus();
            return false;
        } else if (tvInvoiceNumber.getText().toString().trim().length() == 0) {
            tvInvoiceNumber.setError("Please enter Invoice Number");
            tvInvoiceNumber.requestFocus();
            return false;
        } else if (tvPurity.getText().toString().trim().length() == 0) {
            tvPurity.setError("Please select a Purity");
            tvPurity.requestFocus();
            return false;
        } else if (tvNoOfPackets.getText().toString().trim().length() == 0) {
            tvNoOfPackets.setError("Please enter Number Of Packet");
            tvNoOfPackets.requestFocus();
            return false;
        } else if (tvTotalPieces.getText().toString().trim().length() == 0) {
            tvTotalPieces.setError("Please enter Total Pieces");
            tvTotalPieces.requestFocus();
            return false;
        }  else if (tvGrossWeight.getText().toString().trim().length() == 0) {
            tvGrossWeight.setError("Please enter Gross Weight");
            tvGrossWeight.requestFocus();
            return false;
        }  else if (tvWeightUnit.getText().toString().trim().length() == 0) {
            tvWeightUnit.setError("Please select a Weight Unit");
            tvWeightUnit.requestFocus();
            return false;
        }  else if (tvTotalValue.getText().toString().trim().length() == 0) {
            tvTotalValue.setError("Please enter Total Value");
            tvTotalValue.requestFocus();
            return false;
        }  else if (tvCurrency.getText().toString().trim().length() == 0) {
             tvCurrency.setError("Please select a Currency");
             tvCurrency.requestFocus();
             return false;
         }
        return true;
    }

    private void clearCurrencyError() {
        tvCurrency.setError(null);
    }

    private void clearWeightUnitError() {
        tvWeightUnit.setError(null);
    }

    private void clearPurityError() {
        tvPurity.setError(null);
    }

    /**
     * The keyboard is closed on every touch event, but the list opens only on ACTION_UP. Returning
     * true consumes the event, so the field cannot be edited by touch.
     */
    private boolean onCurrencyTouch(InputMethodManager imm, View view, MotionEvent motionEvent) {
        imm.hideSoftInputFromWindow(tvCurrency.getWindowToken(), 0);
        if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showCurrencyDropDown(tvCurrency);
        }
        return true;
    }

    private boolean onWeightUnitTouch(InputMethodManager imm, View view, MotionEvent motionEvent) {
        imm.hideSoftInputFromWindow(tvWeightUnit.getWindowToken(), 0);
        if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showWeightUnitDropDown(tvWeightUnit);
        }
        return true;
    }

    private boolean onPurityTouch(InputMethodManager imm, View view, MotionEvent motionEvent) {
        imm.hideSoftInputFromWindow(tvPurity.getWindowToken(), 0);
        if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showPurityDropDown(tvPurity);
        }
        return true;
    }

    private void setupDropDowns () {
        // The picker itself comes from MGDUtils, with this activity as its OnDateSetListener.
        datePicker = MGDUtils.createDatePickerMaxYesterday(this, this);
        calendar = Calendar.getInstance();
        // Fixed option lists. Their entries are the only values the drop-downs offer.
        purityOptions = Arrays.asList("18K", "21K", "22K", "24K", "950PT");
        weightUnitOptions = Arrays.asList("Gms", "Ct");
        currencyOptions = Arrays.asList("AED","INR","USD", "KWD", "QAR", "SAR", "OMR", "MYR", "SGD", "BHD");
        setPurityAdapter(tvPurity, purityOptions);
        setCurrencyAdapter(tvCurrency, currencyOptions);
        setWeightUnitAdapter(tvWeightUnit, weightUnitOptions);

    }

    private void setCurrencyAdapter (CustomACTextView autoCompleteTF, List<String> options){
        // The options are copied into an ArrayList because Arrays.asList returns a fixed-size
        // list, and ArrayAdapter's add or clear would throw on it.
        ArrayList<String> statesList = new ArrayList<>(options);
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(this, R.layout.registration_spinner, statesList);
        autoCompleteTF.setAdapter(genderAdapter);
    }

    private void setPurityAdapter (CustomACTextView autoCompleteTF, List<String> options) {
        ArrayList<String> statesList = new ArrayList<>(options);
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(this, R.layout.registration_spinner, statesList);
        autoCompleteTF.setAdapter(genderAdapter);
    }

    private void setWeightUnitAdapter (CustomACTextView autoCompleteTF, List<String> options) {
        ArrayList<String> statesList = new ArrayList<>(options);
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(this, R.layout.registration_spinner, statesList);
        autoCompleteTF.setAdapter(genderAdapter);
    }

    private void prepareDatePicker () {
        MGDUtils.hideKeyboard(this);
        // A picker that has already been used reopens on the last chosen date. Otherwise a new
        // picker is created, and calendar is reset to now and moved three days ahead in two steps.
        if (dateSelected) {
            // reopen the picker on the previously chosen date
            datePicker.getDatePicker().updateDate(selectedYear, selectedMonth - 1, selectedDay);
        }
        else {
            datePicker = MGDUtils.createDatePickerMaxYesterday(this, this);
            calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            calendar.add(Calendar.DATE, 2);
        }
    }

    private void showCurrencyDropDown(CustomACTextView view) {
        view.requestFocus();
        clearCurrencyError();
        // showDropDown is posted to the current thread's looper with a 100 ms delay, so the list
        // opens after this touch event and the focus request have been handled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showDropDown();
            }
        }, 100);

    }

    private void showWeightUnitDropDown(CustomACTextView view) {
        view.requestFocus();
        clearWeightUnitError();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showDropDown();
            }
        }, 100);

    }

    private void showPurityDropDown(CustomACTextView view) {
        view.requestFocus();
        clearPurityError();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showDropDown();
            }
        }, 100);

    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText("Enter the Details");
        toolbar.hideNotificationCount();
        toolbar.hideSearchView();
        // The navigation icon goes through onBackPressed, the same path as the Cancel button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDeliverySlipDropDownLoaded(DeliverySlipDropDownListResponse dropDownList) {

    }

    @Override
    public void showDeliverySlipDropDownError(String errorMessage) {
        // The error text from the presenter is not shown; a fixed message is used instead.
        MGDUtils.showStoredAlert(this, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
    }

    @Override
    public void showDeliverySlipError(String error) {
        MGDUtils.showStoredAlert(this, "Submission failed", "Sorry, an unexpected error occurred. Please try again later");
    }

    @Override
    public void onDeliverySlipCreated(CreateDeliverySlipResponse createDeliverySlipResponse) {
        // success is a string, compared to "true" without regard to case. On success, the response
        // data is passed to DeliverySlipPopUpFragment as JSON, with newSlip set to true. Any other
        // value shows the failure alert.
        if (createDeliverySlipResponse.getSuccess().equalsIgnoreCase("true")) {
            DialogFragment fragment = new DeliverySlipPopUpFragment();
            // add bundle
            Bundle bundle = new Bundle();
            bundle.putString("DeliverySlipData", new Gson().toJson(createDeliverySlipResponse.getData()));
            bundle.putBoolean("newSlip", true);
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "");
        } else
        {

            MGDUtils.showStoredAlert(this, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    public String formatInvoiceDate (String date) {
        // matches the day/month/year text written by onDateSet
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat desiredDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String retVal = null;
        try {
            // For example, "05/03/" plus a year becomes "05-Mar-" plus that year, with the month
            // name taken from the default locale. Text that does not parse leaves retVal null, and
            // that null is what goes into the request.
            retVal = desiredDateFormat.format(inputDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retVal;
    }

    private void submitDeliverySlip() {
        ApiRequestPresenter presenter = new ApiRequestPresenter(this, this);
        CreateDeliverySlipRequestModel requestModel = new CreateDeliverySlipRequestModel();
        // Every request value is the raw field text. The vendor code and name below are fixed
        // values, and the customer id and session token come from PreferenceStore.
        requestModel.setInvoiceDate(formatInvoiceDate(tvInvoiceDate.getText().toString()));
        requestModel.setCurrency(tvCurrency.getText().toString());
        requestModel.setGrossWeight(tvGrossWeight.getText().toString());
        requestModel.setInvoiceNo(tvInvoiceNumber.getText().toString());
        requestModel.setPurity(tvPurity.getText().toString());
        requestModel.setTotalPcs(tvTotalPieces.getText().toString());
        requestModel.setTotalValue(tvTotalValue.getText().toString());
        requestModel.setVendorCode("111-VND-000000704");
        requestModel.setVendorName("Example Bullion Co");
        requestModel.setCustomFileno(tvCustomFileNumber.getText().toString());
        requestModel.setNoOfPackets(tvNoOfPackets.getText().toString());
        requestModel.setCustomerId(PreferenceStore.getInstance(this).getString("Customer ID"));
        requestModel.setSessionToken(PreferenceStore.getInstance(this).getString("Session Token"));
        presenter.createDeliverySlip(requestModel);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a press outside the focused EditText's on-screen bounds, its focus is cleared and the
        // keyboard is closed. The event is always passed on to the normal dispatch afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }
}
