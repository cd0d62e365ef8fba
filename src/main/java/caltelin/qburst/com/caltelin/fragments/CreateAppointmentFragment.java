/*
 * Runs a form for booking one of three kinds of appointment: product delivery, weight collection
 * or meeting. Each kind has its own layout, and a radio button picks which one is shown. After the
 * view is created, a chain of presenter requests fills the dropdowns in order: locations, then
 * appointment types, then meeting types, with each success callback starting the next request.
 * Picking a date, or a location once a date is set, requests time slots, and one response fills
 * all three slot dropdowns. The Next/Submit button validates the visible form and builds a
 * CreateAppointmentRequestModel. For product delivery that model goes to
 * CreateAppoinmentOneFragment; for the other two it goes to the presenter, and
 * onAppointmentCreated later shows a result popup. The listeners share state through a few fields:
 * one click timestamp, one selected location id and one selected date.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.presenter.ApiRequestPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.ui.callbacks.ReloadView;
import app.ui.callbacks.AppointmentView;

import preferences.PreferenceStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.models.AgentDetail;
import caltelin.qburst.com.caltelin.models.AppoinmentLocationList;
import caltelin.qburst.com.caltelin.models.AppoinmentLocationResponse;
import caltelin.qburst.com.caltelin.models.AppoinmentType;
import caltelin.qburst.com.caltelin.models.AppoinmentTypeResponse;
import caltelin.qburst.com.caltelin.models.CreateAppointmentRequestModel;
import caltelin.qburst.com.caltelin.models.CreateAppointmentResponseModel;
import caltelin.qburst.com.caltelin.models.MeetingTypeList;
import caltelin.qburst.com.caltelin.models.MeetingTypeResponse;
import caltelin.qburst.com.caltelin.models.TimeSlot;
import caltelin.qburst.com.caltelin.models.TimeSlotsResponse;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomACTextView;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.FontTextView;
import caltelin.qburst.com.caltelin.widgets.MGDToolBarLayout;

/**
 * Serves as the presenter's view (the AppointmentView callbacks), as the listener for the shared
 * date picker, and as the ReloadView handed to CreateAppoinmentOneFragment through setCallback.
 */
public class CreateAppointmentFragment extends Fragment implements AppointmentView, DatePickerDialog.OnDateSetListener, ReloadView {

    /**
     * One debounce timestamp shared by the date fields, the text fields, the slot fields, Next and
     * Cancel. A guarded tap within 1000 ms of any other guarded tap is dropped. For example, a
     * date tap at 5000 ms followed by Next at 5600 ms gives 600 < 1000, so Next does nothing.
     */
    private long lastClickTime = 0;
    /**
     * Separate from lastClickTime and read only by hideLoading, so the no-internet alert appears
     * at most once per 1000 ms however many requests fail together.
     */
    private long lastNetworkTime = 0;
    /**
     * Set in onAttach by casting the context, so the host must be a BaseActivity. Progress,
     * alerts, drawer, toolbar and fragment transactions all go through it.
     */
    private BaseActivity activity;

    //calendar
    private DatePickerDialog datePickerDialog;
    /**
     * Created in showDatePicker and written by onDateSet, so onDateSet depends on showDatePicker
     * having run at least once before it.
     */
    private Calendar calendar;
    /**
     * selectedMonth is stored 1-based, because onDateSet parses it from the padded month string
     * (monthOfYear + 1). showDatePicker therefore subtracts 1 before handing it back to the
     * DatePicker.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Becomes true in onDateSet. Each radio handler sets it back to false when switching to a flow
     * whose layout was hidden, so the next date tap builds a fresh dialog rather than restoring
     * the old date.
     */
    private boolean dateSelected = false;

    /**
     * Parsed from the "agentDetail" argument JSON in onCreateView. setupViews fills the agent
     * header from it, and submitAppointment reads its location id and agent code for every request
     * type.
     */
    private AgentDetail agentDetail = null;
    /**
     * Filled by onMeetingTypesLoaded. At submit, the meeting type text in the field is matched
     * case-insensitively against these entries to find the meeting type id.
     */
    private List<MeetingTypeList> meetingTypes;
    /**
     * Shared by the three location dropdowns. The selection handlers index it by the clicked
     * position, which lines up because populateLocationAdapter builds its name list from this list
     * in the same order.
     */
    private List<AppoinmentLocationList> locations;
    /**
     * Starts empty, so the lookup loops in submitAppointment find nothing until appointment types
     * arrive. onAppointmentTypesLoaded replaces it only when the response holds at least one
     * entry.
     */
    private List<AppoinmentType> appointmentTypes = new ArrayList<>();
    private List<TimeSlot> timeSlots;
    /**
     * One organization id, as a string, shared by all three flows. Whichever location handler ran
     * last decides the id used for slot requests and for the request model.
     */
    private String selectedLocationId = null;
    /**
     * Holds the picked date as digits only: day, month, then year. For example, day 5 of month 3
     * gives "05" followed by "03" and the four-digit year. The location handlers pass this value
     * to fetchTimeSlots.
     */
    private String selectedDate = null;
    boolean keyboardVisible = false;

    /**
     * ButterKnife fills the bound views below in onCreateView. They are null before that call, so
     * every setup method and listener runs only after the bind.
     */
    @BindView(R.id.tv_deliveryLocation)
    CustomACTextView tvDeliveryLocation;
    @BindView(R.id.tv_weightCollectionPoint)
    CustomACTextView tvweightCollectionPoint;
    @BindView(R.id.tv_meetingLocation)
    CustomACTextView tvMeetingLocation;
    @BindView(R.id.tv_productDeliveryDate)
    CustomACTextView tvProductDeliveryDate;
    @BindView(R.id.weightCollectionDate)
    CustomACTextView weightCollectionDate;
    @BindView(R.id.tv_weightCollectionTimeSlot)
    CustomACTextView weightCollectionTimeSlot;
    @BindView(R.id.tv_productDeliveryTimeslot)
    CustomACTextView productDeliveryTimeSlot;
    @BindView(R.id.tv_productDeliveryVehicleNo)
    CustomACTextView productDeliveryVehicleNo;
    @BindView(R.id.meetingVehicleNo)
    CustomACTextView meetingVehicleNo;
    @BindView(R.id.tv_weightCollVehicleNo)
    CustomACTextView weightCollectionVehicleNo;
    @BindView(R.id.tv_productDeliveryRemarks)
    CustomACTextView productDeliveryRemarks;
    @BindView(R.id.tv_productDeliveryWeightCollectionCode)
    CustomACTextView productDeliveryWeightCollectionCode;
    @BindView(R.id.et_weightCollectionCode)
    CustomACTextView weightCollectionCode;
    @BindView(R.id.tv_collectionRemarks)
    CustomACTextView weightCollectionRemarks;
    @BindView(R.id.tv_meetingTimeSlot)
    CustomACTextView meetingTimeSlot;
    @BindView(R.id.meetingDate)
    CustomACTextView meetingDate;
    @BindView(R.id.tv_meetingType)
    CustomACTextView tvMeetingType;
    @BindView(R.id.meetingRemark)
    CustomACTextView meetingRemark;

    /**
     * These three buttons act as one choice: each click handler checks its own button and sets the
     * other two to unchecked.
     */
    @BindView(R.id.rb_product_delivery)
    RadioButton rbProductDelivery;
    @BindView(R.id.rb_weight_collection)
    RadioButton rbWeightCollection;
    @BindView(R.id.rb_meeting)
    RadioButton rbMeeting;
    /**
     * Only one of these three layouts is visible at a time. The radio handlers check visibility to
     * tell a real flow switch from a repeated tap on the current flow.
     */
    @BindView(R.id.rel_productDelivery)
    LinearLayout productDeliveryLayout;
    @BindView(R.id.rel_weightCollection)
    LinearLayout weightCollectionLayout;
    @BindView(R.id.rel_meetingFlow)
    LinearLayout meetingFlowLayout;

    /**
     * Tapping one of these labels forwards to its radio button through performClick. At submit, a
     * label's text is also compared against the appointment type names to find the appointment
     * type id.
     */
    @BindView(R.id.tv_productDelivery)
    FontTextView rbDeliveryText;
    @BindView(R.id.tv_weightCollection)
    FontTextView rbWeightText;
    @BindView(R.id.tv_meeting)
    FontTextView rbMeetingText;

    /**
     * These labels sit over the remarks fields. The focus listeners shrink a label to size 9 while
     * its field has focus, and restore size 15 only when the field loses focus while still empty.
     */
    @BindView(R.id.tv_meetingRemarks)
    FontTextView tvMeetingRemarks;
    @BindView(R.id.tv_weightCollectionRemarks)
    FontTextView tvWeightCollectionRemarks;
    @BindView(R.id.tv_productRemarks)
    FontTextView tvProductDeliveryRemarks;
    @BindView(R.id.tv_agentLocation)
    FontTextView tvAgentLocation;
    @BindView(R.id.tv_agentName)
    FontTextView tvAgentName;
    @BindView(R.id.tv_agentCode)
    FontTextView tvAgentCode;
    @BindView(R.id.btn_cancel)
    CustomButton btnCancel;
    @BindView(R.id.btn_next)
    CustomButton btnNext;

    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    /**
     * Rebuilt on every submitAppointment call. onResume uses it once it is non-null to request
     * slots again with the date and location it holds.
     */
    private CreateAppointmentRequestModel requestModel;
    @BindView(R.id.toolbar_layout)
    MGDToolBarLayout toolbar;

    /**
     * The dropdown icons below are hidden by validateAndSubmit when their field gets a validation
     * error. clearAllErrors makes all ten of them visible again.
     */
    @BindView(R.id.iv_delivery_dropdown)
    ImageView ivDeliveryLocationDropdown;
    @BindView(R.id.iv_product_delivery_date_dropdown)
    ImageView ivProductDeliveryDateDropdown;
    @BindView(R.id.iv_product_delivery_timeslot_dropdown)
    ImageView ivProductDeliveryTimeslotDropdown;
    @BindView(R.id.iv_meeting_location_dropdown)
    ImageView ivMeetingLocationDropDown;
    @BindView(R.id.iv_meeting_date)
    ImageView ivMeetingDate;
    @BindView(R.id.iv_meeting_time_slot)
    ImageView ivMeetingTimeSlot;
    @BindView(R.id.iv_meeting_type)
    ImageView ivMeetingType;
    @BindView(R.id.iv_collection_point)
    ImageView ivCollectionPoint;
    @BindView(R.id.iv_weight_collection_date)
    ImageView ivWeightCollectionDate;
    @BindView(R.id.iv_weight_collection_timeslot)
    ImageView ivWeightCollectionTimeSlot;

    /**
     * Third step of the loading chain, called from onAppointmentTypesLoaded. The matching
     * hideProgress calls are in onMeetingTypesLoaded and showMeetingTypeError.
     */
    private void fetchAppointmentTypes() {
        activity.showProgress();
        new ApiRequestPresenter(this, activity).fetchMeetingTypes();

    }

    /**
     * Must run after ButterKnife.bind. The single InputMethodManager fetched here is captured by
     * every anonymous listener below.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The labels beside the radio buttons forward taps through performClick, so tapping a
        // label runs the same flow switch as tapping the button.
        rbDeliveryText.setOnClickListener(this::onDeliveryTextClicked);
        rbWeightText.setOnClickListener(this::onWeightTextClicked);
        rbMeetingText.setOnClickListener(this::onMeetingTextClicked);

        // These touch listeners return true, which consumes the touch. Opening the dropdown
        // therefore depends only on showDropDownDelayed being called from these handlers.
        tvDeliveryLocation.setOnTouchListener(this::onDeliveryLocationTouch);
        tvMeetingLocation.setOnTouchListener(this::onMeetingLocationTouch);
        tvweightCollectionPoint.setOnTouchListener(this::onWeightPointTouch);
        tvMeetingType.setOnTouchListener(this::onMeetingTypeTouch);
        meetingTimeSlot.setOnTouchListener(this::onMeetingSlotTouch);
        productDeliveryTimeSlot.setOnTouchListener(this::onDeliverySlotTouch);
        weightCollectionTimeSlot.setOnTouchListener(this::onWeightSlotTouch);

        // The handler is empty. A chosen meeting type only sets the field text, which
        // submitAppointment reads back later.
        tvMeetingType.setOnItemClickListener(CreateAppointmentFragment::onMeetingTypeSelected);

        tvDeliveryLocation.setOnItemClickListener(this::onDeliveryLocationSelected);

        tvweightCollectionPoint.setOnItemClickListener(this::onWeightLocationSelected);

        tvMeetingLocation.setOnItemClickListener(this::onMeetingLocationSelected);

        // Focus is requested on every touch event, but the picker opens only on ACTION_UP. A
        // debounced tap returns false, leaving the event unconsumed. showDatePicker runs before
        // show because it may be what creates datePickerDialog in the first place.
        tvProductDeliveryDate.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                tvProductDeliveryDate.requestFocus();
                ivProductDeliveryDateDropdown.setVisibility(View.VISIBLE);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return false;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    showDatePicker();
                    clearAllErrors();
                    datePickerDialog.show();
                    datePickerDialog.setCanceledOnTouchOutside(false);

                }
                return true;
            }
        });
        // Meeting date works the same way, but does not touch any dropdown icon.
        meetingDate.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                meetingDate.requestFocus();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return false;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    showDatePicker();
                    clearAllErrors();
                    datePickerDialog.show();
                    datePickerDialog.setCanceledOnTouchOutside(false);
                }
                return true;
            }
        });
        // Weight collection date opens the same shared dialog. onDateSet writes the chosen date
        // into all three date fields at once.
        weightCollectionDate.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                weightCollectionDate.requestFocus();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return false;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    showDatePicker();
                    clearAllErrors();
                    datePickerDialog.show();
                    datePickerDialog.setCanceledOnTouchOutside(false);
                }
                return true;
            }
        });
        // Because this listener returns true, the EditText never runs its own touch handling. The
        // field is therefore given focus by hand and the keyboard is asked for with showSoftInput
        // on release.
        meetingRemark.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                meetingRemark.requestFocus();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return false;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    meetingRemark.setError(null);
                    imm.showSoftInput(meetingRemark, InputMethodManager.SHOW_IMPLICIT);
                }
                return true;
            }
        });
        // The same manual focus and keyboard handling as the remark field, and it also clears any
        // vehicle-number error left by validation.
        meetingVehicleNo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                meetingVehicleNo.requestFocus();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return false;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    meetingVehicleNo.setError(null);
                    imm.showSoftInput(meetingVehicleNo, InputMethodManager.SHOW_IMPLICIT);
                }
                return true;
            }
        });
        productDeliveryVehicleNo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                productDeliveryVehicleNo.requestFocus();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return false;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    productDeliveryVehicleNo.setError(null);
                    imm.showSoftInput(productDeliveryVehicleNo, InputMethodManager.SHOW_IMPLICIT);
                }
                return true;
            }
        });
        weightCollectionCode.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                weightCollectionCode.requestFocus();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return false;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    weightCollectionCode.setError(null);
                    imm.showSoftInput(weightCollectionCode, InputMethodManager.SHOW_IMPLICIT);
                }
                return true;
            }
        });
        weightCollectionVehicleNo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                weightCollectionVehicleNo.requestFocus();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return false;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    weightCollectionVehicleNo.setError(null);
                    imm.showSoftInput(weightCollectionVehicleNo, InputMethodManager.SHOW_IMPLICIT);
                }
                return true;
            }
        });
        // On Done, clearing focus triggers this field's focus listener, which hides the keyboard.
        // Returning false leaves the action to the default handling.
        weightCollectionCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    weightCollectionCode.clearFocus();
                }
                return false;
            }
        });
        productDeliveryVehicleNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    productDeliveryVehicleNo.clearFocus();
                }
                return false;
            }
        });
        // The collection code field in the delivery flow hides the keyboard directly here instead
        // of relying on a focus listener.
        productDeliveryWeightCollectionCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    productDeliveryWeightCollectionCode.clearFocus();
                    imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                return false;
            }
        });
        productDeliveryVehicleNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    productDeliveryVehicleNo.clearFocus();
                    return true;
                }
                return false;
            }
        });
        productDeliveryRemarks.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    productDeliveryRemarks.clearFocus();
                }
                return false;
            }
        });
        meetingVehicleNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    meetingVehicleNo.clearFocus();
                }
                return false;
            }
        });
        weightCollectionVehicleNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    weightCollectionVehicleNo.clearFocus();
                }
                return false;
            }
        });
        weightCollectionRemarks.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    weightCollectionRemarks.clearFocus();
                }
                return false;
            }
        });
        // The radio buttons switch flows, Next validates and submits the visible flow, and Cancel
        // pops this fragment.
        rbMeeting.setOnClickListener(this::onMeetingRadioClicked);
        rbProductDelivery.setOnClickListener(this::onProductDeliveryRadioClicked);
        rbWeightCollection.setOnClickListener(this::onWeightCollectionRadioClicked);
        btnNext.setOnClickListener(this::onNextClicked);
        btnCancel.setOnClickListener(this::onCancelClicked);
        // Works like a floating label. On focus, the label shrinks to 9 and the keyboard is
        // requested. On blur with text present, the early return leaves the label small and the
        // padding unchanged. On blur while empty, the label goes back to 15 and the keyboard is
        // hidden.
        productDeliveryRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!productDeliveryRemarks.getText().toString().isEmpty())
                        return;
                    tvProductDeliveryRemarks.setTextSize(15);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    tvProductDeliveryRemarks.setTextSize(9);
                    imm.showSoftInput(productDeliveryRemarks, InputMethodManager.SHOW_IMPLICIT);
                }
                productDeliveryRemarks.setPadding(0, 10, 0, 0);
            }
        });
        // The same label behaviour as the delivery remarks, except that gaining focus does not
        // request the keyboard here, because the touch listener already does.
        meetingRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!meetingRemark.getText().toString().isEmpty())
                        return;
                    tvMeetingRemarks.setTextSize(15);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    tvMeetingRemarks.setTextSize(9);
                }
                meetingRemark.setPadding(0, 10, 0, 0);
            }
        });
        // Padding is reapplied only on focus gain or on blur while empty. A blur with text keeps
        // both the small label and the current padding.
        weightCollectionRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (weightCollectionRemarks.getText().toString().isEmpty()) {

                        tvWeightCollectionRemarks.setTextSize(15);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        weightCollectionRemarks.setPadding(0, 10, 0, 0);
                    }
                } else {
                    imm.showSoftInput(weightCollectionRemarks, InputMethodManager.SHOW_IMPLICIT);
                    weightCollectionRemarks.setPadding(0, 10, 0, 0);
                    tvWeightCollectionRemarks.setTextSize(9);

                }
            }
        });

        // The collection code field in the delivery flow hides or shows the keyboard as it loses
        // or gains focus, and keeps the same padding either way.
        productDeliveryWeightCollectionCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    productDeliveryWeightCollectionCode.setPadding(0, 10, 0, 0);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    imm.showSoftInput(productDeliveryWeightCollectionCode, InputMethodManager.SHOW_IMPLICIT);
                    productDeliveryWeightCollectionCode.setPadding(0, 10, 0, 0);
                }
            }
        });
        // The picker-style fields below reapply a 10-pixel top and right padding on every focus
        // change, whether gaining or losing focus.
        tvDeliveryLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                tvDeliveryLocation.setPadding(0, 10, 10, 0);

            }
        });
        tvProductDeliveryDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tvProductDeliveryDate.setPadding(0, 10, 10, 0);

            }
        });
        productDeliveryTimeSlot.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                productDeliveryTimeSlot.setPadding(0, 10, 10, 0);

            }
        });
        // Losing focus hides the keyboard. This is how the Done action, which only clears focus,
        // ends up closing it.
        productDeliveryVehicleNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                productDeliveryVehicleNo.setPadding(0, 10, 0, 0);
            }
        });
        weightCollectionCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                weightCollectionCode.setPadding(0, 10, 0, 0);
            }
        });
        tvweightCollectionPoint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                tvweightCollectionPoint.setPadding(0, 10, 10, 0);

            }
        });
        weightCollectionDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                weightCollectionDate.setPadding(0, 10, 10, 0);

            }
        });
        weightCollectionTimeSlot.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                weightCollectionTimeSlot.setPadding(0, 10, 10, 0);

            }
        });
        weightCollectionVehicleNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    weightCollectionVehicleNo.setPadding(0, 10, 0, 0);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {

                    weightCollectionVehicleNo.setPadding(0, 10, 0, 0);
                }

            }
        });
        tvMeetingLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                tvMeetingLocation.setPadding(0, 10, 10, 0);

            }
        });
        tvMeetingType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                tvMeetingType.setPadding(0, 10, 10, 0);

            }
        });
        meetingDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                meetingDate.setPadding(0, 10, 10, 0);

            }
        });
        meetingTimeSlot.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                meetingTimeSlot.setPadding(0, 10, 10, 0);

            }
        });
        meetingVehicleNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    meetingVehicleNo.setPadding(0, 10, 0, 0);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {

                    meetingVehicleNo.setPadding(0, 10, 0, 0);
                }

            }
        });

    }

    /**
     * Sets resize mode so the keyboard shrinks the window and the scroll view stays usable, then
     * starts the loading chain with fetchLocations. It also resets the screen to the product
     * delivery flow with the Next label. onResume calls it again in one case, which restarts the
     * whole chain.
     */
    private void setupViews() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        fetchLocations();
        // The typeface asset path comes from a string resource. Only the three radio buttons get
        // this typeface here.
        final Typeface typeface = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.book));

        rbProductDelivery.setTypeface(typeface);
        rbMeeting.setTypeface(typeface);
        rbWeightCollection.setTypeface(typeface);

        rbProductDelivery.setChecked(true);
        rbMeeting.setChecked(false);
        rbWeightCollection.setChecked(false);

        productDeliveryLayout.setVisibility(View.VISIBLE);
        meetingFlowLayout.setVisibility(View.GONE);
        weightCollectionLayout.setVisibility(View.GONE);

        btnNext.setText(getString(R.string.next));

        // Each header value is set only when present. Name and location must pass
        // MGDUtils.isNotEmpty, and the code must be non-null before it is converted with toString.
        if (agentDetail != null) {
            if (MGDUtils.isNotEmpty(agentDetail.getAgentName()))
                tvAgentName.setText(agentDetail.getAgentName());

            if (agentDetail.getAgentCode() != null)
                tvAgentCode.setText(agentDetail.getAgentCode().toString());

            if (MGDUtils.isNotEmpty(agentDetail.getAgentLocation()))
                tvAgentLocation.setText(agentDetail.getAgentLocation());
        }
    }

    private void onDeliveryTextClicked(View view) {
        rbProductDelivery.performClick();
    }

    private void onWeightTextClicked(View view) {
        rbWeightCollection.performClick();
    }

    /* Meeting Flow > Meeting Type selected */
    private static void onMeetingTypeSelected(AdapterView<?> adapterView, View view, int position, long id) {
    }

    /* Product Delivery Flow > Location selected */
    private void onDeliveryLocationSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The clicked position indexes straight into locations. Slots are requested only when a
        // date is also set. If the location is picked first, nothing is fetched yet; onDateSet
        // later fetches using the id stored here.
        selectedLocationId = locations.get(position).getOrganizationId().toString();
        // Any slot shown was for the previous location, so it is cleared before new slots can
        // arrive.
        productDeliveryTimeSlot.setText("");
        productDeliveryTimeSlot.clearFocus();

        if (!tvProductDeliveryDate.getText().toString().isEmpty() &&
                !tvDeliveryLocation.getText().toString().isEmpty()) {
            fetchTimeSlots(selectedDate, selectedLocationId);
        }
    }

    /* Weight Collection Flow > Location selected */
    private void onWeightLocationSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Same as the delivery handler, but it checks the collection point and weight date fields
        // before fetching slots.
        selectedLocationId = locations.get(position).getOrganizationId().toString();
        weightCollectionTimeSlot.setText("");
        weightCollectionTimeSlot.clearFocus();
        if (!tvweightCollectionPoint.getText().toString().isEmpty() &&
                !weightCollectionDate.getText().toString().isEmpty()) {
            fetchTimeSlots(selectedDate, selectedLocationId);
        }
    }

    /* Meeting Flow > Location selected */
    private void onMeetingLocationSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Same as the delivery handler, but it checks the meeting location and meeting date fields
        // before fetching slots.
        selectedLocationId = locations.get(position).getOrganizationId().toString();
        meetingTimeSlot.setText("");
        meetingTimeSlot.clearFocus();
        if (!tvMeetingLocation.getText().toString().isEmpty() && !meetingDate.getText().toString().isEmpty()) {
            fetchTimeSlots(selectedDate, selectedLocationId);
        }
    }

    private void onMeetingRadioClicked(View view) {
        // The button is disabled for 1000 ms to absorb repeated taps. Meeting sends its request
        // straight from this screen, which is why the button label becomes Submit.
        rbMeeting.setClickable(false);
        clearAllErrors();
        rbMeeting.postDelayed(new Runnable() {
            public void run() {
                rbMeeting.setClickable(true);
            }
        }, 1000L);

        rbMeeting.setChecked(true);
        rbProductDelivery.setChecked(false);
        rbWeightCollection.setChecked(false);
        btnNext.setText(getString(R.string.submit));
        // Fields are reset only when coming from another flow, so tapping the already-checked
        // radio keeps what was typed. Resetting dateSelected makes the next date tap build a fresh
        // dialog.
        if (meetingFlowLayout.getVisibility() != View.VISIBLE) {
            dateSelected = false;
            tvMeetingLocation.setText("");
            tvMeetingLocation.clearFocus();
            meetingDate.setText("");
            meetingDate.clearFocus();

            meetingTimeSlot.setText("");
            meetingTimeSlot.clearFocus();

            tvMeetingType.setText("");
            tvMeetingType.clearFocus();

            meetingVehicleNo.setText("");
            meetingVehicleNo.clearFocus();

            meetingRemark.setText("");
            meetingRemark.clearFocus();

            ivProductDeliveryTimeslotDropdown.setVisibility(View.VISIBLE);
            ivProductDeliveryDateDropdown.setVisibility(View.VISIBLE);
            ivDeliveryLocationDropdown.setVisibility(View.VISIBLE);
        }

        meetingFlowLayout.setVisibility(View.VISIBLE);
        productDeliveryLayout.setVisibility(View.GONE);
        weightCollectionLayout.setVisibility(View.GONE);

    }

    private void onProductDeliveryRadioClicked(View view) {
        // Same lockout as the meeting radio. Product delivery continues to a second screen, so the
        // button reads Next.
        rbProductDelivery.setClickable(false);
        clearAllErrors();
        rbProductDelivery.postDelayed(new Runnable() {
            public void run() {
                rbProductDelivery.setClickable(true);
            }
        }, 1000L);

        rbProductDelivery.setChecked(true);
        rbMeeting.setChecked(false);
        rbWeightCollection.setChecked(false);
        btnNext.setText(getString(R.string.next));
        // On a real switch, every product delivery field is cleared, including the weight
        // collection code shown in this layout.
        if (productDeliveryLayout.getVisibility() != View.VISIBLE) {
            dateSelected = false;
            tvDeliveryLocation.setText("");
            tvDeliveryLocation.clearFocus();
            tvProductDeliveryDate.setText("");
            tvProductDeliveryDate.clearFocus();

            productDeliveryTimeSlot.setText("");
            productDeliveryTimeSlot.clearFocus();
            productDeliveryWeightCollectionCode.setText("");
            productDeliveryWeightCollectionCode.clearFocus();

            productDeliveryVehicleNo.setText("");
            productDeliveryVehicleNo.clearFocus();
            productDeliveryRemarks.setText("");
            productDeliveryRemarks.clearFocus();

            ivProductDeliveryTimeslotDropdown.setVisibility(View.VISIBLE);
            ivProductDeliveryDateDropdown.setVisibility(View.VISIBLE);
            ivDeliveryLocationDropdown.setVisibility(View.VISIBLE);

        }

        productDeliveryLayout.setVisibility(View.VISIBLE);
        weightCollectionLayout.setVisibility(View.GONE);
        meetingFlowLayout.setVisibility(View.GONE);
    }

    private void onWeightCollectionRadioClicked(View view) {

        // Same one-second lockout. Weight collection submits directly from this screen, so the
        // button reads Submit, set after the reset block.
        rbWeightCollection.setClickable(false);
        clearAllErrors();
        rbWeightCollection.postDelayed(new Runnable() {
            public void run() {
                rbWeightCollection.setClickable(true);
            }
        }, 1000L);

        rbWeightCollection.setChecked(true);
        rbProductDelivery.setChecked(false);
        rbMeeting.setChecked(false);

        if (weightCollectionLayout.getVisibility() != View.VISIBLE) {
            dateSelected = false;
            tvweightCollectionPoint.setText("");
            tvweightCollectionPoint.clearFocus();

            weightCollectionDate.setText("");
            weightCollectionDate.clearFocus();

            weightCollectionTimeSlot.setText("");
            weightCollectionTimeSlot.clearFocus();

            weightCollectionCode.setText("");
            weightCollectionCode.clearFocus();

            weightCollectionVehicleNo.setText("");
            weightCollectionVehicleNo.clearFocus();
            weightCollectionRemarks.setText("");
            weightCollectionRemarks.clearFocus();
            ivProductDeliveryTimeslotDropdown.setVisibility(View.VISIBLE);
            ivProductDeliveryDateDropdown.setVisibility(View.VISIBLE);
            ivDeliveryLocationDropdown.setVisibility(View.VISIBLE);

        }
        btnNext.setText(getString(R.string.submit));

        weightCollectionLayout.setVisibility(View.VISIBLE);
        productDeliveryLayout.setVisibility(View.GONE);
        meetingFlowLayout.setVisibility(View.GONE);

    }

    /**
     * Turns the checked radio into the type key that both validateAndSubmit and submitAppointment
     * switch on. If no radio is checked, nothing happens.
     */
    private void onNextClicked(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        String type;
        if (rbMeeting.isChecked()) {
            type = "meeting";
        } else if (rbWeightCollection.isChecked()) {
            type = "weight";
        } else if (rbProductDelivery.isChecked()) {
            type = "productDelivery";
        } else {
            return;
        }
        validateAndSubmit(type);
    }

    /**
     * Uses the same debounce as Next, so a quick Cancel right after another guarded tap is
     * ignored.
     */
    private void onCancelClicked(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        getFragmentManager().popBackStack();
    }

    /* Fake radio button text clicks */
    private void onMeetingTextClicked(View view) {
        rbMeeting.performClick();
    }

    /* Custom clicks */
    private boolean onDeliveryLocationTouch(View view, MotionEvent motionEvent) {
        // Focuses the field and opens its dropdown on release. There is no debounce here, because
        // opening an already open dropdown again does nothing harmful.
        tvDeliveryLocation.requestFocus();
        ivDeliveryLocationDropdown.setVisibility(View.VISIBLE);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(tvDeliveryLocation);
        }
        return true;
    }

    private boolean onMeetingLocationTouch(View view, MotionEvent motionEvent) {
        tvMeetingLocation.requestFocus();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(tvMeetingLocation);
        }
        return true;
    }

    private boolean onWeightPointTouch(View view, MotionEvent motionEvent) {
        tvweightCollectionPoint.requestFocus();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(tvweightCollectionPoint);

        }
        return true;
    }

    private boolean onMeetingTypeTouch(View view, MotionEvent motionEvent) {
        tvMeetingType.requestFocus();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            showDropDownDelayed(tvMeetingType);

        }
        return true;
    }

    /**
     * Debounced. The slot list is opened only once both the meeting location and the date have
     * text; otherwise an alert says what is missing. Slots depend on both values, as seen in
     * fetchTimeSlots.
     */
    private boolean onMeetingSlotTouch(View view, MotionEvent motionEvent) {
        meetingTimeSlot.requestFocus();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return false;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            if (tvMeetingLocation.getText().toString().isEmpty() ||
                    meetingDate.getText().toString().isEmpty()) {
                MGDUtils.showStoredAlert(activity, "Alert", "Please choose Meeting location and Date, to add time slot");
            } else {
                showDropDownDelayed(meetingTimeSlot);
            }
        }
        return true;
    }

    /**
     * Same guard as the meeting slot, checking the delivery date and delivery location. The
     * dropdown icon is shown on every touch event.
     */
    private boolean onDeliverySlotTouch(View view, MotionEvent motionEvent) {
        ivProductDeliveryTimeslotDropdown.setVisibility(View.VISIBLE);
        productDeliveryTimeSlot.requestFocus();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return false;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            if (tvProductDeliveryDate.getText().toString().isEmpty() ||
                    tvDeliveryLocation.getText().toString().isEmpty()) {
                MGDUtils.showStoredAlert(activity, "Alert", "Please choose Delivery location and Date, to add time slot");
            } else {
                showDropDownDelayed(productDeliveryTimeSlot);
            }
        }
        return true;
    }

    /**
     * Same guard as the meeting slot, checking the collection date and collection point.
     */
    private boolean onWeightSlotTouch(View view, MotionEvent motionEvent) {
        weightCollectionTimeSlot.requestFocus();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return false;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            if (weightCollectionDate.getText().toString().isEmpty() ||
                    tvweightCollectionPoint.getText().toString().isEmpty()) {
                MGDUtils.showStoredAlert(activity, "Alert", "Please choose Collection Point and Date, to add time slot");
            } else {
                showDropDownDelayed(weightCollectionTimeSlot);
            }
        }
        return true;
    }

    /**
     * Clears errors first, then posts showDropDown 100 ms later on a Handler bound to the calling
     * thread's looper. This runs after the focus request made by the touch handler that called it.
     */
    private void showDropDownDelayed(CustomACTextView view) {
        clearAllErrors();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                view.showDropDown();
            }
        }, 100);
    }

    /**
     * Note the argument order: the presenter takes the location first and the date second. The
     * date is the digit-only day, month, year string. The location id may still be null when a
     * date is picked before any location.
     */
    private void fetchTimeSlots(String date, String locationId) {
        activity.showProgress();
        new ApiRequestPresenter(this, activity).fetchTimeSlots(locationId, date);
    }

    /**
     * Builds the request from the flow named by type. Progress is shown first. The product
     * delivery case hides it again straight away because it makes no network call here.
     */
    private void submitAppointment(String type) {
        activity.showProgress();
        ApiRequestPresenter requestPresenter;
        requestPresenter = new ApiRequestPresenter(this, activity);
        requestModel = new CreateAppointmentRequestModel();

        // Slot text is shown as "hh:mm aa" but sent as "HH:mm:ss". For example, "02:30 PM" parses
        // and is sent as "14:30:00".
        SimpleDateFormat dateFormatApi = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormatDisplay = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

        switch (type) {
            case "productDelivery":
                activity.hideProgress();
                // The customer id and session token are read from PreferenceStore under fixed keys
                // in every case. The customer id is also used as the created-user id.
                requestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
                requestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
                // Finds the appointment type whose name equals the radio label text, ignoring
                // case. If none matches, the vendor appointment type id stays unset.
                for (int i = 0; i < appointmentTypes.size(); i++) {
                    if (rbDeliveryText.getText().toString().equalsIgnoreCase(appointmentTypes.get(i).getAppoinmentType())) {
                        requestModel.setVendorAppointmenttypeId(appointmentTypes.get(i).getAppoinmentTypeId().toString());
                        break;
                    }
                }
                requestModel.setAgentLocationId(agentDetail.getAgentLocationId().toString());
                requestModel.setAgentId(agentDetail.getAgentCode().toString());
                requestModel.setDeliveryLocationId(selectedLocationId);
                requestModel.setVehicleNumber(sanitizeText(productDeliveryVehicleNo.getText().toString()));

                // Turns the field text "dd/MM/yyyy" into "ddMMyyyy". For example, "05/03/" plus a
                // year becomes "0503" plus that year, the same form onDateSet stores in
                // selectedDate.
                String[] dateArray = tvProductDeliveryDate.getText().toString().split("/");
                String date = dateArray[0] + dateArray[1] + dateArray[2];
                requestModel.setAppointmentDate(date);

                requestModel.setRemarks(productDeliveryRemarks.getText().toString());

                // Splitting on "-" reverses the join in populateTimeSlotAdapter. "02:30 PM-03:00
                // PM" splits into the from-time and to-time parts.
                String[] timeSlotArray = productDeliveryTimeSlot.getText().toString().split("-");
                Date fromTime = null;
                Date toTime = null;
                try {
                    fromTime = dateFormatDisplay.parse(timeSlotArray[0]);
                    toTime = dateFormatDisplay.parse(timeSlotArray[1]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                requestModel.setFromTime(dateFormatApi.format(fromTime));
                requestModel.setToTime(dateFormatApi.format(toTime));
                requestModel.setCreatedUserId(PreferenceStore.getInstance(activity).getString("Customer ID"));
                requestModel.setWeightCollectionCode(sanitizeText(productDeliveryWeightCollectionCode.getText().toString()));


                // The next screen receives the agent JSON, the request JSON and the location name.
                // It gets this fragment as its callback so it can call reloadContent. Adding to
                // the back stack means Back returns to this form.
                CreateAppoinmentOneFragment fragment = new CreateAppoinmentOneFragment();

                fragment.setCallback(this);
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                // The loop has no break, so if several entries share the selected id, the last one
                // supplies the location name.
                for (int i = 0; i < locations.size(); i++) {
                    if (selectedLocationId.equalsIgnoreCase(locations.get(i).getOrganizationId().toString())) {
                        bundle.putString("DeliveryLocation", locations.get(i).getOrganizationName());
                    }
                }
                bundle.putString("agentDetail", gson.toJson(agentDetail));
                bundle.putString("createAppointmentRequest", gson.toJson(requestModel));
                fragment.setArguments(bundle);

                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack(null)
                        .commit();

                break;
            case "meeting":

                // The meeting case fills the same fields as delivery. It adds a meeting type id
                // and goes through createAppointment, whose reply is expected in
                // onAppointmentCreated.
                requestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
                requestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
                for (int i = 0; i < appointmentTypes.size(); i++) {
                    if (rbMeetingText.getText().toString().equalsIgnoreCase(appointmentTypes.get(i).getAppoinmentType())) {
                        requestModel.setVendorAppointmenttypeId(appointmentTypes.get(i).getAppoinmentTypeId().toString());
                        break;
                    }
                }

                requestModel.setAgentLocationId(agentDetail.getAgentLocationId().toString());
                requestModel.setAgentId(agentDetail.getAgentCode().toString());
                requestModel.setDeliveryLocationId(selectedLocationId);
                requestModel.setVehicleNumber(sanitizeText(meetingVehicleNo.getText().toString()));

                String[] dateArrayMeeting = meetingDate.getText().toString().split("/");
                String dateMeeting = dateArrayMeeting[0] + dateArrayMeeting[1] + dateArrayMeeting[2];
                requestModel.setAppointmentDate(dateMeeting);

                requestModel.setRemarks(meetingRemark.getText().toString());

                String[] timeSlotArrayMeeting = meetingTimeSlot.getText().toString().split("-");
                Date fromTimeMeeting = null;
                Date toTimeMeeting = null;
                try {
                    fromTimeMeeting = dateFormatDisplay.parse(timeSlotArrayMeeting[0]);
                    toTimeMeeting = dateFormatDisplay.parse(timeSlotArrayMeeting[1]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                requestModel.setFromTime(dateFormatApi.format(fromTimeMeeting));
                requestModel.setToTime(dateFormatApi.format(toTimeMeeting));
                requestModel.setCreatedUserId(PreferenceStore.getInstance(activity).getString("Customer ID"));

                // The meeting type text is matched case-insensitively against the loaded
                // meetingTypes. If nothing matches, the meeting type id stays unset.
                for (int i = 0; i < meetingTypes.size(); i++) {
                    if (meetingTypes.get(i).getMeetingType().equalsIgnoreCase(tvMeetingType.getText().toString())) {
                        requestModel.setMeetingtypeId(meetingTypes.get(i).getMeetingTypeId().toString());
                        break;
                    }
                }

                requestPresenter.createAppointment(requestModel);
                break;

            case "weight":

                // The weight case adds the weight collection code and sends the request through
                // createAppointmentSecondary rather than createAppointment.
                requestModel.setCustomerId(PreferenceStore.getInstance(activity).getString("Customer ID"));
                requestModel.setSessionToken(PreferenceStore.getInstance(activity).getString("Session Token"));
                for (int i = 0; i < appointmentTypes.size(); i++) {
                    if (rbWeightText.getText().toString().equalsIgnoreCase(appointmentTypes.get(i).getAppoinmentType())) {
                        requestModel.setVendorAppointmenttypeId(appointmentTypes.get(i).getAppoinmentTypeId().toString());
                        break;
                    }
                }
                requestModel.setAgentLocationId(agentDetail.getAgentLocationId().toString());
                requestModel.setAgentId(agentDetail.getAgentCode().toString());
                requestModel.setDeliveryLocationId(selectedLocationId);
                requestModel.setVehicleNumber(sanitizeText(weightCollectionVehicleNo.getText().toString()));

                String[] dateArrayWeight = weightCollectionDate.getText().toString().split("/");
                String dateWeight = dateArrayWeight[0] + dateArrayWeight[1] + dateArrayWeight[2];
                requestModel.setAppointmentDate(dateWeight);

                requestModel.setRemarks(weightCollectionRemarks.getText().toString());

                String[] timeSlotArrayWeight = weightCollectionTimeSlot.getText().toString().split("-");
                Date fromTimeWeight = null;
                Date toTimeWeight = null;
                try {
                    fromTimeWeight = dateFormatDisplay.parse(timeSlotArrayWeight[0]);
                    toTimeWeight = dateFormatDisplay.parse(timeSlotArrayWeight[1]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                requestModel.setFromTime(dateFormatApi.format(fromTimeWeight));
                requestModel.setToTime(dateFormatApi.format(toTimeWeight));
                requestModel.setCreatedUserId(PreferenceStore.getInstance(activity).getString("Customer ID"));
                requestModel.setWeightCollectionCode(sanitizeText(weightCollectionCode.getText().toString()));

                requestPresenter.createAppointmentSecondary(requestModel);
                break;


        }
    }

    /**
     * Adds the organization names in list order, so an adapter position equals an index into the
     * list. Any exception while building the adapter is printed, and the field keeps whatever
     * adapter it had.
     */
    private void populateLocationAdapter(CustomACTextView view, List<AppoinmentLocationList> locations) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            list.add(locations.get(i).getOrganizationName());
        }

        try {
            view.setAdapter(new ArrayAdapter<>(getContext(), R.layout.registration_spinner, list));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the location adapter, listing meeting type names in response order.
     */
    private void populateMeetingTypeAdapter(CustomACTextView view, List<MeetingTypeList> meetingTypeResponses) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < meetingTypeResponses.size(); i++) {
            list.add(meetingTypeResponses.get(i).getMeetingType());
        }

        try {
            view.setAdapter(new ArrayAdapter<>(getContext(), R.layout.registration_spinner, list));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts each slot from API "HH:mm:ss" into display text joined by "-". For example,
     * "14:30:00" and "15:00:00" give "02:30 PM-03:00 PM"; the AM/PM markers follow the default
     * locale. A null list produces an empty adapter, which removes the old options.
     */
    private void populateTimeSlotAdapter(CustomACTextView view, List<TimeSlot> timeSlots) {
        List<String> list = new ArrayList<>();
        if (timeSlots != null) {
            for (int i = 0; i < timeSlots.size(); i++) {
                SimpleDateFormat dateFormatApi = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                SimpleDateFormat dateFormatDisplay = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

                Date fromTime = null;
                Date toTime = null;
                try {
                    fromTime = dateFormatApi.parse(timeSlots.get(i).getFromTime());
                    toTime = dateFormatApi.parse(timeSlots.get(i).getToTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                list.add(dateFormatDisplay.format(fromTime) + "-" + dateFormatDisplay.format(toTime));
            }
        }
        try {
            view.setAdapter(new ArrayAdapter<>(getContext(), R.layout.registration_spinner, list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard first. After a date has been picked, the existing dialog is reused and
     * moved to that date, with the month converted back to 0-based. Otherwise a new dialog is
     * built whose range is set here to run from now to three days ahead. Cancelling it clears
     * focus from all three date fields.
     */
    private void showDatePicker() {
        MGDUtils.hideKeyboard(getActivity());
        if (dateSelected) {
            datePickerDialog.getDatePicker().updateDate(selectedYear, selectedMonth - 1, selectedDay);
        } else {
            datePickerDialog = MGDUtils.createDatePickerMaxYesterday(activity, this);
            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    tvProductDeliveryDate.clearFocus();
                    weightCollectionDate.clearFocus();
                    meetingDate.clearFocus();
                }
            });
            calendar = Calendar.getInstance();
            // These setMinDate and setMaxDate calls replace whatever bounds the helper set.
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            calendar.add(Calendar.DATE, 3);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }
    }

    /**
     * Checks the fields of the chosen flow in order and stops at the first failure. That field
     * gets focus, its icon is hidden and it shows the error, so only one error is visible at a
     * time.
     */
    private void validateAndSubmit(String type) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (type) {
            case "productDelivery":
                if (tvDeliveryLocation.getText().toString().trim().isEmpty()) {
                    tvDeliveryLocation.requestFocus();
                    ivDeliveryLocationDropdown.setVisibility(View.GONE);
                    tvDeliveryLocation.setError("Please select Delivery location");
                    return;
                } else if (tvProductDeliveryDate.getText().toString().trim().isEmpty()) {
                    tvProductDeliveryDate.requestFocus();
                    ivProductDeliveryDateDropdown.setVisibility(View.GONE);
                    tvProductDeliveryDate.setError("Please select Date");
                    return;
                } else if (productDeliveryTimeSlot.getText().toString().trim().isEmpty()) {
                    productDeliveryTimeSlot.requestFocus();
                    ivProductDeliveryTimeslotDropdown.setVisibility(View.GONE);
                    productDeliveryTimeSlot.setError("Please select Time slot");
                    return;
                } else if (productDeliveryVehicleNo.getText().toString().trim().isEmpty() && productDeliveryVehicleNo.getText().toString().length() > 0) {
                    productDeliveryVehicleNo.requestFocus();
                    imm.hideSoftInputFromWindow(productDeliveryVehicleNo.getWindowToken(), 0);
                    productDeliveryVehicleNo.setError("Please enter valid Vehicle Number");
                    return;
                } else if (productDeliveryVehicleNo.getText().toString().trim().isEmpty()) {
                    productDeliveryVehicleNo.requestFocus();
                    imm.hideSoftInputFromWindow(productDeliveryVehicleNo.getWindowToken(), 0);
                    productDeliveryVehicleNo.setError("Please enter Vehicle Number");
                    return;
                }
                submitAppointment(type);
                break;
            case "meeting":
                if (tvMeetingLocation.getText().toString().trim().isEmpty()) {
                    ivMeetingLocationDropDown.setVisibility(View.GONE);
                    tvMeetingLocation.requestFocus();
                    tvMeetingLocation.setError("Please select Meeting Location");
                    return;
                } else if (meetingDate.getText().toString().trim().isEmpty()) {
                    ivMeetingDate.setVisibility(View.GONE);
                    meetingDate.requestFocus();
                    meetingDate.setError("Please select Date");
                    return;
                } else if (meetingTimeSlot.getText().toString().trim().isEmpty()) {
                    ivMeetingTimeSlot.setVisibility(View.GONE);
                    meetingTimeSlot.requestFocus();
                    meetingTimeSlot.setError("Please select Time Slot");
                    return;
                } else if (tvMeetingType.getText().toString().trim().isEmpty()) {
                    ivMeetingType.setVisibility(View.GONE);
                    tvMeetingType.requestFocus();
                    tvMeetingType.setError("Please select Meeting Type");
                    return;
                } else if (meetingVehicleNo.getText().toString().trim().isEmpty() && meetingVehicleNo.getText().toString().length() > 0) {
                    meetingVehicleNo.requestFocus();
                    imm.hideSoftInputFromWindow(meetingVehicleNo.getWindowToken(), 0);
                    meetingVehicleNo.setError("Please enter valid Vehicle Number");
                    return;
                } else if (meetingVehicleNo.getText().toString().trim().isEmpty()) {
                    meetingVehicleNo.requestFocus();
                    imm.hideSoftInputFromWindow(meetingRemark.getWindowToken(), 0);
                    meetingVehicleNo.setError("Please enter Vehicle Number");
                    return;
                } else if (meetingRemark.getText().toString().trim().isEmpty() && meetingRemark.getText().toString().length() > 0) {
                    meetingRemark.requestFocus();
                    imm.hideSoftInputFromWindow(meetingRemark.getWindowToken(), 0);
                    meetingRemark.setError("Please enter valid Remarks");
                    return;
                } else if (meetingRemark.getText().toString().trim().isEmpty()) {
                    meetingRemark.requestFocus();
                    imm.hideSoftInputFromWindow(meetingRemark.getWindowToken(), 0);
                    meetingRemark.setError("Please enter Remarks");
                    return;
                }
                submitAppointment(type);
                break;
            case "weight":
                if (tvweightCollectionPoint.getText().toString().trim().isEmpty()) {
                    ivCollectionPoint.setVisibility(View.GONE);
                    tvweightCollectionPoint.requestFocus();
                    tvweightCollectionPoint.setError("Please select Collection Point");
                    return;
                } else if (weightCollectionDate.getText().toString().trim().isEmpty()) {
                    ivWeightCollectionDate.setVisibility(View.GONE);
                    weightCollectionDate.requestFocus();
                    weightCollectionDate.setError("Please select Date");
                    return;
                } else if (weightCollectionTimeSlot.getText().toString().trim().isEmpty()) {
                    ivWeightCollectionTimeSlot.setVisibility(View.GONE);
                    weightCollectionTimeSlot.requestFocus();
                    weightCollectionTimeSlot.setError("Please select Time Slot");
                    return;
                } else if (weightCollectionCode.getText().toString().trim().isEmpty() && weightCollectionCode.getText().toString().length() > 0) {
                    weightCollectionCode.requestFocus();
                    imm.hideSoftInputFromWindow(weightCollectionCode.getWindowToken(), 0);
                    weightCollectionCode.setError("Please enter valid Weight Collection Code");
                    return;
                } else if (weightCollectionCode.getText().toString().trim().isEmpty()) {
                    weightCollectionCode.requestFocus();
                    imm.hideSoftInputFromWindow(weightCollectionCode.getWindowToken(), 0);
                    weightCollectionCode.setError("Please enter Weight Collection Code");
                    return;
                } else if (weightCollectionVehicleNo.getText().toString().trim().isEmpty() && weightCollectionVehicleNo.getText().toString().length() > 0) {
                    weightCollectionVehicleNo.requestFocus();
                    imm.hideSoftInputFromWindow(weightCollectionVehicleNo.getWindowToken(), 0);
                    weightCollectionVehicleNo.setError("Please enter valid Vehicle Number");
                    return;
                } else if (weightCollectionVehicleNo.getText().toString().trim().isEmpty()) {
                    weightCollectionVehicleNo.requestFocus();
                    imm.hideSoftInputFromWindow(weightCollectionVehicleNo.getWindowToken(), 0);
                    weightCollectionVehicleNo.setError("Please enter Vehicle Number");
                    return;
                }
                submitAppointment(type);
                break;
        }
    }

    /**
     * Removes every error that validateAndSubmit can set, and shows all ten dropdown icons again.
     */
    private void clearAllErrors() {
        tvDeliveryLocation.setError(null);
        tvMeetingLocation.setError(null);
        tvweightCollectionPoint.setError(null);
        tvProductDeliveryDate.setError(null);
        meetingDate.setError(null);
        meetingTimeSlot.setError(null);
        productDeliveryTimeSlot.setError(null);
        weightCollectionDate.setError(null);
        weightCollectionCode.setError(null);
        weightCollectionTimeSlot.setError(null);
        productDeliveryVehicleNo.setError(null);
        meetingVehicleNo.setError(null);
        weightCollectionVehicleNo.setError(null);
        tvMeetingType.setError(null);
        meetingRemark.setError(null);
        ivDeliveryLocationDropdown.setVisibility(View.VISIBLE);
        ivProductDeliveryDateDropdown.setVisibility(View.VISIBLE);
        ivProductDeliveryTimeslotDropdown.setVisibility(View.VISIBLE);
        ivMeetingLocationDropDown.setVisibility(View.VISIBLE);
        ivMeetingDate.setVisibility(View.VISIBLE);
        ivMeetingTimeSlot.setVisibility(View.VISIBLE);
        ivMeetingType.setVisibility(View.VISIBLE);
        ivCollectionPoint.setVisibility(View.VISIBLE);
        ivWeightCollectionDate.setVisibility(View.VISIBLE);
        ivWeightCollectionTimeSlot.setVisibility(View.VISIBLE);
    }

    /**
     * Removes tabs and turns newlines into spaces. For example, "a\tb\nc" becomes "ab c". Only
     * vehicle numbers and collection codes pass through here; remarks are sent unchanged.
     */
    private String sanitizeText(String setError) {
        String actual = setError.replaceAll("\t", "");
        actual = actual.replaceAll("\n", " ");
        return actual;
    }

    /**
     * First step of the loading chain, started from setupViews.
     */
    private void fetchLocations() {
        activity.showProgress();
        new ApiRequestPresenter(this, activity).fetchAppointmentLocations();
    }


    /**
     * Two exact server messages, "Invalid Session Token" and "Invalid User Id", send the user home
     * instead of filling the form. Otherwise the three location adapters are filled and the next
     * step of the chain begins.
     */
    @Override
    public void onLocationsLoaded(AppoinmentLocationResponse response) {
        activity.hideProgress();
        if (response.getErrorMessage() != null && (response.getErrorMessage().equals("Invalid Session Token") || response.getErrorMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
        } else {
            // One list backs all three location dropdowns, which keeps selection positions valid
            // across flows.
            locations = response.getData();
            populateLocationAdapter(tvDeliveryLocation, locations);
            populateLocationAdapter(tvMeetingLocation, locations);
            populateLocationAdapter(tvweightCollectionPoint, locations);
            fetchMeetingTypes();
        }
    }

    /**
     * The alert is shown only while MGDApplication.isOnline() returns true.
     */
    @Override
    public void showLocationError(String errorMessage) {
        activity.hideProgress();
        if (MGDApplication.isOnline())
            MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
    }

    /**
     * A null or empty response keeps the previous appointment types. The chain continues to the
     * meeting type request either way, and progress stays shown.
     */
    @Override
    public void onAppointmentTypesLoaded(AppoinmentTypeResponse response) {
        if (response.getData() != null) {
            if (response.getData().size() > 0) {
                appointmentTypes = response.getData();
            }
        }
        // The helper names are swapped relative to the presenter calls: fetchMeetingTypes asks for
        // appointment types and fetchAppointmentTypes asks for meeting types, which follow the
        // appointment types here.

        fetchAppointmentTypes();

    }

    /**
     * The session-error strings are handled the same way as in onLocationsLoaded.
     */
    @Override
    public void showAppointmentTypeError(String error) {
        activity.hideProgress();
        if (error.equals("Invalid Session Token") || error.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (MGDApplication.isOnline())
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    /**
     * Hides the activity's own toolbar and installs this fragment's toolbar as the action bar.
     * requireNonNull throws if the activity then reports no action bar. Tapping navigation pops
     * this fragment.
     */
    public void setupToolbar() {
        activity.hideToolbar();
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setToolbarText(getString(R.string.create_appoinment));
        toolbar.hideNotificationCount();
        activity.lockDrawer();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Called by CreateAppoinmentOneFragment through the callback set in submitAppointment. It pops
     * the back stack.
     */
    @Override
    public void reloadContent() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails at attach time if the host activity is not a BaseActivity.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_appointment, container, false);
        // Binding must come first, and agentDetail must be parsed before setupViews, because
        // setupViews fills the header from it. getArguments must carry an "agentDetail" entry.
        ButterKnife.bind(this, rootView);
        Gson gson = new Gson();
        agentDetail = gson.fromJson(getArguments().getString("agentDetail"), AgentDetail.class);
        setupViews();
        setupListeners();
        setupToolbar();
        activity.lockDrawer();

        // Makes the root focusable so it receives key events. The key listener handles Back on
        // release by popping the back stack.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    getFragmentManager().popBackStack();
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Session errors send the user home. When the response's success field equals "true" (ignoring
     * case), this form is popped and a popup chosen by the returned appointment type is shown with
     * the data as JSON. Types other than "Meeting" and "Weight Collection" leave the form in
     * place. A failed response shows the server's error message.
     */
    @Override
    public void onAppointmentCreated(CreateAppointmentResponseModel response) {

        activity.hideProgress();
        if (response.getErrorMessage() != null && (response.getErrorMessage().equals("Invalid Session Token") || response.getErrorMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
        } else {
            if (response.getSuccess().equalsIgnoreCase("true")) {
                if (response.getData().getAppointmentType().equalsIgnoreCase("Meeting")) {
                    getFragmentManager().popBackStack();
                    CreateAppointmentMeetingPopup dialog = new CreateAppointmentMeetingPopup();
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    bundle.putString("popupDetail", gson.toJson(response.getData()));
                    dialog.setArguments(bundle);
                    dialog.show(activity.getFragmentManager(), "");
                } else if (response.getData().getAppointmentType().equalsIgnoreCase("Weight Collection")) {
                    getFragmentManager().popBackStack();
                    CreateAppointmentWeightCollectionPopup dialog = new CreateAppointmentWeightCollectionPopup();
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    bundle.putString("popupDetail", gson.toJson(response.getData()));
                    dialog.setArguments(bundle);
                    dialog.show(activity.getFragmentManager(), "");
                }
            } else {
                activity.hideProgress();
                MGDUtils.showStoredAlert(activity, "Fetch failed", response.getErrorMessage());
            }
            activity.hideProgress();
        }

    }

    /**
     * Always hides progress. The no-internet alert is rate-limited through lastNetworkTime, so
     * three failures within one second produce a single alert.
     */
    @Override
    public void hideLoading() {
        activity.hideProgress();
        if (SystemClock.elapsedRealtime() - lastNetworkTime < 1000) {
            return;
        }
        lastNetworkTime = SystemClock.elapsedRealtime();

        MGDUtils.showNoInternetAlert(activity);    }

    /**
     * Same handling as the other error callbacks: the two session messages send the user home, and
     * other errors alert only while online.
     */
    @Override
    public void showAppointmentError(String error) {
        activity.hideProgress();
        if (error.equals("Invalid Session Token") || error.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (MGDApplication.isOnline())
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based. The calendar used here is the one created in showDatePicker.
        calendar.set(year, monthOfYear, dayOfMonth);
        String day = dayOfMonth + "";
        String month = (monthOfYear + 1) + "";
        // Pads single digits. For example, day 7 with monthOfYear 0 gives "07" and "01".
        if (day.length() == 1) {
            day = "0" + day;
        }
        if (month.length() == 1) {
            month = "0" + month;
        }
        dateSelected = true;
        selectedMonth = Integer.parseInt(month);
        selectedYear = year;
        selectedDay = dayOfMonth;
        // The same date goes into all three date fields, and all three slot fields are cleared,
        // because slots depend on the date.
        tvProductDeliveryDate.setText(day + "/" + month + "/" + year);
        meetingDate.setText(day + "/" + month + "/" + year);
        weightCollectionDate.setText(day + "/" + month + "/" + year);
        productDeliveryTimeSlot.setText("");
        productDeliveryTimeSlot.clearFocus();
        meetingTimeSlot.setText("");
        meetingTimeSlot.clearFocus();
        weightCollectionTimeSlot.setText("");
        weightCollectionTimeSlot.clearFocus();
        selectedDate = day + month + year;
        // Fetches slots even when no location has been picked yet, passing the current
        // selectedLocationId, which may be null.
        fetchTimeSlots(day + month + year, selectedLocationId);


    }

    /**
     * Acts only when the delivery date and location both have text. If no request has been built
     * yet, setupViews runs again, which restarts the loading chain and resets to the delivery
     * flow. Otherwise slots are requested again with the model's date and delivery location id.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!tvProductDeliveryDate.getText().toString().isEmpty() &&
                !tvDeliveryLocation.getText().toString().isEmpty()) {
            if (requestModel == null) {
                setupViews();
                return;
            }
            fetchTimeSlots(requestModel.getAppointmentDate(), requestModel.getDeliveryLocationId());
        }
    }

    /**
     * Last step of the loading chain; its hideProgress ends the spinner shown by the earlier
     * steps.
     */
    @Override
    public void onMeetingTypesLoaded(MeetingTypeResponse response) {
        meetingTypes = response.getData();
        populateMeetingTypeAdapter(tvMeetingType, meetingTypes);
        activity.hideProgress();
    }

    /**
     * One response fills all three slot dropdowns, whichever flow asked for it. Session errors
     * send the user home instead.
     */
    @Override
    public void onTimeSlotsLoaded(TimeSlotsResponse response) {
        activity.hideProgress();
        if (response.getErrorMessage() != null && (response.getErrorMessage().equals("Invalid Session Token") || response.getErrorMessage().equals("Invalid User Id"))) {
            activity.resetToHome();
        } else {
            timeSlots = response.getTimeSlots();
            populateTimeSlotAdapter(productDeliveryTimeSlot, response.getTimeSlots());
            populateTimeSlotAdapter(meetingTimeSlot, response.getTimeSlots());
            populateTimeSlotAdapter(weightCollectionTimeSlot, response.getTimeSlots());
            activity.hideProgress();
        }
    }

    /**
     * Same session-message check as the other error callbacks; other errors alert only while
     * online.
     */
    @Override
    public void showTimeSlotError(String errorMessage) {
        activity.hideProgress();
        if (errorMessage.equals("Invalid Session Token") || errorMessage.equals("Invalid User Id")) {
            activity.resetToHome();
        } else {
            if (MGDApplication.isOnline())
                MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
        }
    }

    /**
     * Second step of the loading chain, called from onLocationsLoaded.
     */
    private void fetchMeetingTypes() {
        activity.showProgress();
        new ApiRequestPresenter(this, activity).fetchAppointmentTypes();
    }

    /**
     * Alerts only while online, and does not check for the session error strings.
     */
    @Override
    public void showMeetingTypeError(String errorMessage) {
        activity.hideProgress();
        if (MGDApplication.isOnline())
            MGDUtils.showStoredAlert(activity, "Fetch failed", "Sorry, an unexpected error occurred. Please try again later");
    }
}
