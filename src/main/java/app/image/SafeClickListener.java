/*
 * Debounces clicks: subclasses implement onSafeClick, and onClick forwards a click only when at
 * least minIntervalMs of elapsed realtime has passed since the last forwarded click.
 */
package app.image;

import android.os.SystemClock;
import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
    protected int minIntervalMs;
    private long lastClickTime = 0;

    public SafeClickListener() {
        this(1000); // Default to 1000ms (1 second) if no custom time is provided
    }

    public SafeClickListener(int minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
    }

    public abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        // Dropped clicks don't move lastClickTime. With 1000 ms, clicks at 0, 600 and 1100 forward
        // the first and third.
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs) return;
        lastClickTime = SystemClock.elapsedRealtime();
        onSafeClick(v);
    }
}
