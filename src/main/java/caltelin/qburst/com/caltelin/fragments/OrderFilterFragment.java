/*
 * Lets the user choose a from date and a to date in a dialog, then passes the range to a
 * DateRangeFilterListener as two digit-only day-month-year strings. Callers may preset either end
 * with setFromDate or setToDate before showing the dialog. Those values are kept in fields and
 * written into the text boxes in onResume, because the views are bound only in onCreateDialog.
 * Touching a date box opens a date picker built by MGDUtils, and any pick later than the moment
 * the dialog was created is rejected. The Filter button checks that both boxes are filled and that
 * the to date is not before the from date, then reports the range and closes.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.payment.fragment.BaseDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.utils.MGDUtils;
import caltelin.qburst.com.caltelin.widgets.CustomButton;
import caltelin.qburst.com.caltelin.widgets.CustomFontEditText;
import caltelin.qburst.com.caltelin.widgets.FontTextView;

public class OrderFilterFragment extends BaseDialogFragment {
    @BindView(R.id.rootview)
    RelativeLayout rootView;
    @BindView(R.id.fragment_header)
    FontTextView headingTV;
    @BindView(R.id.close)
    ImageButton closeBtn;
    @BindView(R.id.cancel)
    CustomButton cancelButton;
    @BindView(R.id.filter)
    Button filterBtn;
    @BindView(R.id.to_date)
    CustomFontEditText toDateET;
    @BindView(R.id.from_date)
    CustomFontEditText fromDateET;
    /**
     * Display text in dd/MM/yyyy form, written into the boxes in onResume.
     */
    private String toDateText, fromDateText;
    /**
     * Ends of the range from a pick or a preset; isDateRangeValid replaces them with copies that
     * have the time stripped.
     */
    private Date toDate;
    /**
     * The moment initCalendar ran; any picked date after it is rejected.
     */
    private Date maxDate;
    private Date fromDate;
    private DatePickerDialog.OnDateSetListener fromDateListener;
    private DatePickerDialog.OnDateSetListener toDateListener;
    /**
     * The day, month and year fields hold the last pick or preset, with months counted from one,
     * and are used to reopen the picker on that date.
     */
    private int toMonth;
    private int fromMonth;
    private int toDay;
    private int toYear;
    private int fromDay;
    private int fromYear;
    /**
     * Set once a date arrives from a preset or a pick; this gates restoring the text and
     * presetting the picker.
     */
    private boolean hasToDate = false;
    private boolean hasFromDate = false;
    private DateRangeFilterListener filterListener;
    /**
     * Shared by every onDatePicked call; its time of day stays the one set in initCalendar.
     */
    private Calendar calendar;
    /**
     * Rebuilt on each touch of the matching box.
     */
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Sets up data picker, such that it will ignore any manual edits
     * and be updated by touch only, along with a touch listener which
     * will open the associated date picker
     *
     * @param field      Field to set up
     * @param fromToggle From date flag
     */
    private void setupDateField(final CustomFontEditText field, final boolean fromToggle) {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        field.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                // The keyboard is hidden on every touch event, and the touch is consumed by
                // returning true, so the soft keyboard and text cursor never take over the box.
                imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
                // Only lifting the finger opens a picker, so one tap opens one picker and not one
                // per touch event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The picker is rebuilt first and preset to any stored date, and only then
                    // shown by showDatePicker.
                    if (fromToggle) {
                        showFromDatePicker();
                    } else {
                        showToDatePicker();
                    }
                    // Old error marks on both boxes are removed as soon as the user starts
                    // choosing again.
                    clearDateErrors();
                    showDatePicker(fromToggle);
                }
                return true;
            }
        });
    }


    private void showFromDatePicker() {
        fromDatePicker = MGDUtils.createDatePickerMaxToday(getActivity(), fromDateListener);
        if (hasFromDate) {
            // DatePicker counts months from zero while fromMonth counts from one, so the stored
            // value is lowered by one; a stored month of 3 opens the picker at index 2.
            fromDatePicker.getDatePicker().updateDate(fromYear, fromMonth - 1, fromDay);
        }
    }

    private void showToDatePicker() {
        toDatePicker = MGDUtils.createDatePickerMaxToday(getActivity(), toDateListener);
        if (hasToDate) {
            toDatePicker.getDatePicker().updateDate(toYear, toMonth - 1, toDay);
        }
    }

    /**
     * Formats a date string to the form "dd/MM/yyyy"
     *
     * @param dateString Date string to format
     */
    private String formatDisplayDate(String dateString) {
        // Expects the compact ddMMyyyy form read by parseDate and returns the same date with
        // slashes, or null when parsing fails.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date date = parseDate(dateString);
        String formattedDateString = null;
        if (date != null) {
            formattedDateString = dateFormat.format(date);
        }
        return formattedDateString;
    }

    /**
     * Shows either the to or from date picker
     *
     * @param fromToggle True = from date, False = to date
     */
    private void showDatePicker(boolean fromToggle) {
        if (fromToggle) {
            fromDatePicker.show();
        } else {
            toDatePicker.show();
        }
    }

    private void initCalendar() {
        calendar = Calendar.getInstance();
        // maxDate keeps the exact moment the dialog was created, including the time of day.
        maxDate = calendar.getTime();

    }

    /**
     * Creates the date set listeners for the from/to date fields,
     * which populate the edit text fields
     */
    private void createDateSetListeners() {
        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Passing the listener itself lets onDatePicked tell which end of the range was
                // picked by comparing references.
                onDatePicked(fromDateListener, fromDateET, year, monthOfYear, dayOfMonth);
            }

        };

        toDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                onDatePicked(toDateListener, toDateET, year, monthOfYear, dayOfMonth);
            }

        };
    }

    private void setupRootClickListener() {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the inputs closes the keyboard and moves focus to the heading,
                // away from both date boxes.
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                headingTV.requestFocus();
            }
        });
    }

    private void showInvalidDateError(CustomFontEditText editText) {
        // The rejected box is emptied and focused, and the error text is shown on it.
        editText.setText("");
        editText.requestFocus();
        editText.setError("Invalid date range");
    }

    private void setupListeners() {
        createDateSetListeners();
        setupDateField(fromDateET, true);
        setupDateField(toDateET, false);
        closeBtn.setOnClickListener(this::onCloseClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When validation fails or no listener is set nothing happens, and the dialog
                // stays open.
                if (validateFilterInputs() && filterListener!=null) {

                    // Removing the slashes turns the dd/MM/yyyy box text into the ddMMyyyy form
                    // that parseDate reads, so a value sent to the listener can be handed back to
                    // setFromDate or setToDate.
                    String fromDate=fromDateET.getText().toString().replace("/","");
                    String toDate=toDateET.getText().toString().replace("/","");
                    filterListener.applyDateRange(fromDate,toDate);
                    dismiss();
                }

            }
        });

    }


    /**
     * Checks whether the date range is valid, returns true if it is
     */
    private boolean isDateRangeValid() {
        // A preset date carries midnight while a picked one carries the dialog's creation time.
        // Stripping the time makes both ends on the same day compare equal.
        toDate = MGDUtils.stripTime(toDate);
        fromDate = MGDUtils.stripTime(fromDate);
        // Equal dates are accepted. Only a to date before the from date is rejected, and then the
        // error is placed on the to box.
        if (toDate.after(fromDate) || toDate.equals(fromDate)) {
            return true;
        } else {
            showInvalidDateError(toDateET);
            return false;
        }
    }

    private void clearDateErrors() {
        fromDateET.setError(null);
        toDateET.setError(null);
    }

    private void onCloseClicked(View v) {
        dismiss();

    }

    private boolean validateFilterInputs() {
        // Because of short-circuit evaluation, the range check runs only after both emptiness
        // checks pass.
        return MGDUtils.validateEditTextNotEmpty(fromDateET) &&
                MGDUtils.validateEditTextNotEmpty(toDateET) &&
                isDateRangeValid();
    }


    /**
     * Parses string and returns date value
     *
     * @param dateString Date formatted string
     * @return Parsed Date
     */
    private Date parseDate(String dateString) {
        // Uses the default locale; on failure the error is logged and null is returned, which the
        // callers treat as no date.
        SimpleDateFormat fmt = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        Date dateOut = null;
        try {
            dateOut = fmt.parse(dateString);
        } catch (ParseException e) {
            Log.d("Parse error", e.toString());
        }
        return dateOut;
    }

    /**
     * Defines actions when a date is chosen from a date picker
     * <p/>
     * The picked date cannot be greater than max date
     *
     * @param listener    Diag event listener
     * @param dateField   Date field to update
     * @param year        Year picked
     * @param monthOfYear Month picked
     * @param dayOfMonth  Day picked
     */
    private void onDatePicked(DatePickerDialog.OnDateSetListener listener,
                              CustomFontEditText dateField,
                              int year,
                              int monthOfYear,
                              int dayOfMonth) {
        // Only year, month and day change, so the time of day stays the one from initCalendar.
        // Picking today therefore gives exactly maxDate, which is not after it and is accepted,
        // while any later day is rejected.
        calendar.set(year, monthOfYear, dayOfMonth);
        Date date = calendar.getTime();
        // Date cannot exceed today's date
        if (date.after(maxDate)) {
            showInvalidDateError(dateField);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String dateString = sdf.format(date);
            dateField.setText(dateString);
            // A reference comparison against the stored listener decides which end of the range to
            // update.
            if (listener == fromDateListener) {
                hasFromDate = true;
                fromDateText = dateString;
                fromDate = date;
                // DatePicker months arrive zero-based, so March arrives as 2 and is stored as 3.
                fromMonth = monthOfYear + 1;
                fromYear = year;
                fromDay = dayOfMonth;
            } else {
                hasToDate = true;
                toDateText = dateString;
                toDate = date;
                toMonth = monthOfYear + 1;
                toYear = year;
                toDay = dayOfMonth;
            }
        }

    }

    /**
     * Presets the end of the range from a ddMMyyyy string, such as one sent to applyDateRange.
     * Null, empty or unparsable input is ignored and leaves the earlier state unchanged, and the
     * box text is filled in later by onResume.
     */
    public void setToDate(String _toDate) {
        if (_toDate != null && !_toDate.isEmpty()) {
            Date dateToSet = parseDate(_toDate);
            if (dateToSet != null) {
                hasToDate = true;
                Calendar c = Calendar.getInstance();
                c.setTime(dateToSet);
                toDay = c.get(Calendar.DAY_OF_MONTH);
                toYear = c.get(Calendar.YEAR);
                // The input is parsed a second time here to build the dd/MM/yyyy display text.
                toDateText = formatDisplayDate(_toDate);
                toDate = c.getTime();
                toMonth = c.get(Calendar.MONTH) + 1;
            }
        }
    }

    /**
     * Handles the start of the range the same way setToDate handles the end.
     */
    public void setFromDate(String _fromDate) {
        if (_fromDate != null && !_fromDate.isEmpty()) {
            Date dateToSet = parseDate(_fromDate);
            if (dateToSet != null) {
                hasFromDate = true;
                Calendar c = Calendar.getInstance();
                c.setTime(dateToSet);
                fromDay = c.get(Calendar.DAY_OF_MONTH);
                fromYear = c.get(Calendar.YEAR);
                fromDateText = formatDisplayDate(_fromDate);
                fromDate = c.getTime();
                fromMonth = c.get(Calendar.MONTH) + 1;
            }
        }

    }

    /**
     * Without a listener, the Filter button does nothing.
     */
    public void setFilterListener(DateRangeFilterListener filterListener) {
        this.filterListener=filterListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.FragmentStyle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View layout = inflater.inflate(R.layout.fragment_order_filter, null);
        dialog.setContentView(layout);
        ButterKnife.bind(this, layout);
        // Runs before the listeners are set up, so calendar and maxDate exist before any pick
        // reaches onDatePicked.
        initCalendar();
        setupRootClickListener();
        setupListeners();
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presets and earlier picks are written into the boxes here, after the views have been
        // bound.
        if (hasFromDate) {
            fromDateET.setText(fromDateText);
        }
        if (hasToDate) {
            toDateET.setText(toDateText);
        }
        toDateET.setErrorMessage("To date required!");
    }
    /**
     * Receives the from date and then the to date, each as a ddMMyyyy string.
     */
    public interface DateRangeFilterListener {
        void applyDateRange(String dateFrom,String dateTo);
    }

}
