/*
 * Shows a full-screen dialog that the user cannot cancel, for choosing when a metal rate
 * notification fires: a morning or evening slot, plus a day of the month from 1st to 28th when the
 * dialog is not in daily mode. Arguments read in onCreateDialog set the mode and preselect the
 * saved slot and day. setupListeners then wires the controls, and bindSavedSelection shows the
 * layout for that mode. Save validates the choice, builds a request with the stored customer ID
 * and passes it to the listener after dismissing; Back calls the listener's onRateSaved instead.
 * The AccountCountryView callbacks that have code only toggle the loader, dismiss the dialog or
 * show alerts.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.ui.callbacks.AccountCountryView;
import app.ui.callbacks.MetalRateConfigView;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.GetMetalRateConfigurationResponse;
import caltelin.qburst.com.caltelin.models.MetalRateConfiguraionRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

/**
 * The attach context is cast to BaseActivity, so the dialog must be hosted by a BaseActivity.
 * setListener must be called before Save or Back is pressed, because both dereference listener
 * without a null check.
 */
public class MonthlyNotificationUpdatePopUp extends BaseDialogFragment implements AccountCountryView {
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.btn_save)
    CustomButton btnSave;
    @BindView(R.id.rootView)
    RelativeLayout root;
    @BindView(R.id.tvDate)
    CustomACTextView tvDate;
    @BindView(R.id.radioMonthlyMrg)
    RadioButton btnMorning;
    @BindView(R.id.radioMonthlyEve)
    RadioButton btnEvening;
    @BindView(R.id.advance_progress_dialog)
    ProgressBar loader;

    @BindView(R.id.daily_layout)
    ConstraintLayout dailyLayout;
    @BindView(R.id.monthly_layout)
    ConstraintLayout monthlyLayout;
    @BindView(R.id.radioDailyMrg)
    RadioButton btnDailyMorning;
    @BindView(R.id.radioDailyEve)
    RadioButton btnDailyEvening;

    /**
     * Set in onAttach and used by setupListeners and bindSavedSelection, which run from
     * onCreateDialog after attach.
     */
    private Context context;
    BaseActivity activity;
    /**
     * country is copied into every request. selectedDay holds the chosen day of the month as a
     * decimal string, e.g. "12"; it is seeded from the date argument and replaced by each pick
     * from the drop-down.
     */
    private String country, selectedDay;
    /**
     * Read from the arguments; true shows only the daily morning/evening pair, and requests then
     * carry an empty date.
     */
    private boolean isDaily;
    private MetalRateConfigView listener;

    /**
     * Saved values from the arguments, each defaulting to an empty string; time and type preselect
     * a radio button and date preselects the day text.
     */
    private String time, date, type;

    public MonthlyNotificationUpdatePopUp() {
        // Required empty public constructor
    }

    @Override
    public void showCountries(AdvancePurchaseCountryList response) {

    }

    /**
     * A successful account result ends loading and closes the dialog.
     */
    @Override
    public void showAccount(ViewAccountResponseModel viewAccountResponseModel) {
        setLoading(false);
        this.dismiss();
    }

    @Override
    public void showAccountDetails(ViewAccountResponseModel viewAccountResponseModel) {

    }
    public void setListener(MetalRateConfigView listener) {
        this.listener = listener;
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Re-enables the controls before showing the alert, so the user can retry.
     */
    @Override
    public void showError(String error) {
        setLoading(false);
        MGDUtils.showStoredAlert(activity, "ERROR", error);
    }

    @Override
    public void showMetalRateConfig(GetMetalRateConfigurationResponse getMetalRateConfigurationResponse) {

    }

    /**
     * Toggles the monthly radio buttons, the day field, both action buttons and the progress bar
     * together: true disables them and shows the loader, false restores them and hides it.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            btnBack.setEnabled(false);
            btnSave.setEnabled(false);
            btnMorning.setEnabled(false);
            btnEvening.setEnabled(false);
            tvDate.setEnabled(false);
            loader.setVisibility(View.VISIBLE);
        } else {
            btnBack.setEnabled(true);
            btnSave.setEnabled(true);
            btnMorning.setEnabled(true);
            btnEvening.setEnabled(true);
            tvDate.setEnabled(true);
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWarning(String message) {

    }

    /**
     * Besides ending loading, reports the lost connection through the no-internet alert, using the
     * context kept from onAttach.
     */
    @Override
    public void hideLoading() {
        setLoading(false);
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void showInfo(String info) {

    }

    /**
     * Keeps the host both as BaseActivity, for alerts and preferences, and as a plain Context; the
     * cast throws ClassCastException for any other host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the dialog by hand and binds the views here, so they exist before onCreateView and
     * onStart reach the window. Both the Dialog and the fragment are made non-cancelable, so only
     * Back or Save closes it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_monthly_notification_update_pop_up, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        setCancelable(false);
        ButterKnife.bind(this, view);
        // getArguments must be non-null here; missing keys fall back to empty strings or false.
        Bundle bundle = getArguments();
        country = bundle.getString("country", "");
        isDaily = bundle.getBoolean("isDaily", false);

        time = bundle.getString("time", "");
        type = bundle.getString("type", "");
        date = bundle.getString("date", "");
        // With an empty date argument, selectedDay stays null until the user picks a day.
        if(date!= null &&!date.isEmpty()){
            selectedDay = date;
        }
        // Both calls need the bound views and the fields read above, so they must come after
        // ButterKnife.bind and the argument reads.
        setupListeners();
        bindSavedSelection();
        // The flag is required for a custom status bar colour to take effect on this window.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears full-screen mode so the status bar stays visible. The content was already set on
        // the dialog, so whatever the base class returns is passed through.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to fill the screen once super.onStart has run.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows a titled alert whose dismiss callback does nothing, so the dialog stays open for the
     * user to correct the choice.
     */
    private void showErrorAlert(String errorTitle, String errorMsg) {
        MGDUtils.showAlertWithListener(activity, new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {
            }
        }, errorTitle, errorMsg);
    }

    /**
     * Tapping the background removes focus from the day field.
     */
    private void onRootClick(View view) {
        tvDate.clearFocus();
    }

    /**
     * Drop-down entries run from 1st to 28th in order, so position 0 gives "1" and position 11
     * gives "12".
     */
    private void onDateItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedDay = String.valueOf(position + 1);
        SpannableString span2 = new SpannableString(tvDate.getText());
        // Shrink and raise the ordinal suffix after a one- or two-digit day
        if(Character.isDigit(span2.charAt(1))) {
            // Example: for "12th of every month" the second character is a digit, so characters 2
            // to 5 ("th ") get 12dp text and characters 2 to 4 ("th") are raised.
            span2.setSpan(new AbsoluteSizeSpan(12, true), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new SuperscriptSpan(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            // Example: for "3rd of every month" characters 1 to 3 ("rd") are both shrunk and
            // raised.
            span2.setSpan(new AbsoluteSizeSpan(12, true), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new SuperscriptSpan(), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvDate.setText(span2);
        // Replaces the drop-down with a fresh full 28-entry list after every pick.
        setDateAdapter(tvDate);
    }

    /**
     * imm is captured here so the day field's touch handler can hide the keyboard.
     */
    private void setupListeners() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        root.setOnClickListener(view -> onRootClick(view));

        btnSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Daily mode needs only a slot. Monthly mode needs non-empty day text first and
                // then a slot, so an empty day reports the date error even when no slot is
                // checked. Each valid branch submits exactly one request.
                if (isDaily) {
                    if (btnDailyMorning.isChecked()) {
                        submitDailyMorning();
                    } else if (btnDailyEvening.isChecked()) {
                        submitDailyEvening();
                    } else {
                        showErrorAlert("Error", "Time is required!");
                    }
                } else {
                    if (tvDate.getText().toString().isEmpty()) {
                        showErrorAlert("Error", "Date is required!");
                    }else if (btnMorning.isChecked()) {
                        submitMonthlyMorning();
                    } else if (btnEvening.isChecked()) {
                        submitMonthlyEvening();
                    }  else {
                        showErrorAlert("Error", "Time is required!");
                    }
                }
            }
        });
        // Each monthly and daily radio button makes itself unclickable for 1000 ms after a click
        // and unchecks its partner, which keeps each pair mutually exclusive in code.
        btnMorning.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                btnMorning.setClickable(false);
                btnMorning.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnMorning.setClickable(true);
                    }
                }, 1000);
                tvDate.clearFocus();
                btnEvening.setChecked(false);
            }
        });
        btnEvening.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                btnEvening.setClickable(false);
                btnEvening.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnEvening.setClickable(true);
                    }
                }, 1000);
                tvDate.clearFocus();
                btnMorning.setChecked(false);
            }
        });
        // The daily pair follows the same pattern but does not touch the day field, which is
        // hidden in daily mode.
        btnDailyMorning.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                btnDailyMorning.setClickable(false);
                btnDailyMorning.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnDailyMorning.setClickable(true);
                    }
                }, 1000);
                btnDailyEvening.setChecked(false);
            }
        });
        btnDailyEvening.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                btnDailyEvening.setClickable(false);
                btnDailyEvening.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnDailyEvening.setClickable(true);
                    }
                }, 1000);
                btnDailyMorning.setChecked(false);
            }
        });
        // Back reports through onRateSaved and closes without building a request.
        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                listener.onRateSaved();
                MonthlyNotificationUpdatePopUp.this.dismiss();
            }
        });
        // A pick from the list updates selectedDay. Touching the field only opens the list,
        // because onDateTouch consumes every touch.
        tvDate.setOnItemClickListener((parent, view, position, id) -> onDateItemSelected(parent, view, position, id));
        tvDate.setOnTouchListener((v, event) -> onDateTouch(imm, v, event));

        tvDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Hides the keyboard on any touch and opens the list when the finger lifts. Returning true
     * means the field never handles the touch itself, so text cannot be typed into it.
     */
    private boolean onDateTouch(InputMethodManager imm, View v, MotionEvent event) {
        imm.hideSoftInputFromWindow(tvDate.getWindowToken(), 0);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            showDateDropDown(tvDate);
        }
        return true;
    }

    /**
     * Focuses the field and clears any error shown on it. The list opens 100 ms later through a
     * Handler on the calling thread's looper.
     */
    private void showDateDropDown(CustomACTextView actvCountry) {
        actvCountry.requestFocus();
        clearDateError();
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                actvCountry.showDropDown();
            }
        };

        handler.postDelayed(runnable, 100);
    }
    private void clearDateError() {
        tvDate.setError(null);
    }

    /**
     * Applies the book typeface from assets to the visible pair and shows only that mode's layout.
     * The radio button for the saved time is checked only when the saved type matches the mode;
     * for example, type "Daily" in monthly mode leaves both buttons unchecked.
     */
    private void bindSavedSelection() {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book));
        if (isDaily) {
            btnDailyMorning.setTypeface(typeface);
            btnDailyEvening.setTypeface(typeface);
            dailyLayout.setVisibility(View.VISIBLE);
            if (time.equals("Morning") && type.equalsIgnoreCase("Daily")) {
                btnDailyMorning.setChecked(true);
            }else if (time.equalsIgnoreCase("Evening") && type.equalsIgnoreCase("Daily")){
                btnDailyEvening.setChecked(true);
            }
            monthlyLayout.setVisibility(View.GONE);
        } else {
            btnMorning.setTypeface(typeface);
            btnEvening.setTypeface(typeface);

            if (time.equals("Morning") && type.equalsIgnoreCase("Monthly")) {
                btnMorning.setChecked(true);
            }else if (time.equalsIgnoreCase("Evening") && type.equalsIgnoreCase("Monthly")){
                btnEvening.setChecked(true);
            }

            // Rebuilds the same label the list uses: "21" becomes "21st of every month", and "11"
            // falls through to "th". A non-empty date plus its suffix is at least three characters
            // long, so charAt(1) below is always in range.
            if(!date.isEmpty()){
                String ordinalSuffix;
                if (date.equals("1") || date.equals("21")) {
                    ordinalSuffix = "st";
                }else if (date.equals("2") || date.equals("22")) {
                    ordinalSuffix = "nd";
                }else if (date.equals("3") || date.equals("23")) {
                    ordinalSuffix = "rd";
                } else {
                    ordinalSuffix = "th";
                }
                String dayIndicator =date + ordinalSuffix + " of every month";
                SpannableString span2 = new SpannableString(dayIndicator);
                if(Character.isDigit(span2.charAt(1))) {
                    span2.setSpan(new AbsoluteSizeSpan(12, true), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span2.setSpan(new SuperscriptSpan(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    span2.setSpan(new AbsoluteSizeSpan(12, true), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span2.setSpan(new SuperscriptSpan(), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvDate.setText(span2);
            }
            dailyLayout.setVisibility(View.GONE);
            monthlyLayout.setVisibility(View.VISIBLE);
            // Monthly mode always gets the full day list, whether or not a day was saved.
            setDateAdapter(tvDate);
        }

    }

    /**
     * Builds 28 styled labels, so only days 1 to 28 can be chosen. Days above 9 have two digits,
     * which moves the suffix from characters 1 to 3 to characters 2 to 4.
     */
    private void setDateAdapter(CustomACTextView actvDate) {
        List<SpannableString> listDates = new ArrayList<SpannableString>();
        for (int i = 1; i <= 28; i++) {
            String ordinalSuffix;
            if (i == 1 || i == 21) {
                ordinalSuffix = "st";
            } else if (i == 2 || i == 22) {
                ordinalSuffix = "nd";
            } else if (i == 3 || i == 23) {
                ordinalSuffix = "rd";
            } else {
                ordinalSuffix = "th";
            }
            String dayIndicator = i + ordinalSuffix + " of every month";

            SpannableString span2 = new SpannableString(dayIndicator);
            if(i > 9) {
                span2.setSpan(new AbsoluteSizeSpan(12, true), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new SuperscriptSpan(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                span2.setSpan(new AbsoluteSizeSpan(12, true), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new SuperscriptSpan(), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            listDates.add(span2);
        }

        // Any exception while building the adapter is printed, and the field keeps its previous
        // adapter.
        try {
            ArrayAdapter<SpannableString> countriesAdapter = new ArrayAdapter<>(getContext(), R.layout.registration_spinner, listDates);
            actvDate.setAdapter(countriesAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four submit methods differ only in type, date and time. Monthly requests send
     * selectedDay as the date, daily requests send an empty date, and every request sends an empty
     * day. dismiss is requested before the listener receives the request.
     */
    private void submitMonthlyMorning() {
        MetalRateConfiguraionRequestModel reqRate = new MetalRateConfiguraionRequestModel();
        // The customer ID is read from PreferenceStore under the "Customer ID" key.
        reqRate.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        reqRate.setCountry(country);
        reqRate.setType("Monthly");
        reqRate.setDate(selectedDay);
        reqRate.setDay("");
        reqRate.setTime("Morning");
        this.dismiss();
        listener.showRateConfiguration(reqRate);
    }

    private void submitMonthlyEvening() {
        MetalRateConfiguraionRequestModel reqRate = new MetalRateConfiguraionRequestModel();
        reqRate.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        reqRate.setCountry(country);
        reqRate.setType("Monthly");
        reqRate.setDate(selectedDay);
         reqRate.setDay("");
        reqRate.setTime("Evening");
        this.dismiss();
        listener.showRateConfiguration(reqRate);
    }
    private void submitDailyMorning() {

        MetalRateConfiguraionRequestModel reqRate = new MetalRateConfiguraionRequestModel();
        reqRate.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        reqRate.setCountry(country);
        reqRate.setType("Daily");
         reqRate.setDate("");
         reqRate.setDay("");
        reqRate.setTime("Morning");
        this.dismiss();
        listener.showRateConfiguration(reqRate);
    }
    private void submitDailyEvening() {

        MetalRateConfiguraionRequestModel reqRate = new MetalRateConfiguraionRequestModel();
        reqRate.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        reqRate.setCountry(country);
        reqRate.setType("Daily");
         reqRate.setDate("");
         reqRate.setDay("");
        reqRate.setTime("Evening");
        this.dismiss();
        listener.showRateConfiguration(reqRate);
    }
}
