/*
 * Follows a scheme from the My Schemes tile to its payment history, which opens as a separate
 * activity. It checks the first payment row and the receipt download that row starts. The download
 * is checked only as a request made to the history activity's DownloadManager; nothing is
 * completed or opened.
 */
package caltelin.qburst.com.caltelin.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.PaymentHistoryActivity;

/** The payment history of a scheme and a payment's receipt. */
public class PaymentHistoryTest extends OrdersTestBase {

    @Test
    public void showsThePaymentsOfASchemeAndAReceipt() {
        BaseActivity main = signedInAccount("anna@example.com", "Secret#123");
        installPdfViewer();
        tapTile(main, "My Schemes");
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_schemes_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView schemes = main.findViewById(R.id.rv_schemes_list);
        assertEquals("Anna Thomas - SC-AE-5001", texts(row(schemes, 0)).get(0));
        // The payment-history button is found in the bound first row; the activity it starts is
        // taken by startNext.
        click(row(schemes, 0).findViewById(R.id.payment_history));
        PaymentHistoryActivity history = startNext(PaymentHistoryActivity.class);
        waitFor(() -> {
            RecyclerView list = history.findViewById(R.id.payment_history_list);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView payments = history.findViewById(R.id.payment_history_list);
        // The row shows the payment date as dd/MM/yyyy, a third format next to seedDate and
        // shownDate; the seed puts the payment 240 days back.
        String paid = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(daysAgo(240).getTime());
        // The same amount appears twice in different forms: 500 AED and 500.00 AED, and 1.73 gms
        // and 1.730 gms.
        assertEquals("[500 AED, " + paid + ", CASH, 1.73 gms, 500.00 AED, 1.730 gms, confirmed, 10:00:00, Show receipt]",
                texts(row(payments, 0)).toString());

        click(find(row(payments, 0), "Show receipt"));
        // The download service is read from the history activity, since that screen made the
        // request.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) history.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor(() -> downloads.getRequestCount() > 0);
        assertEquals(backend.root() + "web/receipt/scheme_payments/TX500101.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
