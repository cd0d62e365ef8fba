/*
 * Builds the same kind of title, message and two-button AlertDialog as the confirm dialog, but
 * inflates custom_dialog and adds setCancelVisible to hide the Cancel button. It also declares the
 * two callback interfaces the sibling dialogs take: DialogListener for this class and
 * ConfirmDialog, and EnableAlertListener for EnableAlertDialog. Construction looks up the views,
 * creates the dialog and attaches the button handlers. Each handler dismisses first and only then
 * calls the listener, if one is set.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import caltelin.qburst.com.caltelin.R;

public class CustomDialog {
    private Context context;
    private View view;
    private Button okButton;
    private Button cancelButton;
    private TextView titleText;
    private TextView messageText;
    /**
     * Read at click time. While it is null, both buttons only dismiss.
     */
    private DialogListener listener;
    private AlertDialog dialog;

    public void dismiss() {
        dialog.dismiss();
    }

    public CustomDialog(Context context) {
        this.context = context;
        init(context);
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    private View getView() {
        return view;
    }

    public void setListener(DialogListener listener) {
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

    /**
     * Called only from the constructor. It is what makes dialog, the buttons and the text views
     * non-null for every public method.
     */
    private void init(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        setView(LayoutInflater.from(context).inflate(R.layout.custom_dialog, null));
        okButton = (Button) view.findViewById(R.id.alert_ok);
        cancelButton = (Button) view.findViewById(R.id.alert_cancel);
        titleText = (TextView) view.findViewById(R.id.alert_title);
        messageText = (TextView) view.findViewById(R.id.alert_text);
        builder.setView(getView());
        dialog = builder.create();
        setClickListeners();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Only hides. Passing true does nothing, so a button hidden by an earlier false call stays
     * GONE. A null Boolean throws on unboxing.
     */
    public void setCancelVisible(Boolean visible) {
        if (!visible) {
            cancelButton.setVisibility(View.GONE);
        }

    }

    /**
     * Used by both CustomDialog and ConfirmDialog. onDialogOk and onDialogCancel run after the dialog is
     * dismissed.
     */
    public interface DialogListener {
        void onDialogCancel();

        void onDialogOk();
    }

    /**
     * Callback pair taken by EnableAlertDialog. Its buttons call onOk or onCancel after that
     * dialog has been dismissed.
     */
    public interface EnableAlertListener {
        void onOk();

        void onCancel();
    }
}
