package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class InvoicesTest extends OrdersTestBase {

    @Test
    public void showsInvoicesOfTheSignedInAccount() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "Invoices");
        waitFor(() -> backend.requests().stream().filter(r -> r.contains("getLinkedAccounts")).count() >= 2);
        for (int i = 0; i < 20; i++) { shadowOf(android.os.Looper.getMainLooper()).idle(); try { Thread.sleep(50);} catch (Exception e) {} }
        androidx.fragment.app.Fragment f = shown(main);
        System.out.println("DBG shown=" + f + " children=" + (f == null ? null : f.getChildFragmentManager().getFragments()));
        System.out.println("DBG linked=" + preferences.PreferenceStore.getInstance(main).getString("linked_accounts"));
        System.out.println("DBG texts=" + texts(main.getWindow().getDecorView()));
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_invoices_orders);
            return list != null && list.getChildCount() > 0;
        });
        System.out.println("TEXTS " + texts(main.getWindow().getDecorView()));
        assertTrue(texts(main.findViewById(R.id.rv_invoices_orders)).toString().contains("INV-AE-0002"));
    }
}
