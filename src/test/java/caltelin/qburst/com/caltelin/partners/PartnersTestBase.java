package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

/** Shared steps of the investments, partner network and help jobs. */
abstract class PartnersTestBase extends AppTestBase {

    /** Starts the app, signs the seeded investor and partner in and opens the My Account grid. */
    static BaseActivity openAccountGrid() {
        return openAccountGrid("anna@example.com", "Secret#123");
    }

    /** Starts the app, signs the given user in and opens the My Account grid. */
    static BaseActivity openAccountGrid(String email, String password) {
        BaseActivity main = startAtHome();
        signIn(main, email, password);
        tapDrawerItem(main, "My Account");
        RecyclerView grid = main.findViewById(R.id.rv_my_account);
        waitFor(() -> grid != null && grid.getChildCount() > 0);
        return main;
    }

    /** Starts the activity the app asks for once it has asked, as the system would. */
    static <T extends Activity> T started(Class<T> type) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext(type);
    }

    /** Taps the tile of the My Account grid that shows the given title, scrolling to its row. */
    static void tapTile(BaseActivity main, String title) {
        tap(tile(main, title));
    }

    /** The tile with the given title, or null when the grid has none. */
    static TextView tile(BaseActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.rv_my_account);
        for (int row = 0; row < grid.getAdapter().getItemCount(); row++) {
            grid.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
            TextView found = find(grid, title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks a view as a finger would, after the app's double-tap guard has let time pass. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the partner network of the seeded partner: "India" or "International". */
    static BaseActivity openNetwork(String network) {
        BaseActivity main = openAccountGrid();
        tapTile(main, "Partner Network");
        View container = main.findViewById(R.id.container);
        // The agent's profile has arrived when the progress shown since the tap is gone.
        long before = served("POST user/getAgentProfileDetails");
        tap(need(container, network));
        waitFor(() -> served("POST user/getAgentProfileDetails") > before && settled());
        return main;
    }

    /** How many times the stand-in has served the request ("POST user/...") so far. */
    static long served(String request) {
        return backend.requests().stream().filter(request::equals).count();
    }

    /** True when no dialog is showing: the app's progress has gone and no alert is up. */
    static boolean settled() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /** Picks an entry of a drop-down field as a finger would: the entry's text, then its listener. */
    static void choose(AutoCompleteTextView field, String entry) {
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (entry.equals(field.getAdapter().getItem(i).toString())) {
                field.setText(entry, false);
                if (field.getOnItemClickListener() != null) {
                    field.getOnItemClickListener().onItemClick(null, null, i, i);
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no entry " + entry + " in the drop-down");
    }

    /** Touches a view (press and release), after the app's double-tap guard has let time pass. */
    static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the date of the date picker the app shows and confirms it. */
    static void pickDate(int daysFromToday) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row that shows the given text: its nearest ancestor that takes clicks. */
    static void tapRow(View root, String text) {
        View view = need(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The texts of the dialogs (alerts and pop-ups) that are showing, the latest first. */
    static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                out.addAll(texts(dialogs.get(i).getWindow().getDecorView()));
            }
        }
        return out;
    }

    /** The latest dialog that is showing and holds the given view. */
    static View dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i).findViewById(id);
            }
        }
        fail("no dialog shows the view " + id);
        return null;
    }

    /** The shown text view with the given text; fails listing the texts shown when there is none. */
    static TextView need(View root, String text) {
        TextView view = find(root, text);
        if (view == null) {
            fail("no text " + text + " in " + texts(root));
        }
        return view;
    }
}
