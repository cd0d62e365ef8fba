package caltelin.qburst.com.caltelin.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend;
import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

/** Shared steps of the account jobs. */
public abstract class AccountTestBase extends AppTestBase {

    /** Each test starts from the seeded state: the jobs change passwords, links and accounts. */
    @After
    public void restartBackend() {
        backend.stop();
        backend = Backend.start();
    }

    /** Starts the app and signs in through the drawer. */
    protected static BaseActivity signedIn(String email, String password) {
        BaseActivity main = startAtHome();
        signIn(main, email, password);
        return main;
    }

    /** A tap a user makes: the app drops taps that follow another within a second. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the link part of a text (the app's sign-up and forgot-password links). */
    protected static void tapLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field as a user does: focus, then text. */
    protected static void type(View root, int id, String text) {
        TextView field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** The editable field with the id (a list in the same screen may reuse the id for its rows). */
    protected static EditText editable(View root, int id) {
        if (root instanceof EditText && root.getId() == id) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editable(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the entry of a drop-down field's list, as a tap on it does. */
    protected static void choose(View root, int id, String entry) {
        AutoCompleteTextView field = root.findViewById(id);
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(field.getAdapter().getItem(i)))) {
                field.setText(entry, false);
                if (field.getOnItemClickListener() != null) {
                    field.getOnItemClickListener().onItemClick(null, null, i, i);
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no " + entry + " in the list of " + field.getHint());
    }

    /** The alert (title, text, OK) shown last and still showing, or null. */
    protected static Dialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(R.id.alert_text) != null) {
                return d;
            }
        }
        return null;
    }

    /** Waits for an alert and returns its title and text. */
    protected static String alertText() {
        waitFor(() -> alert() != null);
        Dialog d = alert();
        return ((TextView) d.findViewById(R.id.alert_title)).getText() + ": "
                + ((TextView) d.findViewById(R.id.alert_text)).getText();
    }

    /** Taps OK on the alert shown last. */
    protected static void tapAlertOk() {
        waitFor(() -> alert() != null);
        click(alert().findViewById(R.id.alert_ok));
    }

    /** The texts of the drawer menu's entries. */
    protected static List<String> drawerEntries(BaseActivity main) {
        ExpandableListView menu = main.findViewById(R.id.navList);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            out.addAll(texts(adapter.getGroupView(i, false, null, menu)));
        }
        return out;
    }

    protected static Fragment shown(BaseActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the Settings screen from the drawer and taps the row that shows the given text. */
    protected static void tapSettingsRow(BaseActivity main, String text) {
        tapDrawerItem(main, "Settings");
        RecyclerView rows = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows != null && rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), text) != null) {
                click(rows.getChildAt(i).findViewById(R.id.settings_item_wrapper));
                return;
            }
        }
        fail("no settings row " + text + " in " + texts(rows));
    }

    /** Scrolls the list of linked accounts to the row that shows the text (a customer id) and returns it, or null. */
    protected static View row(RecyclerView accounts, String text) {
        for (int p = 0; p < accounts.getAdapter().getItemCount(); p++) {
            accounts.scrollToPosition(p);
            accounts.measure(View.MeasureSpec.makeMeasureSpec(accounts.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(accounts.getHeight(), View.MeasureSpec.EXACTLY));
            accounts.layout(accounts.getLeft(), accounts.getTop(), accounts.getRight(), accounts.getBottom());
            RecyclerView.ViewHolder holder = accounts.findViewHolderForAdapterPosition(p);
            if (holder != null && find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Whether the user's links in the backend hold the customer. */
    protected static boolean linked(String email, String customerId) {
        for (JsonElement e : backend.user(email).getAsJsonArray("linked")) {
            if (customerId.equals(e.getAsJsonObject().get("customer_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The backend's customer record. */
    protected static JsonObject customer(String id) {
        for (JsonObject c : backend.recorded("customers")) {
            if (id.equals(c.get("customer_id").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /** Opens My Account › Profile and waits for the linked accounts with their completion. */
    protected static RecyclerView openProfile(BaseActivity main) {
        tapDrawerItem(main, "My Account");
        RecyclerView grid = main.findViewById(R.id.rv_my_account);
        waitFor(() -> grid != null && grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = find(grid.getChildAt(i), "Profile");
            if (tile != null) {
                click(tile);
                break;
            }
        }
        RecyclerView accounts = main.findViewById(R.id.linked_account_list);
        waitFor(() -> accounts != null && accounts.getAdapter() != null && accounts.getChildCount() > 0);
        return accounts;
    }
}
