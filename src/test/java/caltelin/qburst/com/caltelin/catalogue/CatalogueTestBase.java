package caltelin.qburst.com.caltelin.catalogue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import caltelin.qburst.com.caltelin.AppTestBase;

/** Helpers shared by the rate, store, offer, brand and price-check tests. */
abstract class CatalogueTestBase extends AppTestBase {

    /**
     * Clicks as a user would a moment later: the app's SafeClickListener drops clicks within a
     * second of the clock's start (a phone's clock has run for long).
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches a view that acts on touch events rather than clicks. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many times the backend served a path (e.g. "store/goldrate"). */
    static long served(String path) {
        return backend.requests().stream().filter(s -> s.endsWith(path) || s.contains(path + "?")).count();
    }
}
