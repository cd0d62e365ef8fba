/*
 * Wraps an AndroidX AlertDialog around the custom_confirm_dialog layout, which has a title, a
 * message, and OK and Cancel buttons. The constructor inflates the layout, looks up the four
 * views, builds the dialog and wires the buttons, so every setter and show() can be called
 * straight after construction. Each button dismisses the dialog first. Then, if a
 * CustomDialog.DialogListener has been set, it calls onDialogOk or onDialogCancel.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import caltelin.qburst.com.caltelin.R;

public class ConfirmDialog {
    private Context context;
    private View view;
    private Button okButton;
    private Button cancelButton;
    private TextView titleText;
    private TextView messageText;
    /**
     * Optional. While it is null the buttons still dismiss the dialog but report nothing. It is
     * read at click time, so setListener works before or after show().
     */
    private CustomDialog.DialogListener listener;
    /**
     * Built once in init. dismiss, setCancelable and show all act on this one instance, so none of
     * them may run before the constructor finishes.
     */
    private AlertDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
        init(context);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    private View getView() {
        return view;
    }

    public void setListener(CustomDialog.DialogListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    private void setClickListeners() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDialogOk();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDialogCancel();
                }
            }
        });
    }

    private void setView(View v) {
        view = v;
    }

    private void init(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        setView(LayoutInflater.from(context).inflate(R.layout.custom_confirm_dialog, null));
        okButton = (Button) view.findViewById(R.id.alert_ok);
        cancelButton = (Button) view.findViewById(R.id.alert_cancel);
        titleText = (TextView) view.findViewById(R.id.alert_title);
        messageText = (TextView) view.findViewById(R.id.alert_text);
        // The view is handed to the builder before create(), so the built dialog already holds the
        // inflated layout and the fields found above.
        builder.setView(getView());
        dialog = builder.create();
        // Runs last because it dereferences okButton and cancelButton, which are null until the
        // findViewById calls above.
        setClickListeners();
    }

    public void show() {
        dialog.show();
    }
}
