package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;

public class InvestmentsTest extends PartnersTestBase {

    /**
     * Job 53: the investor with two portfolios picks one from the list; a portfolio with a single
     * company opens at that company, the other at its company list, whose details lead to the
     * returns, the company and investor profiles and the tax statement sent by e-mail.
     */
    @Test
    public void opensThePortfoliosAndMailsATaxStatement() {
        BaseActivity main = openAccountGrid();
        waitFor(() -> tile(main, "My Investments") != null);
        tapTile(main, "My Investments");
        View portfolios = main.findViewById(R.id.container);
        waitFor(() -> find(portfolios, "INV78") != null);
        need(portfolios, "AED 150000");
        need(portfolios, "INR 250000");

        tapRow(portfolios, "INV77");
        InvestmentsMasterActivity single = started(InvestmentsMasterActivity.class);
        View company = single.findViewById(R.id.investments_container);
        waitFor(() -> find(company, "Tax Documents") != null);
        need(single.findViewById(R.id.toolbar), "Gold Holdings");
        single.onBackPressed();
        assertTrue(single.isFinishing());

        tapRow(portfolios, "INV78");
        InvestmentsMasterActivity inv = started(InvestmentsMasterActivity.class);
        View screen = inv.findViewById(R.id.investments_container);
        waitFor(() -> find(screen, "Retail Ventures") != null);
        need(screen, "Gold Holdings India");
        tapRow(screen, "Retail Ventures");
        waitFor(() -> find(screen, "Tax Documents") != null);
        tapRow(screen, "Return on Investment");
        waitFor(() -> find(screen, "12000") != null);
        need(screen, "2023-2024");
        inv.onBackPressed();
        waitFor(() -> find(screen, "Company Profile") != null);
        tapRow(screen, "Company Profile");
        waitFor(() -> find(screen, "Resident") != null);
        inv.onBackPressed();
        waitFor(() -> find(screen, "Investor Profile") != null);
        tapRow(screen, "Investor Profile");
        waitFor(() -> find(screen, "Engineer") != null);
        inv.onBackPressed();
        waitFor(() -> find(screen, "Tax Documents") != null);
        tapRow(screen, "Tax Documents");
        waitFor(() -> find(screen, "2023-2024") != null);
        tap(inv.findViewById(R.id.btn_send_mail));
        waitFor(() -> dialogTexts().contains("The statement was sent to anna@example.com"));
        JsonObject statement = backend.recorded("statements").get(0);
        assertEquals("INV78", statement.get("inusercode").getAsString());
        assertEquals("FY2024", statement.get("fycode").getAsString());
        assertEquals("Retail Ventures", statement.get("company").getAsString());
    }

    /** The investment and partner tiles follow the stand-in's answers for the signed-in user. */
    @Test
    public void showsInvestmentAndPartnerTilesOnlyToInvestorsAndPartners() {
        BaseActivity main = openAccountGrid("ravi@example.com", "Gold#2024");
        waitFor(() -> backend.requests().contains("POST user/investorExistence"));
        waitFor(() -> tile(main, "Get Help") != null);
        assertNull(tile(main, "My Investments"));
        assertNull(tile(main, "Partner Network"));
        assertNotNull(tile(main, "Investor Relations"));
    }
}
