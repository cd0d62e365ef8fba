package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.PaymentHistoryActivity;

public class PaymentHistoryTest extends OrdersTestBase {

    @Test
    public void showsThePaymentsOfASchemeAndAReceipt() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        tapTile(main, "My Schemes");
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_schemes_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView schemes = main.findViewById(R.id.rv_schemes_list);
        System.out.println("DBG schemes=" + rowTexts(schemes));
        click(row(schemes, 0).findViewById(R.id.payment_history));
        PaymentHistoryActivity history = startNext(PaymentHistoryActivity.class);
        waitFor(() -> {
            RecyclerView list = history.findViewById(R.id.payment_history_list);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView payments = history.findViewById(R.id.payment_history_list);
        System.out.println("DBG history=" + texts(history.getWindow().getDecorView()));
        System.out.println("DBG rows=" + rowTexts(payments));
        click(find(row(payments, 0), "Show receipt"));
        waitFor(() -> backend.requests().contains("POST user/getSchemeReceipt"));
        settle();
        System.out.println("DBG dialog=" + ShadowDialog.getLatestDialog());
    }
}
