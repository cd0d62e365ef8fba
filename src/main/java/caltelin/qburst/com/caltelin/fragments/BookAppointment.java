/*
 * A booking form with name, email, phone, comment, date and time fields, which logs an analytics
 * view event when its view is created. Tapping the date or time field opens a picker through click
 * handlers wired by the binding class. The chosen date is written into the date field and kept in
 * three int fields. The chosen time is not used.
 */
package caltelin.qburst.com.caltelin.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.payment.fragment.BaseFragment;

import app.image.AnalyticsHelper;

import caltelin.qburst.com.caltelin.R;

public class BookAppointment extends BaseFragment implements  DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    @BindView(R.id.user_name)
    EditText userNameET;
    @BindView(R.id.email)
    EditText emailET;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.comment)
    EditText commentsET;
    @BindView(R.id.date_of_appoinment)
    EditText dateET;
    @BindView(R.id.time)
    EditText timeET;
    /**
     * Kept 1-based, unlike the picker's zero-based month, and only ever written in onDateSet.
     */
    private int month;
    private int year;
    private int dayOfMonth;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * The annotation names no ids; the binding class attaches this method to the date field.
     */
    @OnClick
    public void dateClick() {

        // The picker always opens on this fixed year, month and day, not on today or on the last
        // chosen date.
        new DatePickerDialog(getActivity(), this, 2013, 2, 18).show();
    }
    @OnClick
    public void timeClick() {
        // Opens in 24-hour mode at 12:00.
        new TimePickerDialog(getActivity(), this, 12, 00, true).show();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_book_appoinment,
                container, false);
        ButterKnife.bind(this, view);
        // Logged each time the view is created, so returning to this fragment logs the event
        // again.
        AnalyticsHelper.logEvent(getActivity(), "View_BookAnAppointment");

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        // DatePicker months are zero-based
        dateET.setText(selectedDay+"/"+(selectedMonth+1)+"/"+selectedYear);
        month =selectedMonth+1;
        year = selectedYear;
        dayOfMonth = selectedDay;

    }

    /**
     * The chosen time is dropped; timeET is never filled by the picker.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }
}
