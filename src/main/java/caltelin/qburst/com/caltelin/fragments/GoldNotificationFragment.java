/*
 * Lets a customer view, set, change and delete a gold rate notification schedule for one country,
 * with a daily, weekly or monthly frequency. When the view is created it asks a MetalRatePresenter
 * for the notification country list. Only after that list arrives does it request the customer's
 * saved configuration, because rendering a configuration looks up country names in that list.
 * Results come back through the view callback methods, which switch the screen between a read-only
 * view mode, an edit mode and an empty state. currentConfig holds what is on screen and being
 * edited, savedConfig the last state the server confirmed, and edit mode is recorded both in a
 * field and as a string flag in PreferenceStore.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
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
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.presenter.MetalRatePresenter;

import app.ui.callbacks.AccountCountryView;
import app.ui.callbacks.MetalRateConfigView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.GetMetalRateConfigurationResponse;
import caltelin.qburst.com.caltelin.models.MetalRateConfiguraionRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomDialog;
import caltelin.qburst.com.caltelin.widgets.FontTextViewWrap;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Serves as the presenter's view for both country and configuration results, and as the listener
 * for the delete confirmation and the frequency pop-ups; onAttach requires the host to be a
 * BaseActivity.
 */
public class GoldNotificationFragment extends Fragment implements AccountCountryView, MetalRateConfigView, CustomDialog.DialogListener {

    @BindView(R.id.metalConfigureToolBarLayout)
    MGDToolBarLayout toolbar;

    @BindView(R.id.tv_country)
    CustomACTextView tvCountry;

    @BindView(R.id.btn_save)
    CustomButton btnSave;

    @BindView(R.id.btn_close)
    ImageView btnClose;

    @BindView(R.id.country_notification_text)
    FontTextViewWrap countryNotificationText;

    @BindView(R.id.countryNotificationTime)
    FontTextViewWrap countryNotificationTime;

    @BindView(R.id.rd_daily)
    RadioButton rdDaily;

    @BindView(R.id.rdWeekly)
    RadioButton rdWeekly;

    @BindView(R.id.rdMonthly)
    RadioButton rdMonthly;

    @BindView(R.id.btn_edit)
    ImageView btnEdit;

    @BindView(R.id.btn_cancel)
    CustomButton btnCancel;

    @BindView(R.id.countryLayout)
    TextInputLayout countryLayout;

    @BindView(R.id.saveLayout)
    LinearLayoutCompat saveLayout;

    @BindView(R.id.countryNotificationTimeTemp)
    FontTextViewWrap countryNotificationTimeTemp;
    @BindView(R.id.selectionLayout)
    ConstraintLayout selectionLayout;

    /**
     * Elapsed-realtime millisecond stamp of the last no-internet alert, which hideLoading uses to
     * throttle repeats.
     */
    private long lastRefreshTime;
    private View rootView;
    private BaseActivity activity;
    private AdvancePurchaseCountryList countryList;
    /**
     * Code of the country currently chosen; it is sent with each save and passed to the pop-ups.
     */
    private String countryCode;
    /**
     * Lowercased frequency of the configuration last rendered (daily, weekly or monthly), or null
     * when none has been rendered or after a delete.
     */
    private String notificationType;
    /**
     * Configuration shown and edited on screen; pop-up results replace it, and country selection
     * writes into it.
     */
    private MetalRateConfiguraionRequestModel currentConfig;
    /**
     * Last configuration the server confirmed, restored when an edit is cancelled.
     */
    private MetalRateConfiguraionRequestModel savedConfig;
    /**
     * Country code of savedConfig kept apart, because a country pick writes into currentConfig,
     * which can be the same object as savedConfig after showAccount assigns one to the other.
     */
    private String savedCountryCode;
    /**
     * Display name of the last country matched in applyConfiguration; it keeps its old value when
     * no code matches.
     */
    private String countryName;

    @BindView(R.id.metalListLayout)
    CardView metalListLayout;

    @BindView(R.id.dailyLayout)
    ConstraintLayout dailyLayout;

    @BindView(R.id.weeklyLayout)
    ConstraintLayout weeklyLayout;

    @BindView(R.id.monthlyLayout)
    ConstraintLayout monthlyLayout;

    /**
     * True from pressing edit until a save succeeds or the edit is cancelled; it decides whether
     * cancel and toolbar navigation revert the edit or leave the screen.
     */
    private Boolean editing = false;

    public GoldNotificationFragment() {
        // Starting at zero lets the first hideLoading call show its alert as long as more than
        // 2000 ms have elapsed since boot.
        lastRefreshTime = 0;
    }

    /**
     * Wires every control once per created view. The pop-up instances are created here and reused
     * on each click, with fresh arguments set before every show, so each opening sees the latest
     * currentConfig.
     */
    private void setupListeners() {

        // The keyboard service is fetched once and handed to onCountryTouch, which hides the
        // keyboard whenever the country field is touched.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // This instance serves the daily radio; a separate instance of the same pop-up class
        // serves the monthly radio below.
        MonthlyNotificationUpdatePopUp dialogFragment = new MonthlyNotificationUpdatePopUp();
        dialogFragment.setListener(this);

        // Registered against the view lifecycle owner, so the callback is dropped together with
        // the view. Back leaves the screen at once, clearing both preference flags and unlocking
        // the drawer, and skips the revert step that cancel and toolbar navigation take while
        // editing.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                editing = false;
                PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration",
                        "false");
                PreferenceStore.getInstance(activity).putString("notification configuration requested",
                        "false");
                activity.unlockDrawer();
                getFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // The three radio handlers share one pattern; the daily one marks its arguments with
        // isDaily true for the pop-up created above.
        rdDaily.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Clickability is switched off for 1000 ms so rapid taps cannot open the pop-up
                // twice.
                rdDaily.setClickable(false);
                rdDaily.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rdDaily.setClickable(true);
                    }
                }, 1000);
                tvCountry.clearFocus();
                // A click toggles the radio on its own; this resets it to match notificationType,
                // so the check only changes when a pop-up result is applied through
                // showRateConfiguration.
                if (notificationType != null && notificationType.equalsIgnoreCase("daily")) {
                    rdDaily.setChecked(true);
                } else {
                    rdDaily.setChecked(false);
                }
                // Keeps the window from resizing for the keyboard while the pop-up is open.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                Bundle bundle = new Bundle();
                bundle.putString("country", countryCode);
                // Time and type are prefilled only when both exist, so a partial configuration
                // opens the pop-up with just the country.
                if (currentConfig != null && currentConfig.getConfigurationTime() != null) {
                    if (currentConfig.getConfigurationType() != null) {
                        bundle.putString("time", currentConfig.getConfigurationTime());
                        bundle.putString("type", currentConfig.getConfigurationType());
                    }
                }
                bundle.putBoolean("isDaily", true);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getActivity().getFragmentManager(), "");
            }
        });

        // The weekly pop-up receives this fragment through setPresenter rather than setListener.
        WeeklyNotificationUpdatePopUp popUp = new WeeklyNotificationUpdatePopUp();
        popUp.setPresenter(this);

        rdWeekly.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                rdWeekly.setClickable(false);
                rdWeekly.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rdWeekly.setClickable(true);
                    }
                }, 1000);
                tvCountry.clearFocus();
                if (notificationType != null && notificationType.equalsIgnoreCase("weekly")) {
                    rdWeekly.setChecked(true);
                } else {
                    rdWeekly.setChecked(false);
                }
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                Bundle bundle = new Bundle();
                bundle.putString("country", countryCode);
                bundle.putBoolean("isWeekly", true);
                // Here day and time decide whether the prefill happens; type is copied even when
                // it is null.
                if (currentConfig != null && currentConfig.getConfigurationTime() != null) {
                    if (currentConfig.getConfigurationDay() != null) {
                        bundle.putString("day", currentConfig.getConfigurationDay());
                        bundle.putString("time", currentConfig.getConfigurationTime());
                        bundle.putString("type", currentConfig.getConfigurationType());
                    }
                }
                popUp.setArguments(bundle);
                popUp.show(getActivity().getFragmentManager(), "");
            }
        });

        MonthlyNotificationUpdatePopUp monthlyNotificationUpdatePopUp = new MonthlyNotificationUpdatePopUp();
        monthlyNotificationUpdatePopUp.setListener(this);

        rdMonthly.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                rdMonthly.setClickable(false);
                rdMonthly.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rdMonthly.setClickable(true);
                    }
                }, 1000);
                tvCountry.clearFocus();
                if (notificationType != null && notificationType.equalsIgnoreCase("monthly")) {
                    rdMonthly.setChecked(true);
                } else {
                    rdMonthly.setChecked(false);
                }
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                Bundle bundle = new Bundle();
                bundle.putString("country", countryCode);
                if (currentConfig != null && currentConfig.getConfigurationTime() != null) {
                    // Monthly prefill needs time, date and type all present.
                    if (currentConfig.getConfigurationDate() != null && currentConfig.getConfigurationType() != null) {
                        bundle.putString("time", currentConfig.getConfigurationTime());
                        bundle.putString("date", currentConfig.getConfigurationDate());
                        bundle.putString("type", currentConfig.getConfigurationType());
                    }
                }
                monthlyNotificationUpdatePopUp.setArguments(bundle);
                monthlyNotificationUpdatePopUp.show(getActivity().getFragmentManager(), "");
            }
        });


        // Touches go through onCountryTouch, which consumes them, so the field works as a picker
        // rather than a text input.
        tvCountry.setOnTouchListener(((view, motionEvent) -> onCountryTouch(inputManager, view, motionEvent)));


        tvCountry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                tvCountry.setHintTextColor(getResources().getColor(R.color.input_hint));
            }
        });

        // Picking an item resolves the country code from the displayed name; see
        // onCountrySelected.
        tvCountry.setOnItemClickListener(this::onCountrySelected);

        // Enters edit mode from view mode: shows save and cancel, un-fades and enables the
        // frequency rows, and redraws savedConfig with the edit controls.
        btnEdit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                editing = true;
                PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration",
                        "true");
                saveLayout.setVisibility(View.VISIBLE);
                dailyLayout.setAlpha(1F);
                weeklyLayout.setAlpha(1F);
                monthlyLayout.setAlpha(1F);

                rdDaily.setEnabled(true);
                rdMonthly.setEnabled(true);
                rdWeekly.setEnabled(true);
                applyConfiguration(savedConfig, false);
            }
        });

        // Delete asks for confirmation first; the alert calls back onDialogOk or onDialogCancel on
        // this fragment, and only onDialogOk sends a request.
        btnClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("alertTitle", "Settings");
                bundle.putString("alertText", "The Gold Rate notification configuration will be deleted, please confirm to proceed");
                bundle.putBoolean("Is cancelable", false);
                MGDUtils.showCustomAlert(activity, GoldNotificationFragment.this, bundle);
            }
        });

        // Stamps the stored customer ID and the selected country onto currentConfig before sending
        // it; a success flag then reaches showAccount.
        btnSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                activity.showProgress5();
                MetalRatePresenter presenter = new MetalRatePresenter(activity,
                        GoldNotificationFragment.this);
                currentConfig.setUserId(PreferenceStore.getInstance(activity).getString("Customer ID"));
                currentConfig.setCountry(countryCode);
                presenter.loadAccount(currentConfig);
            }
        });

        // While editing, cancel discards the edit: savedCountryCode is written back first, because
        // a country pick may have changed the shared object, and then savedConfig is redrawn in
        // view mode. Outside editing, cancel leaves the screen and unlocks the drawer.
        btnCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (editing) {
                    editing = false;
                    PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration",
                            "false");
                    savedConfig.setCountry(savedCountryCode);
                    currentConfig = savedConfig;
                    applyConfiguration(currentConfig, true);
                } else {
                    PreferenceStore.getInstance(activity).putString("notification configuration requested",
                            "false");
                    activity.unlockDrawer();
                    getFragmentManager().popBackStack();
                }
            }
        });
    }

    private void initNotificationData() {
        loadNotificationConfig();
    }

    /**
     * Always returns true to consume the event. It focuses the field and hides the keyboard on
     * every event, but opens the list only on ACTION_UP, so one tap opens it once.
     */
    private boolean onCountryTouch(InputMethodManager inputManager, View view, MotionEvent motionEvent) {
        tvCountry.requestFocus();
        inputManager.hideSoftInputFromWindow(tvCountry.getWindowToken(), 0);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showCountryDropDown(tvCountry);
        }
        return true;
    }

    /**
     * Finds the chosen text among the country names, ignoring case, and takes the matching code.
     * The configuration is rewritten and redrawn in edit mode only when one is on screen. The
     * frequency rows are enabled either way, which is what lets a first-time user start choosing
     * after picking a country.
     */
    private void onCountrySelected(AdapterView<?> adapterView, View view, int i, long l) {
        tvCountry.setHintTextColor(getResources().getColor(R.color.input_hint));
        tvCountry.clearFocus();
        for (int j = 0; j < countryList.getCountries().size(); j++) {
            if (tvCountry.getText().toString().equalsIgnoreCase(countryList.getCountries().get(j).getCountryName())) {
                countryCode = countryList.getCountries().get(j).getCountryCode();
                if (currentConfig != null && metalListLayout.getVisibility() == View.VISIBLE) {
                    currentConfig.setCountry(countryCode);
                    applyConfiguration(currentConfig, false);
                }
            }
        }
        dailyLayout.setAlpha(1F);
        weeklyLayout.setAlpha(1F);
        monthlyLayout.setAlpha(1F);
        rdDaily.setEnabled(true);
        rdMonthly.setEnabled(true);
        rdWeekly.setEnabled(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    private void clearCountryError() {
        tvCountry.setError(null);
    }

    /**
     * First loading step: shows progress and requests the countries available for notifications; a
     * callback hides the progress later.
     */
    private void loadNotificationConfig() {
        activity.showProgress5();
        MetalRatePresenter presenter = new MetalRatePresenter(activity, this);
        presenter.loadAdvancePurchaseCountries("NOTIFICATION");
    }

    /**
     * Second loading step, reached from showCountries: requests the saved configuration for the
     * stored customer ID.
     */
    private void requestCustomerAccount() {
        activity.showProgress5();
        MetalRatePresenter presenter = new MetalRatePresenter(activity, this);
        String customerId = PreferenceStore.getInstance(activity).getString("Customer ID");
        presenter.loadMetalRateConfiguration(customerId);
    }

    /**
     * The dropdown opens after a 100 ms delay, posted on a Handler bound to the calling thread.
     */
    private void showCountryDropDown(CustomACTextView customACTextView) {
        clearCountryError();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customACTextView.showDropDown();
            }
        }, 100);
    }

    /**
     * Builds the adapter from the country names in list order; an empty country list gives an
     * empty dropdown.
     */
    private void setCountryAdapter(CustomACTextView tvCountry, AdvancePurchaseCountryList data) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < data.getCountries().size(); i++) {
            stringList.add(i, data.getCountries().get(i).getCountryName());
        }
        tvCountry.setAdapter(new ArrayAdapter<String>(activity, R.layout.registration_spinner, stringList));
    }

    /**
     * Renders a configuration. val true gives view mode, with edit and delete shown and the form
     * hidden; false gives edit mode, with save and selection shown and edit and delete hidden.
     * countryList must already be loaded, because the country code is mapped to a display name
     * through it.
     */
    private void applyConfiguration(MetalRateConfiguraionRequestModel data, boolean val) {

        tvCountry.setPadding(0, 10, 0, 0);
        if (val) {
            btnEdit.setVisibility(View.VISIBLE);
            countryNotificationTimeTemp.setVisibility(View.VISIBLE);
            countryNotificationTime.setVisibility(View.GONE);
            btnClose.setVisibility(View.VISIBLE);
            saveLayout.setVisibility(View.GONE);
            selectionLayout.setVisibility(View.GONE);
        } else {
            tvCountry.setHintTextColor(getResources().getColor(R.color.white));
            btnEdit.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
            countryNotificationTimeTemp.setVisibility(View.GONE);
            countryNotificationTime.setVisibility(View.VISIBLE);
            saveLayout.setVisibility(View.VISIBLE);
            selectionLayout.setVisibility(View.VISIBLE);
        }
        // The summary card is shown in both modes; only showMetalRateConfig and showAccountDetails
        // hide it.
        metalListLayout.setVisibility(View.VISIBLE);
        if (data.getCountry() != null) {
            countryCode = data.getCountry();
            // The adapter is set again on every pass of this loop, so after the text is set the
            // dropdown still offers the full country list.
            for (int j = 0; j < countryList.getCountries().size(); j++) {
                if (countryList.getCountries().get(j).getCountryCode().equalsIgnoreCase(countryCode)) {
                    countryName = countryList.getCountries().get(j).getCountryName();
                    tvCountry.setText(countryName);
                }
                setCountryAdapter(tvCountry, countryList);
            }
        }


        // The type is compared lowercased, so DAILY and Daily both match; an unrecognised type
        // leaves the radios and texts as they were.
        if (data.getConfigurationType() != null) {
            switch (data.getConfigurationType().toLowerCase()) {
                case "daily":
                    notificationType = data.getConfigurationType().toLowerCase();
                    rdDaily.setChecked(true);
                    rdWeekly.setChecked(false);
                    rdMonthly.setChecked(false);
                    if (countryName != null) {
                        countryNotificationText.setText("For " + countryName + " you will receive " +
                                "Gold Rate Notification");
                    }
                    countryNotificationTime.setText("Daily, " + data.getConfigurationTime());
                    countryNotificationTimeTemp.setText("Daily, " + data.getConfigurationTime());
                    break;
                case "weekly":
                    notificationType = data.getConfigurationType().toLowerCase();
                    rdDaily.setChecked(false);
                    rdWeekly.setChecked(true);
                    rdMonthly.setChecked(false);
                    if (countryName != null) {
                        countryNotificationText.setText("For " + countryName + " you will receive " +
                                "weekly Gold Rate Notification on");
                    }
                    // The weekly text is the day followed by the time, for example Monday of every
                    // week, 10:00.
                    countryNotificationTime.setText(data.getConfigurationDay() + " of every week, " + data.getConfigurationTime());
                    countryNotificationTimeTemp.setText(data.getConfigurationDay() + " of every week, " + data.getConfigurationTime());
                    break;
                case "monthly":
                    notificationType = data.getConfigurationType().toLowerCase();
                    rdDaily.setChecked(false);
                    rdWeekly.setChecked(false);
                    rdMonthly.setChecked(true);
                    if (countryName != null) {
                        countryNotificationText.setText("For " + countryName + " you will receive " +
                                "monthly Gold Rate Notification on");
                    }
                    if (data.getConfigurationDate() != null && !data.getConfigurationDate().isEmpty()) {
                        String dateAppend = "th";
                        // Only the exact strings "1", "21", "31", "2", "22", "3" and "23" get st, nd
                        // or rd. Every other value falls to "th", so "11", "12" and "13" read 11th,
                        // 12th and 13th.
                        if (data.getConfigurationDate().equals("1") || data.getConfigurationDate().equals("21") || data.getConfigurationDate().equals("31")) {
                            dateAppend = "st";
                        } else if (data.getConfigurationDate().equals("2") || data.getConfigurationDate().equals("22")) {
                            dateAppend = "nd";
                        } else if (data.getConfigurationDate().equals("3") || data.getConfigurationDate().equals("23")) {
                            dateAppend = "rd";
                        } else {
                            dateAppend = "th";
                        }
                        // For date 2 and time 9:00 this reads 2nd of every month, 9:00.
                        String timeTemp = data.getConfigurationDate() + dateAppend + " of every month, " + data.getConfigurationTime();

                        SpannableString spanString = new SpannableString(timeTemp);
                        // Spans raise the suffix. For date 21, in 21st of every month, a 12 dp
                        // size covers indices 2 to 5 (st and the space) and superscript covers 2
                        // to 4 (st). For date 1, both spans cover indices 1 to 3 (st).
                        if (data.getConfigurationDate() != null && data.getConfigurationDate().length() > 1) {
                            spanString.setSpan(new AbsoluteSizeSpan(12, true), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
                            spanString.setSpan(new SuperscriptSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spanString.setSpan(new AbsoluteSizeSpan(12, true), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // set size
                            spanString.setSpan(new SuperscriptSpan(), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        countryNotificationTime.setText(spanString);
                        countryNotificationTimeTemp.setText(spanString);
                    }
                    break;
            }
        }
    }

    /**
     * Dismissing the delete confirmation needs no action; the configuration stays as shown.
     */
    @Override
    public void onDialogCancel() {

    }

    /**
     * The country list is stored before the configuration request, so applyConfiguration can
     * resolve names when that result arrives.
     */
    @Override
    public void showCountries(AdvancePurchaseCountryList advancePurchaseCountryList) {
        countryList = advancePurchaseCountryList;
        setCountryAdapter(tvCountry, advancePurchaseCountryList);
        requestCustomerAccount();
    }

    /**
     * Success is the string true, compared without case. On success the edited configuration
     * becomes the saved one and is redrawn in view mode; otherwise the server's error message is
     * shown in an alert.
     */
    @Override
    public void showAccount(ViewAccountResponseModel viewAccountResponseModel) {
        if (viewAccountResponseModel.getSuccess().equalsIgnoreCase("true")) {
            activity.hideProgress();

            editing = false;
            PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration",
                    "false");
            // The country code is read before the assignment below, so later country picks cannot
            // change savedCountryCode.
            savedCountryCode = currentConfig.getCountry();

            savedConfig = currentConfig;
            applyConfiguration(savedConfig, true);
        } else {
            activity.hideProgress();
            MGDUtils.showStoredAlert(activity, getString(R.string.settings),
                    viewAccountResponseModel.getErrorMessage());
        }
    }

    /**
     * Syncs the radios to notificationType. Null clears all three; daily and weekly fall through
     * to clear monthly; monthly checks monthly and returns early; any other value returns without
     * touching the radios.
     */
    @Override
    public void onRateSaved() {
        if (notificationType == null) {
            rdDaily.setChecked(false);
            rdWeekly.setChecked(false);
        } else if (notificationType.equalsIgnoreCase("daily")) {
            rdDaily.setChecked(true);
            rdWeekly.setChecked(false);
        } else if (notificationType.equalsIgnoreCase("weekly")) {
            rdDaily.setChecked(false);
            rdWeekly.setChecked(true);
        } else {
            if (notificationType.equalsIgnoreCase("monthly")) {
                rdDaily.setChecked(false);
                rdWeekly.setChecked(false);
                rdMonthly.setChecked(true);
            }
            return;
        }

        rdMonthly.setChecked(false);
    }

    /**
     * After a successful delete all configuration state is dropped, and the screen returns to the
     * empty state with a blank country and faded, disabled frequency rows. On failure only the
     * error is shown.
     */
    @Override
    public void showAccountDetails(ViewAccountResponseModel viewAccountResponseModel) {
        if (viewAccountResponseModel.getSuccess().equalsIgnoreCase("true")) {
            editing = false;
            PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration",
                    "false");
            savedConfig = null;
            notificationType = null;
            savedCountryCode = null;
            currentConfig = null;
            activity.hideProgress();
            metalListLayout.setVisibility(View.GONE);
            saveLayout.setVisibility(View.GONE);
            selectionLayout.setVisibility(View.VISIBLE);
            tvCountry.setText("");
            dailyLayout.setAlpha(0.5F);
            weeklyLayout.setAlpha(0.5F);
            monthlyLayout.setAlpha(0.5F);
            rdDaily.setChecked(false);
            rdMonthly.setChecked(false);
            rdWeekly.setChecked(false);
            rdDaily.setEnabled(false);
            rdWeekly.setEnabled(false);
            rdMonthly.setEnabled(false);
        } else {
            activity.hideProgress();
            MGDUtils.showStoredAlert(activity, getString(R.string.settings),
                    viewAccountResponseModel.getErrorMessage());
        }
    }

    /**
     * showMessage, showError, showWarning and showInfo all hide the progress and show their text
     * in the same settings alert.
     */
    @Override
    public void showMessage(String s) {
        activity.hideProgress();
        MGDUtils.showStoredAlert(activity, getString(R.string.settings),
                s);
    }

    @Override
    public void showError(String s) {
        activity.hideProgress();
        MGDUtils.showStoredAlert(activity, getString(R.string.settings),
                s);
    }

    /**
     * Runs after the delete confirmation and sends currentConfig with the customer ID through
     * loadMetalRates, so the request carries the country and schedule last on screen.
     */
    @Override
    public void onDialogOk() {
        activity.showProgress5();
        MetalRatePresenter presenter = new MetalRatePresenter(activity, this);
        currentConfig.setUserId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        presenter.loadMetalRates(currentConfig);
    }

    /**
     * A configuration counts as present only when it has both a country and a type; it then
     * becomes the saved snapshot and is shown in view mode. Otherwise the empty state appears,
     * with rows faded to 0.5 and radios disabled until a country is picked.
     */
    @Override
    public void showMetalRateConfig(GetMetalRateConfigurationResponse metalRateConfiguration) {
        if (metalRateConfiguration.getSuccess().equalsIgnoreCase("true")) {
            currentConfig = metalRateConfiguration.getData();
            activity.hideProgress();
            if (currentConfig != null && currentConfig.getCountry() != null && currentConfig.getConfigurationType() != null) {
                savedCountryCode = metalRateConfiguration.getData().getCountry();
                savedConfig = metalRateConfiguration.getData();
                applyConfiguration(currentConfig, true);
            } else {
                metalListLayout.setVisibility(View.GONE);
                saveLayout.setVisibility(View.GONE);
                selectionLayout.setVisibility(View.VISIBLE);
                dailyLayout.setAlpha(0.5F);
                weeklyLayout.setAlpha(0.5F);
                monthlyLayout.setAlpha(0.5F);
                rdDaily.setEnabled(false);
                rdWeekly.setEnabled(false);
                rdMonthly.setEnabled(false);
            }

        } else {
            activity.hideProgress();
            MGDUtils.showStoredAlert(activity, getString(R.string.settings),
                    metalRateConfiguration.getErrorMessage());
        }
    }

    /**
     * Receives the schedule a pop-up produced, adopts it as currentConfig and redraws in edit
     * mode; nothing is sent until save is pressed.
     */
    @Override
    public void showRateConfiguration(MetalRateConfiguraionRequestModel config) {
        currentConfig = config;
        saveLayout.setVisibility(View.VISIBLE);
        applyConfiguration(config, false);
    }

    @Override
    public void showWarning(String s) {
        activity.hideProgress();
        MGDUtils.showStoredAlert(activity, getString(R.string.settings),
                s);
    }

    /**
     * Throttles the no-internet alert to one per 2000 ms. Example: an alert at 10000 ms sets the
     * stamp; a call at 11500 ms sees 1500 < 2000 and returns, leaving the progress shown; a call
     * at 12500 ms alerts again.
     */
    @Override
    public void hideLoading() {
        long currentTime = SystemClock.elapsedRealtime();
        if ((currentTime - lastRefreshTime) < 2000) {
            return;
        }
        lastRefreshTime = SystemClock.elapsedRealtime();
        activity.hideProgress();
        MGDUtils.showNoInternetAlert(activity);
    }

    @Override
    public void showInfo(String s) {
        activity.hideProgress();
        MGDUtils.showStoredAlert(activity, getString(R.string.settings),
                s);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The progress, drawer and toolbar helpers used throughout come from this BaseActivity
        // reference.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before the toolbar and listeners use them, and loading
        // starts last, so callbacks find the listeners in place.
        rootView = inflater.inflate(R.layout.fragment_gold_notification, container, false);
        ButterKnife.bind(this, rootView);
        setupToolbar();
        setupListeners();
        initNotificationData();
        MetalRatePresenter presenter = new MetalRatePresenter(activity, this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the activity's toolbar with this screen's own and locks the navigation drawer;
     * back, cancel and navigation unlock it again when leaving.
     */
    public void setupToolbar() {
        activity.hideToolbar();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarTextStart(getString(R.string.gold_rate_notification));
        toolbar.hideNotificationCount();
        activity.lockDrawer();
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Behaves like the cancel button: it reverts the edit while editing and otherwise
               // leaves the screen.
               if (editing) {
                    editing = false;
                    PreferenceStore.getInstance(activity).putString("Is Edit Notification Configuration",
                            "false");
                    savedConfig.setCountry(savedCountryCode);
                    currentConfig = savedConfig;
                    applyConfiguration(currentConfig, true);
                } else {
                    PreferenceStore.getInstance(activity).putString("notification configuration requested",
                            "false");
                    activity.unlockDrawer();
                    getFragmentManager().popBackStack();
                }
            }
        });
    }
}
