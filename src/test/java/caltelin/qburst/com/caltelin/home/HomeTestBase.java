package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

/** Steps that the location, home, notification and settings tests share. */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * A phone has an Android id, by which the app names the device to the backend, and has been up
     * for a while: SafeClickListener drops taps in the first second after boot.
     */
    @Before
    public void setUpPhone() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
    }

    /** Presses and releases a view, as a finger does on views that act on the release. */
    static void press(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Touches a view once, as a finger does on views that act on touch rather than on click. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The open location options dialog of this screen. */
    static Dialog locationOptions(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().findViewById(R.id.manual_select_option) != null) {
                return ((DialogFragment) f).getDialog();
            }
        }
        fail("no location options open");
        return null;
    }

    /** Searches a place in the location options by hand, picks the first suggestion and saves it. */
    static void searchLocation(Dialog options, String place) {
        options.findViewById(R.id.manual_select_option).performClick();
        AutoCompleteTextView field = options.findViewById(R.id.store_location);
        field.requestFocus();
        field.setText(place);
        waitFor(() -> field.getAdapter().getCount() > 0);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> {
            options.findViewById(R.id.submit).performClick();
            return !options.isShowing();
        });
    }

    /** The alert shown last that is still open (alerts are dialogs with an OK button). */
    static Dialog latestAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.alert_ok) != null) {
                return shown.get(i);
            }
        }
        fail("no alert open");
        return null;
    }

    static List<String> latestDialogTexts() {
        return texts(latestAlert().getWindow().getDecorView());
    }

    /** Taps the OK button of the latest alert. */
    static void tapAlertOk() {
        latestAlert().findViewById(R.id.alert_ok).performClick();
        idle();
    }

    /** The texts of the rows a list shows. */
    static String rowTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i))).append(' ');
        }
        return out.toString();
    }

    /** Taps the row of the settings screen that shows this label. */
    static void tapSettingsRow(BaseActivity main, String label) {
        RecyclerView rows = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(label)) {
                rows.getChildAt(i).findViewById(R.id.settings_item_wrapper).performClick();
                idle();
                return;
            }
        }
        fail("no settings row " + label + " in " + rowTexts(rows));
    }

    /** The entries of the drawer menu, in order. */
    static List<String> drawerEntries(BaseActivity main) {
        ExpandableListAdapter menu = ((ExpandableListView) main.findViewById(R.id.navList)).getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < menu.getGroupCount(); i++) {
            out.add(String.valueOf(menu.getGroup(i)));
        }
        return out;
    }

    /** The fragment shown in the main screen's container. */
    static Fragment shown(BaseActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The first view of this type inside the group. */
    static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
