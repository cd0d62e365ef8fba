package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

/** The steps a user takes in the orders, invoices, receipts, vouchers and estimates jobs. */
public abstract class OrdersTestBase extends AppTestBase {

    /** Starts the app, signs in and opens the My Account grid from the drawer. */
    protected static BaseActivity signedInAccount(String email, String password) {
        BaseActivity main = startAtHome();
        signIn(main, email, password);
        tapDrawerItem(main, "My Account");
        waitFor(() -> {
            RecyclerView grid = main.findViewById(R.id.rv_my_account);
            return grid != null && grid.getAdapter() != null;
        });
        return main;
    }

    /** Taps the tile of the My Account grid that shows the given title. */
    protected static void tapTile(BaseActivity main, String title) {
        RecyclerView grid = main.findViewById(R.id.rv_my_account);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = find(row(grid, i), title);
            if (tile != null) {
                click(tile);
                return;
            }
        }
        fail("no tile " + title + " in " + rowTexts(grid));
    }

    /** A tap a user makes: the app drops taps that follow another within a second. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a view that reacts to touches rather than clicks. */
    protected static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the linked account list that a touch on the account header opens. */
    protected static void pickAccount(BaseActivity main, int index) {
        touch(main.findViewById(R.id.scheme_holder_wrapper));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = picker.getContentView();
        ListView accounts = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        accounts.performItemClick(accounts.getAdapter().getView(index, null, accounts), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the picker that a touch on the date field opens. */
    protected static void pickDate(View field, Calendar day) {
        touch(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the open date filter with the range and taps its filter button; returns the dialog. */
    protected static Dialog filter(Calendar from, Calendar to) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        pickDate(dialog.findViewById(R.id.from_date), from);
        pickDate(dialog.findViewById(R.id.to_date), to);
        dialog.findViewById(R.id.filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    protected static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /** The seed's form of the date some days ago ("{date:-n}"). */
    protected static String seedDate(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(daysAgo(days).getTime());
    }

    /** The date some days ago as the filter labels show it. */
    protected static String shownDate(int days) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(daysAgo(days).getTime());
    }

    /**
     * The system tells the receivers that wait for downloads that one ended; on a phone a receiver
     * registered through an activity gets that activity as its context.
     */
    protected static void downloadCompleted(BaseActivity main, long id) {
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                wrapper.broadcastReceiver.onReceive(main, done);
            }
        }
    }

    /** A phone keeps its public folders on its external storage. */
    protected static void phoneStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** A phone with its storage (see phoneStorage) and a PDF viewer. */
    protected static void installPdfViewer() {
        phoneStorage();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(
                RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "test.pdf")), "application/pdf");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "pdf.viewer";
        viewer.activityInfo.name = "pdf.viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, viewer);
    }

    /** Waits for the invoice or order list of the shown screen to fill. */
    protected static RecyclerView listShown(BaseActivity main) {
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_invoices_orders);
            return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                    && list.getAdapter().getItemCount() > 0;
        });
        return main.findViewById(R.id.rv_invoices_orders);
    }

    /** How many times the app has called the endpoint ("POST user/getInvoices"). */
    protected static long served(String request) {
        return backend.requests().stream().filter(request::equals).count();
    }

    /**
     * Row i of a list, bound as the list binds it when the row scrolls into view (the lists sit in
     * scroll views, so only the first rows are laid out on the small host screen).
     */
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The texts of every row of a list. */
    protected static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(texts(row(list, i)));
        }
        return out;
    }

    /** Lets the main looper run its due work. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
