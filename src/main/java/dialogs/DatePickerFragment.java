package dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker dialog opening on today's date. The chosen date goes to the listener set with
 * setOnDateSetListener, which may be set after show because the dialog is built later.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener onDateSetListener;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // The card form's listener reads its arguments as day, month (1 to 12) and year, so the
        // picker's year, zero-based month and day are handed on in that order.
        return new DatePickerDialog(getActivity(),
                (view, year, month, dayOfMonth) -> onDateSetListener.onDateSet(view, dayOfMonth, month + 1, year),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
