package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;

public class InvestmentsTest extends PartnersTestBase {

    /** Job 53: portfolio list, company, its details, and the tax statement e-mailed. */
    @Test
    public void opensThePortfolioAndMailsTheTaxStatement() {
        BaseActivity main = openAccountGrid();
        waitFor(() -> tile(main, "My Investments") != null);
        tapTile(main, "My Investments");
        View portfolio = main.findViewById(R.id.container);
        waitFor(() -> find(portfolio, "INV78") != null);
        System.out.println("PORT " + texts(portfolio));
        tapRow(portfolio, "INV78");
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        InvestmentsMasterActivity inv = startNext(InvestmentsMasterActivity.class);
        View screen = inv.findViewById(R.id.investments_container);
        waitFor(() -> find(screen, "Retail Ventures") != null);
        System.out.println("INV " + texts(inv.getWindow().getDecorView()));
        tapRow(screen, "Retail Ventures");
        waitFor(() -> find(screen, "Tax Documents") != null);
        tapRow(screen, "Return on Investment");
        waitFor(() -> find(screen, "12000") != null);
        System.out.println("RET " + texts(screen));
        inv.onBackPressed();
        waitFor(() -> find(screen, "Company Profile") != null);
        tapRow(screen, "Company Profile");
        waitFor(() -> find(screen, "Resident") != null);
        System.out.println("PROF " + texts(screen));
        inv.onBackPressed();
        waitFor(() -> find(screen, "Investor Profile") != null);
        tapRow(screen, "Investor Profile");
        waitFor(() -> backend.requests().contains("GET media/investor.png"));
        System.out.println("IPROF " + texts(screen));
        inv.onBackPressed();
        waitFor(() -> find(screen, "Tax Documents") != null);
        tapRow(screen, "Tax Documents");
        waitFor(() -> find(screen, "2023-2024") != null);
        System.out.println("TAX " + texts(screen));
        tap(inv.findViewById(R.id.btn_send_mail));
        waitFor(() -> backend.recorded("statements").size() == 1);
        JsonObject statement = backend.recorded("statements").get(0);
        assertEquals("INV78", statement.get("inusercode").getAsString());
        assertEquals("FY2024", statement.get("fycode").getAsString());
        assertEquals("Retail Ventures", statement.get("company").getAsString());
        waitFor(() -> dialogTexts().contains("The statement was sent to anna@example.com"));
    }
}
