package caltelin.qburst.com.caltelin.home;

import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import preferences.PreferenceStore;

public class ScratchTest extends HomeTestBase {

    @Test
    public void settingsRows() throws Exception {
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        tapDrawerItem(main, "Settings");
        RecyclerView rows2 = main.findViewById(R.id.settings_rv);
        waitFor(() -> rows2.getChildCount() > 0);
        System.out.println("SCRATCH user rows " + rowTexts(rows2));
        int n = backend.requests().size();
        touch(rows2.getChildAt(0).findViewById(R.id.toggle_icon));
        waitFor(() -> backend.requests().size() > n);
        System.out.println("SCRATCH toggle " + backend.user("anna@example.com").get("notification") + " " + PreferenceStore.getInstance(main).getBoolean("Notification Setting") + backend.requests().subList(n, backend.requests().size()));
        for (int i = 1; i < rows2.getChildCount(); i++) {
            rows2.getChildAt(i).findViewById(R.id.settings_item_wrapper).performClick();
            idle();
            System.out.println("SCRATCH row " + i + " started " + shadowOf(main).getNextStartedActivity() + " frag " + main.getSupportFragmentManager().findFragmentById(R.id.container) + " dialogs " + main.getSupportFragmentManager().getFragments());
            if (i == 2) { main.onBackPressed(); idle(); }
        }
    }
}
