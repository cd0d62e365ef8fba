package caltelin.qburst.com.caltelin.partners;

import android.view.View;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class PartnerNetworkTest extends PartnersTestBase {

    /** The international and India networks with their details, then the agent profile. */
    @Test
    public void opensBothNetworksAndTheAgentProfile() {
        BaseActivity main = openAccountGrid();
        waitFor(() -> tile(main, "Partner Network") != null);
        tapTile(main, "Partner Network");
        View screen = main.findViewById(R.id.container);
        tap(need(screen, "International"));
        // its profile answer comes before leaving, so that it can't hide the next screen's progress
        waitFor(() -> find(screen, "PX-7001") != null && served("POST user/getAgentProfileDetails") == 1 && settled());
        need(screen, "Al Barsha, Dubai");
        need(screen, "AED");
        need(screen, "Delivery Slip");
        main.getSupportFragmentManager().popBackStackImmediate();

        tap(need(screen, "India"));
        waitFor(() -> find(screen, "PI-7001") != null);
        need(screen, "Panampilly Nagar, Kochi");
        need(screen, "INR");
        need(screen, "Appointments");
        // the second profile answer has arrived when the progress shown before its request is gone
        waitFor(() -> served("POST user/getAgentProfileDetails") == 2 && settled());
        tap(main.findViewById(R.id.tvAgentprofile));
        waitFor(() -> find(screen, "PI-7001 | 7001") != null);
        need(screen, "anna@example.com");
        need(screen, "2023-05-01");
        waitFor(() -> backend.requests().contains("GET media/qr-agent-7001.png"));
    }
}
