/*
 * Shows a modal, title-less loading dialog that installs its own progress layout on each show over
 * a transparent background, and removes the dim behind it unless a nonzero amount was set first.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.graphics.Color;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;

public class CustomProgressDialog extends ProgressDialog {

    @BindView(R.id.progress_bar)
    ProgressBar loadingIndicator;

    @BindView(R.id.progressBarOverlapArea)
    View progressBarOverlapArea;
    Boolean shown = false;
    private float dimAmount;

    public CustomProgressDialog(Context context) {
        super(context);
        configureWindow();


    }

    private void configureWindow() {
        this.setCancelable(false);
        // Done in the constructor because window features must be requested before any content is
        // installed, which show does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setDimAmount(float amount) {
        this.dimAmount = amount;
    }

    @Override
    public void show() {
        super.show();
        setContentView(R.layout.progress_dialog);
        ButterKnife.bind(this);
        loadingIndicator.setVisibility(View.VISIBLE);

        getWindow().setBackgroundDrawable(new  ColorDrawable(Color.TRANSPARENT));
        // dimAmount starts at 0.0f, so dimming is removed by default; a nonzero value such as 0.5f
        // leaves the window's existing dim untouched rather than applying 0.5.
        if(dimAmount ==0.0f){
            getWindow().setDimAmount(0.0f);

        }
    }


}
