/*
 * Shows a full-screen, non-cancelable dialog where the user picks one weekday and then a morning
 * or evening slot for a weekly setting, and sends that choice to a presenter. onAttach keeps the
 * host activity, and onCreateDialog inflates and binds the layout, reads the arguments bundle,
 * wires the click handlers and calls selectDay to restore the saved day and time. selectDay is the
 * one place that resets every button and shows only the chosen day's two time buttons. The save
 * click validates the selection and calls submitWeeklyRate, which builds the request, dismisses
 * the dialog and hands the request to the presenter. The AccountCountryView callbacks clear the
 * loading state and show alerts, or do nothing.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import app.ui.callbacks.MetalRateConfigView;
import app.ui.callbacks.AccountCountryView;

import app.image.SafeClickListener;

import preferences.PreferenceStore;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.models.AdvancePurchaseCountryList;
import caltelin.qburst.com.caltelin.models.GetMetalRateConfigurationResponse;
import caltelin.qburst.com.caltelin.models.MetalRateConfiguraionRequestModel;
import caltelin.qburst.com.caltelin.models.ViewAccountResponseModel;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomAlert;
import caltelin.qburst.com.caltelin.widgets.CustomButton;

/**
 * A simple {@link Fragment} subclass.
 */
public class WeeklyNotificationUpdatePopUp extends BaseDialogFragment implements AccountCountryView {

    /**
     * Host activity, cast from the context in onAttach; a host that is not a BaseActivity throws
     * ClassCastException there. It is used to read the stored customer ID and to show alerts.
     */
    BaseActivity activity;
    private Context context;
    /**
     * Receives the built request on save and onRateSaved on back. It is only assigned by
     * setPresenter, so it must be set before either button is clicked.
     */
    private MetalRateConfigView presenter;
    @BindView(R.id.btn_back)
    CustomButton btnBack;
    @BindView(R.id.advance_progress_dialog)
    ProgressBar loader;

    /**
     * Each weekday has a day button plus a Mrg and an Eve button. The two time buttons stay hidden
     * until selectDay makes that day current.
     */
    @BindView(R.id.radioSunday)
    RadioButton rbSunday;
    @BindView(R.id.radioSundayMrg)
    RadioButton rbSundayMrg;
    @BindView(R.id.radioSundayEve)
    RadioButton rbSundayEve;
    @BindView(R.id.radioMonday)
    RadioButton rbMonday;
    @BindView(R.id.radioMondayMrg)
    RadioButton rbMondayMrg;
    @BindView(R.id.radioMondayEve)
    RadioButton rbMondayEve;
    @BindView(R.id.radioTuesday)
    RadioButton rbTuesday;
    @BindView(R.id.radioTuesdayMrg)
    RadioButton rbTuesdayMrg;
    @BindView(R.id.radioTuesdayEve)
    RadioButton rbTuesdayEve;
    @BindView(R.id.radioWednesday)
    RadioButton rbWednesday;
    @BindView(R.id.radioWednesdayMrg)
    RadioButton rbWednesdayMrg;
    @BindView(R.id.radioWednesdayEve)
    RadioButton rbWednesdayEve;
    @BindView(R.id.radioThursday)
    RadioButton rbThursday;
    @BindView(R.id.radioThursdayMrg)
    RadioButton rbThursdayMrg;
    @BindView(R.id.radioThursdayEve)
    RadioButton rbThursdayEve;
    @BindView(R.id.radioFriday)
    RadioButton rbFriday;
    @BindView(R.id.radioFridayMrg)
    RadioButton rbFridayMrg;
    @BindView(R.id.radioFridayEve)
    RadioButton rbFridayEve;
    @BindView(R.id.radioSaturday)
    RadioButton rbSaturday;
    @BindView(R.id.radioSaturdayMrg)
    RadioButton rbSaturdayMrg;
    @BindView(R.id.radioSaturdayEve)
    RadioButton rbSaturdayEve;
    @BindView(R.id.btn_save)
    CustomButton btnSave;
    /**
     * country, day and time come from the arguments bundle in onCreateDialog, defaulting to an
     * empty string. day and time hold the saved selection that selectDay compares against when it
     * preselects a time.
     */
    private String country;
    private boolean weekly;
    private String day;
    private String time;
    private String type;

    public WeeklyNotificationUpdatePopUp() {
        // Required empty public constructor
    }

    /**
     * Packs the chosen day and time, both taken from button text, with the stored customer ID and
     * the country argument into a "Weekly" configuration request.
     */
    private void submitWeeklyRate(String day, String time) {
        MetalRateConfiguraionRequestModel requestModel = new MetalRateConfiguraionRequestModel();
        requestModel.setUserId(PreferenceStore.getInstance(activity).getString("Customer ID"));
        requestModel.setCountry(country);
        requestModel.setConfigurationType("Weekly");
        // A weekly request carries an empty date, so only the day and time fields describe when it
        // applies.
        requestModel.setConfigurationDate("");
        requestModel.setConfigurationDay(day);
        requestModel.setConfigurationTime(time);

        // The dialog is dismissed first and the request is passed on afterwards, so the popup's
        // own loading state is never shown for this submission.
        dismiss();
        presenter.showRateConfiguration(requestModel);
    }

    /**
     * Shows a validation alert over the host activity. The dismiss listener is empty, so closing
     * the alert leaves the popup open with its selections unchanged.
     */
    private void showAlert(String title, String message) {
        MGDUtils.showAlertWithListener(activity, new CustomAlert.DismissListener() {
            @Override
            public void onDismiss() {

            }
        }, title, message);
    }

    /**
     * Applies one font to every radio button and installs the handlers for save, back, days and
     * times. It reads bound views and the context, so it must run after onAttach and after
     * ButterKnife.bind, which is why onCreateDialog calls it after binding.
     */
    private void setupListeners() {
        // Loads the font from the asset path given by the R.string.book resource once, and reuses
        // the same Typeface object for all twenty-one buttons.
        Typeface bookTypeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.book));
        rbSunday.setTypeface(bookTypeface);
        rbSundayMrg.setTypeface(bookTypeface);
        rbSundayEve.setTypeface(bookTypeface);
        rbSaturday.setTypeface(bookTypeface);
        rbSaturdayMrg.setTypeface(bookTypeface);
        rbSaturdayEve.setTypeface(bookTypeface);
        rbMonday.setTypeface(bookTypeface);
        rbMondayMrg.setTypeface(bookTypeface);
        rbMondayEve.setTypeface(bookTypeface);
        rbTuesday.setTypeface(bookTypeface);
        rbTuesdayMrg.setTypeface(bookTypeface);
        rbTuesdayEve.setTypeface(bookTypeface);
        rbWednesday.setTypeface(bookTypeface);
        rbWednesdayMrg.setTypeface(bookTypeface);
        rbWednesdayEve.setTypeface(bookTypeface);
        rbThursday.setTypeface(bookTypeface);
        rbThursdayMrg.setTypeface(bookTypeface);
        rbThursdayEve.setTypeface(bookTypeface);
        rbFriday.setTypeface(bookTypeface);
        rbFridayMrg.setTypeface(bookTypeface);
        rbFridayEve.setTypeface(bookTypeface);

        // Validates the selection and submits it. Days are tested Sunday through Saturday and the
        // first checked one wins. That day must also have its morning or evening button checked,
        // or a "Time is required!" alert is shown and nothing is sent.
        btnSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {


                // Example: if Monday and its evening button are checked, the Sunday test fails,
                // the Monday branch runs, and submitWeeklyRate receives the text of rbMonday and
                // rbMondayEve.
                if (rbSunday.isChecked()) {
                    if (rbSundayMrg.isChecked()) {
                        submitWeeklyRate(rbSunday.getText().toString(), rbSundayMrg.getText().toString());
                    } else if (rbSundayEve.isChecked()) {
                        submitWeeklyRate(rbSunday.getText().toString(), rbSundayEve.getText().toString());
                    } else {
                        showAlert("Error", "Time is required!");
                    }
                } else if (rbMonday.isChecked()) {
                    if (rbMondayMrg.isChecked()) {
                        submitWeeklyRate(rbMonday.getText().toString(), rbMondayMrg.getText().toString());
                    } else if (rbMondayEve.isChecked()) {
                        submitWeeklyRate(rbMonday.getText().toString(), rbMondayEve.getText().toString());
                    } else {
                        showAlert("Error", "Time is required!");
                    }
                } else if (rbTuesday.isChecked()) {
                    if (rbTuesdayMrg.isChecked()) {
                        submitWeeklyRate(rbTuesday.getText().toString(), rbTuesdayMrg.getText().toString());
                    } else if (rbTuesdayEve.isChecked()) {
                        submitWeeklyRate(rbTuesday.getText().toString(), rbTuesdayEve.getText().toString());
                    } else {
                        showAlert("Error", "Time is required!");
                    }
                } else if (rbWednesday.isChecked()) {
                    if (rbWednesdayMrg.isChecked()) {
                        submitWeeklyRate(rbWednesday.getText().toString(), rbWednesdayMrg.getText().toString());
                    } else if (rbWednesdayEve.isChecked()) {
                        submitWeeklyRate(rbWednesday.getText().toString(), rbWednesdayEve.getText().toString());
                    } else {
                        showAlert("Error", "Time is required!");
                    }
                } else if (rbThursday.isChecked()) {
                    if (rbThursdayMrg.isChecked()) {
                        submitWeeklyRate(rbThursday.getText().toString(), rbThursdayMrg.getText().toString());
                    } else if (rbThursdayEve.isChecked()) {
                        submitWeeklyRate(rbThursday.getText().toString(), rbThursdayEve.getText().toString());
                    } else {
                        showAlert("Error", "Time is required!");
                    }
                } else if (rbFriday.isChecked()) {
                    if (rbFridayMrg.isChecked()) {
                        submitWeeklyRate(rbFriday.getText().toString(), rbFridayMrg.getText().toString());
                    } else if (rbFridayEve.isChecked()) {
                        submitWeeklyRate(rbFriday.getText().toString(), rbFridayEve.getText().toString());
                    } else {
                        showAlert("Error", "Time is required!");
                    }
                } else if (rbSaturday.isChecked()) {
                    if (rbSaturdayMrg.isChecked()) {
                        submitWeeklyRate(rbSaturday.getText().toString(), rbSaturdayMrg.getText().toString());
                    } else if (rbSaturdayEve.isChecked()) {
                        submitWeeklyRate(rbSaturday.getText().toString(), rbSaturdayEve.getText().toString());
                    } else {
                        showAlert("Error", "Time is required!");
                    }
                } else {
                    // Reached when no day button is checked, for example when the day argument
                    // matched no weekday and the user has not tapped a day yet.
                    showAlert("Error", "Day is required!");
                }
            }
        });

        // Back reports to the presenter through onRateSaved and then closes without sending a
        // request, so any unsaved selection is discarded.
        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                presenter.onRateSaved();
                dismiss();
            }
        });

        // The seven day handlers all follow the same pattern: lock the tapped button briefly, then
        // rebuild the whole selection through selectDay using the button's own text.
        rbSunday.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // The button is made unclickable and posted back to clickable after 1000 ms, so a
                // second tap within that second does not re-run the handler.
                rbSunday.setClickable(false);
                rbSunday.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbSunday.setClickable(true);
                    }
                }, 1000);

                // Passing the button text means selection depends on the layout text spelling a
                // weekday name in any letter case. Text that matches no case in selectDay leaves
                // every button unchecked.
                selectDay(rbSunday.getText().toString());
            }
        });

        rbMonday.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbMonday.setClickable(false);
                rbMonday.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbMonday.setClickable(true);
                    }
                }, 1000);

                selectDay(rbMonday.getText().toString());
            }
        });

        rbTuesday.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbTuesday.setClickable(false);
                rbTuesday.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbTuesday.setClickable(true);
                    }
                }, 1000);

                selectDay(rbTuesday.getText().toString());
            }
        });

        rbWednesday.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbWednesday.setClickable(false);
                rbWednesday.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbWednesday.setClickable(true);
                    }
                }, 1000);

                selectDay(rbWednesday.getText().toString());
            }
        });

        rbThursday.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbThursday.setClickable(false);
                rbThursday.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbThursday.setClickable(true);
                    }
                }, 1000);

                selectDay(rbThursday.getText().toString());
            }
        });

        rbFriday.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbFriday.setClickable(false);
                rbFriday.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbFriday.setClickable(true);
                    }
                }, 1000);

                selectDay(rbFriday.getText().toString());
            }
        });

        rbSaturday.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbSaturday.setClickable(false);
                rbSaturday.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbSaturday.setClickable(true);
                    }
                }, 1000);

                selectDay(rbSaturday.getText().toString());
            }
        });

        // The fourteen time handlers share one pattern: lock the tapped button for 1000 ms, then
        // check it and uncheck its partner for the same day.
        rbSundayMrg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbSundayMrg.setClickable(false);
                rbSundayMrg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbSundayMrg.setClickable(true);
                    }
                }, 1000);

                // Setting both buttons explicitly keeps exactly one of the pair checked. Save
                // relies on that when it tests the morning button before the evening one.
                rbSundayMrg.setChecked(true);
                rbSundayEve.setChecked(false);
            }
        });

        rbSundayEve.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbSundayEve.setClickable(false);
                rbSundayEve.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbSundayEve.setClickable(true);
                    }
                }, 1000);

                rbSundayMrg.setChecked(false);
                rbSundayEve.setChecked(true);
            }
        });

        rbMondayMrg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbMondayMrg.setClickable(false);
                rbMondayMrg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbMondayMrg.setClickable(true);
                    }
                }, 1000);

                rbMondayMrg.setChecked(true);
                rbMondayEve.setChecked(false);
            }
        });

        rbMondayEve.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbMondayEve.setClickable(false);
                rbMondayEve.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbMondayEve.setClickable(true);
                    }
                }, 1000);

                rbMondayMrg.setChecked(false);
                rbMondayEve.setChecked(true);
            }
        });

        rbTuesdayMrg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbTuesdayMrg.setClickable(false);
                rbTuesdayMrg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbTuesdayMrg.setClickable(true);
                    }
                }, 1000);

                rbTuesdayMrg.setChecked(true);
                rbTuesdayEve.setChecked(false);
            }
        });

        rbTuesdayEve.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbTuesdayEve.setClickable(false);
                rbTuesdayEve.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbTuesdayEve.setClickable(true);
                    }
                }, 1000);

                rbTuesdayMrg.setChecked(false);
                rbTuesdayEve.setChecked(true);
            }
        });

        rbWednesdayMrg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbWednesdayMrg.setClickable(false);
                rbWednesdayMrg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbWednesdayMrg.setClickable(true);
                    }
                }, 1000);

                rbWednesdayMrg.setChecked(true);
                rbWednesdayEve.setChecked(false);
            }
        });

        rbWednesdayEve.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbWednesdayEve.setClickable(false);
                rbWednesdayEve.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbWednesdayEve.setClickable(true);
                    }
                }, 1000);

                rbWednesdayMrg.setChecked(false);
                rbWednesdayEve.setChecked(true);
            }
        });

        rbThursdayMrg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbThursdayMrg.setClickable(false);
                rbThursdayMrg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbThursdayMrg.setClickable(true);
                    }
                }, 1000);

                rbThursdayMrg.setChecked(true);
                rbThursdayEve.setChecked(false);
            }
        });

        rbThursdayEve.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbThursdayEve.setClickable(false);
                rbThursdayEve.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbThursdayEve.setClickable(true);
                    }
                }, 1000);

                rbThursdayMrg.setChecked(false);
                rbThursdayEve.setChecked(true);
            }
        });

        rbFridayMrg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbFridayMrg.setClickable(false);
                rbFridayMrg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbFridayMrg.setClickable(true);
                    }
                }, 1000);

                rbFridayMrg.setChecked(true);
                rbFridayEve.setChecked(false);
            }
        });

        rbFridayEve.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbFridayEve.setClickable(false);
                rbFridayEve.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbFridayEve.setClickable(true);
                    }
                }, 1000);

                rbFridayMrg.setChecked(false);
                rbFridayEve.setChecked(true);
            }
        });

        rbSaturdayMrg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbSaturdayMrg.setClickable(false);
                rbSaturdayMrg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbSaturdayMrg.setClickable(true);
                    }
                }, 1000);

                rbSaturdayMrg.setChecked(true);
                rbSaturdayEve.setChecked(false);
            }
        });

        rbSaturdayEve.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                rbSaturdayEve.setClickable(false);
                rbSaturdayEve.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rbSaturdayEve.setClickable(true);
                    }
                }, 1000);

                rbSaturdayMrg.setChecked(false);
                rbSaturdayEve.setChecked(true);
            }
        });
    }


    /**
     * Shows the progress bar and disables input while loading, or hides it and re-enables input.
     * Only back, save and the seven day buttons are toggled; the time buttons keep their current
     * enabled state in both branches.
     */
    public void setLoading(boolean isLoading) {
        int progressVisibility;
        if (isLoading) {
            progressVisibility = View.VISIBLE;
            btnBack.setEnabled(false);
            btnSave.setEnabled(false);
            rbMonday.setEnabled(false);
            rbTuesday.setEnabled(false);
            rbWednesday.setEnabled(false);
            rbThursday.setEnabled(false);
            rbFriday.setEnabled(false);
            rbSaturday.setEnabled(false);
            rbSunday.setEnabled(false);
        } else {
            progressVisibility = View.GONE;
            btnBack.setEnabled(true);
            btnSave.setEnabled(true);
            rbMonday.setEnabled(true);
            rbTuesday.setEnabled(true);
            rbWednesday.setEnabled(true);
            rbThursday.setEnabled(true);
            rbFriday.setEnabled(true);
            rbSaturday.setEnabled(true);
            rbSunday.setEnabled(true);
        }
        loader.setVisibility(progressVisibility);
    }

    /**
     * Country lists, account details, messages, metal rate config, warnings and info all arrive
     * through this interface, and this popup ignores each of them.
     */
    @Override
    public void showCountries(AdvancePurchaseCountryList advancePurchaseCountryList) {

    }

    /**
     * An account result ends loading and closes the popup.
     */
    @Override
    public void showAccount(ViewAccountResponseModel viewAccountResponseModel) {
        setLoading(false);
        dismiss();
    }

    @Override
    public void showAccountDetails(ViewAccountResponseModel accountResponseModel) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Ends loading and shows the message in a stored alert titled "ERROR" on the host activity.
     * The popup stays open so the user can retry.
     */
    @Override
    public void showError(String message) {
        setLoading(false);
        MGDUtils.showStoredAlert(this.activity, "ERROR", message);
    }

    @Override
    public void showMetalRateConfig(GetMetalRateConfigurationResponse response) {

    }

    @Override
    public void showWarning(String message) {

    }

    /**
     * Despite the name, besides ending loading this always shows the no-internet alert, so it is
     * meant for a failed connection rather than a normal finish.
     */
    @Override
    public void hideLoading() {
        setLoading(false);
        MGDUtils.showNoInternetAlert(context);
    }

    @Override
    public void showInfo(String message) {

    }

    /**
     * Keeps both the context and its BaseActivity cast for later use. This runs before
     * onCreateDialog, so setupListeners can rely on the context being set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog d = new Dialog(getActivity(), R.style.FragmentStyle);
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_weekly_notification_update_pop_up, null);
        d.setContentView(v);
        // Both the dialog and the fragment are made non-cancelable, so the back key and outside
        // taps do not close it; only the back button, a save or showAccount do.
        d.setCancelable(false);
        setCancelable(false);
        ButterKnife.bind(this, v);

        // The arguments bundle is required here; a fragment created without arguments fails on the
        // first getString call. Missing keys fall back to an empty string or false.
        Bundle bundle = this.getArguments();
        country = bundle.getString("country", "");
        weekly = bundle.getBoolean("isWeekly", false);
        day = bundle.getString("day", "");
        time = bundle.getString("time", "");
        type = bundle.getString("type", "");

        // Listeners are installed before selectDay restores the saved day. A day that matches no
        // weekday, such as the empty default, leaves nothing checked and every time button hidden.
        setupListeners();
        selectDay(day);
        // Lets the dialog window draw the status bar background so the color set on the next line
        // takes effect.
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        d.getWindow().setStatusBarColor(getResources().getColor(R.color.opacity_fragment_background));
        return d;
    }

    /**
     * Clears the fullscreen flag on the dialog window so the status bar stays visible, then keeps
     * the superclass's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The window size is set after super.onStart, when the dialog window exists and is shown; it
     * then fills the screen in both directions.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Must be called by whoever creates this popup, before the user can press save or back.
     */
    public void setPresenter(MetalRateConfigView presenter) {
        this.presenter = presenter;
    }

    /**
     * Resets the screen to exactly one selected day. It unchecks all twenty-one buttons and hides
     * all fourteen time buttons, then checks the matching day button and shows its pair. It
     * preselects a time only when that day is the saved day field.
     */
    void selectDay(String dayString) {
        rbSunday.setChecked(false);
        rbSundayMrg.setChecked(false);
        rbSundayEve.setChecked(false);
        rbMonday.setChecked(false);
        rbMondayMrg.setChecked(false);
        rbMondayEve.setChecked(false);
        rbTuesday.setChecked(false);
        rbTuesdayMrg.setChecked(false);
        rbTuesdayEve.setChecked(false);
        rbWednesday.setChecked(false);
        rbWednesdayMrg.setChecked(false);
        rbWednesdayEve.setChecked(false);
        rbThursday.setChecked(false);
        rbThursdayMrg.setChecked(false);
        rbThursdayEve.setChecked(false);
        rbFriday.setChecked(false);
        rbFridayMrg.setChecked(false);
        rbFridayEve.setChecked(false);
        rbSaturday.setChecked(false);
        rbSaturdayMrg.setChecked(false);
        rbSaturdayEve.setChecked(false);


        // Hiding every time button first guarantees that only the current day's pair is visible
        // afterward, whatever day was shown before.
        rbSundayMrg.setVisibility(View.GONE);
        rbSundayEve.setVisibility(View.GONE);
        rbMondayMrg.setVisibility(View.GONE);
        rbMondayEve.setVisibility(View.GONE);
        rbTuesdayMrg.setVisibility(View.GONE);
        rbTuesdayEve.setVisibility(View.GONE);
        rbWednesdayMrg.setVisibility(View.GONE);
        rbWednesdayEve.setVisibility(View.GONE);
        rbThursdayMrg.setVisibility(View.GONE);
        rbThursdayEve.setVisibility(View.GONE);
        rbFridayMrg.setVisibility(View.GONE);
        rbFridayEve.setVisibility(View.GONE);
        rbSaturdayMrg.setVisibility(View.GONE);
        rbSaturdayEve.setVisibility(View.GONE);

        // Matching is case-insensitive through toLowerCase. A string that is not one of the seven
        // lower-case names hits no case, so everything stays unchecked and hidden.
        switch (dayString.toLowerCase()) {
            case "sunday":
                rbSunday.setChecked(true);
                rbSundayMrg.setVisibility(View.VISIBLE);
                rbSundayEve.setVisibility(View.VISIBLE);

                // Example: the arguments give day "Monday" and time "Evening". Restoring Monday
                // checks rbMonday, shows its pair and checks the evening button. If the user later
                // taps Tuesday, the saved day is still "Monday", so Tuesday's pair appears with
                // neither button checked.
                if (day.equalsIgnoreCase("Sunday")) {
                    // The time test is exact and case-sensitive, unlike the day test. Any value
                    // other than "Morning", including an empty string, preselects the evening
                    // button when the day matches.
                    if (time.equals("Morning")) {
                        rbSundayMrg.setChecked(true);
                    } else {
                        rbSundayEve.setChecked(true);
                    }
                }

                break;
            case "monday":
                rbMonday.setChecked(true);
                rbMondayMrg.setVisibility(View.VISIBLE);
                rbMondayEve.setVisibility(View.VISIBLE);

                if (day.equalsIgnoreCase("Monday")) {
                    if (time.equals("Morning")) {
                        rbMondayMrg.setChecked(true);
                    } else {
                        rbMondayEve.setChecked(true);
                    }
                }

                break;
            case "tuesday":
                rbTuesday.setChecked(true);
                rbTuesdayMrg.setVisibility(View.VISIBLE);
                rbTuesdayEve.setVisibility(View.VISIBLE);

                if (day.equalsIgnoreCase("Tuesday")) {
                    if (time.equals("Morning")) {
                        rbTuesdayMrg.setChecked(true);
                    } else {
                        rbTuesdayEve.setChecked(true);
                    }
                }

                break;
            case "wednesday":
                rbWednesday.setChecked(true);
                rbWednesdayMrg.setVisibility(View.VISIBLE);
                rbWednesdayEve.setVisibility(View.VISIBLE);

                if (day.equalsIgnoreCase("Wednesday")) {
                    if (time.equals("Morning")) {
                        rbWednesdayMrg.setChecked(true);
                    } else {
                        rbWednesdayEve.setChecked(true);
                    }
                }

                break;
            case "thursday":
                rbThursday.setChecked(true);
                rbThursdayMrg.setVisibility(View.VISIBLE);
                rbThursdayEve.setVisibility(View.VISIBLE);

                if (day.equalsIgnoreCase("Thursday")) {
                    if (time.equals("Morning")) {
                        rbThursdayMrg.setChecked(true);
                    } else {
                        rbThursdayEve.setChecked(true);
                    }
                }

                break;
            case "friday":
                rbFriday.setChecked(true);
                rbFridayMrg.setVisibility(View.VISIBLE);
                rbFridayEve.setVisibility(View.VISIBLE);

                if (day.equalsIgnoreCase("Friday")) {
                    if (time.equals("Morning")) {
                        rbFridayMrg.setChecked(true);
                    } else {
                        rbFridayEve.setChecked(true);
                    }
                }

                break;
            case "saturday":
                rbSaturday.setChecked(true);
                rbSaturdayMrg.setVisibility(View.VISIBLE);
                rbSaturdayEve.setVisibility(View.VISIBLE);

                if (day.equalsIgnoreCase("Saturday")) {
                    if (time.equals("Morning")) {
                        rbSaturdayMrg.setChecked(true);
                    } else {
                        rbSaturdayEve.setChecked(true);
                    }
                }

                break;
        }

    }
}
