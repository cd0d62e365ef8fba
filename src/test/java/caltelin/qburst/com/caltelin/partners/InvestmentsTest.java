package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.activities.InvestmentsMasterActivity;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsFragment;

public class InvestmentsTest extends PartnersTestBase {

    /**
     * Job 53: the investor's tile opens her company list, whose details lead to the returns by
     * financial year, the company and investor profiles and the tax statement sent by e-mail.
     */
    @Test
    public void opensTheCompaniesAndMailsATaxStatement() {
        BaseActivity main = openAccountGrid();
        waitFor(() -> tile(main, "My Investments") != null);
        tapTile(main, "My Investments");
        InvestmentsMasterActivity inv = started(InvestmentsMasterActivity.class);
        View screen = inv.findViewById(R.id.investments_container);
        waitFor(() -> find(screen, "Retail Ventures") != null);
        need(screen, "Gold Holdings");
        tapRow(screen, "Retail Ventures");
        waitFor(() -> find(screen, "Tax Documents") != null);
        need(inv.findViewById(R.id.toolbar), "Retail Ventures");
        tapRow(screen, "Return on Investment");
        waitFor(() -> find(screen, "4500") != null);
        need(screen, "2023-2024");
        inv.onBackPressed();
        waitFor(() -> find(screen, "Company Profile") != null);
        tapRow(screen, "Company Profile");
        waitFor(() -> find(screen, "Non-resident") != null);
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
        assertEquals("INV77", statement.get("inusercode").getAsString());
        assertEquals("FY2024", statement.get("fycode").getAsString());
        assertEquals("Retail Ventures", statement.get("company").getAsString());
    }

    /** An investor of portfolio type 1 is taken to the advance payments, not the investments screen. */
    @Test
    public void opensAdvancePaymentsForPortfolioTypeOne() {
        BaseActivity main = openAccountGrid("lena@example.com", "Folio#2024");
        waitFor(() -> tile(main, "My Investments") != null);
        tapTile(main, "My Investments");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AdvancePaymentsFragment);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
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
