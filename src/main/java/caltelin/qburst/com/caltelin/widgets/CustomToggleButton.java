/*
 * Toggle built from an inflated icon: when interactive, a touch flips the checked state, reports
 * it to an optional listener and swaps the icon, while setChecked changes state and icon without
 * notifying anyone.
 */
package caltelin.qburst.com.caltelin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import caltelin.qburst.com.caltelin.R;

public class CustomToggleButton extends RelativeLayout {
    public interface StatusChangeListener{
        void onStatusChanged(boolean checked);
    }

    @BindView(R.id.toggle_icon)
    ImageView mToggleButton;

    private boolean checked;
    private boolean interactive;
    private StatusChangeListener statusListener;

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void setupTouchListener() {
        mToggleButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While interactive, the listener sees the new value before the icon is redrawn;
                // returning false lets the touch continue to other handlers.
                if (interactive) {
                    checked = !checked;
                    if (statusListener != null) statusListener.onStatusChanged(checked);
                    updateIcon();
                }

                return false;
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.toggle_button, null);
        addView(view);
        // Binding must come before setChecked below, because updateIcon reads mToggleButton.
        ButterKnife.bind(this,view);

        setEnabled(true);
        setChecked(false);
        setupTouchListener();
    }

    private void updateIcon() {
        // resource ids of the checked and unchecked icons
        mToggleButton.setImageResource(checked ? 2131231518 : 2131231517);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Programmatic changes update the icon but never call the status listener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only records the flag the touch listener checks; the superclass is not called, so the
        // view's own enabled state stays as it is.
        this.interactive = enabled;
    }

    public void setStatusChangeListener(StatusChangeListener listener) {
        statusListener = listener;
    }
}
