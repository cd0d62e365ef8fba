package caltelin.qburst.com.caltelin.catalogue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.LoginActivity;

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

    private static int before;

    @Before
    public void markRequests() {
        before = backend.requests().size();
    }

    /** How many times the backend served a path (e.g. "store/goldrate") in this test. */
    static long served(String path) {
        List<String> all = backend.requests();
        return all.subList(before, all.size()).stream().filter(s -> s.endsWith(" " + path)).count();
    }

    /** Types a place into a Places search field and picks the first suggestion. */
    static void pickPlace(AutoCompleteTextView field, String text) {
        field.requestFocus();
        field.setText(text);
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the login screen that the app opened for a guest, and hands its result back. */
    static void logInWhenAsked(Activity host, String email, String password) {
        Intent request = shadowOf(host).peekNextStartedActivityForResult().intent;
        LoginActivity login = startNext(LoginActivity.class);
        ((TextView) login.findViewById(R.id.user_name)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(login::isFinishing);
        shadowOf(host).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the home feed until a row shows a view with this id, and returns that view. */
    static View homeRow(BaseActivity main, int id) {
        RecyclerView feed = main.findViewById(R.id.home_screen_content_section);
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < feed.getChildCount(); c++) {
                View found = feed.getChildAt(c).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new AssertionError("no home row with " + main.getResources().getResourceEntryName(id));
    }
}
