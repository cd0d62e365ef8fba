/*
 * Modal message dialog with a title, a body and a single OK button, filled from a Bundle by
 * populate. init inflates the custom_alert layout, binds its views through ButterKnife and wires
 * the button, so populate works right after construction. The inflated view becomes the content
 * only when show runs. Pressing OK dismisses the dialog. When the body is one of two session error
 * texts, it first sends the user back to the main screen. dismiss then notifies an optional
 * DismissListener.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class CustomAlert extends Dialog {

    @BindView(R.id.alert_title)
    TextView alertTitleTV;

    @BindView(R.id.alert_text)
    TextView alertTextTV;

    @BindView(R.id.alert_ok)
    Button alertOkBtn;

    private Context context;
    private View contentView;

    String title;
    String text;

    private DismissListener dismissListener;

    public CustomAlert(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Window features must be requested before any content is set, which is why setContentView
        // waits until show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        LayoutInflater inflater = LayoutInflater.from(this.context);
        contentView = inflater.inflate(R.layout.custom_alert, null);

        // Fills the three @BindView fields from contentView; alertOkBtn is null before this call.
        ButterKnife.bind(this, contentView);

        alertOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact, case-sensitive match on the body text; the context must be an Activity
                // for the cast below to succeed.
                if(text != null && (text.equals("Invalid Session Token")
                        || text.equals("Invalid User Id"))) {
                    Activity activity = (Activity) context;
                    if(activity instanceof BaseActivity) {
                        ((BaseActivity) activity).restartMainScreen();
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Reads the keys alertTitle and alertText; a missing key yields null, which a TextView shows
     * as empty text.
     */
    public void populate(Bundle bundle) {
        title = bundle.getString("alertTitle");
        text = bundle.getString("alertText");

        alertTextTV.setText(text);
        alertTitleTV.setText(title);

    }

    public void showUpdateButton() {
        alertOkBtn.setText("UPDATE");
    }

    @Override
    public void dismiss() {
        // The listener is told after the window closes, including when the OK button triggers the
        // dismiss.
        super.dismiss();
        if(dismissListener != null)
            dismissListener.onDismiss();
    }

    public interface DismissListener {

        void onDismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show() {
        // Content is set after super.show, so it goes into the already created window.
        super.show();
        setContentView(contentView);
    }

}
