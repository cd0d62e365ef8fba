package caltelin.qburst.com.caltelin.partners;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class PartnerNetworkTest extends PartnersTestBase {

    /** Jobs 55 and 56: both networks, their details and the agent profile. */
    @Test
    public void opensBothNetworksAndTheAgentProfile() {
        BaseActivity main = openAccountGrid();
        tapTile(main, "Partner Network");
        View container = main.findViewById(R.id.container);
        System.out.println("PN " + texts(container));
        tap(need(container, "International"));
        waitFor(() -> find(container, "PX-7001") != null);
        System.out.println("INTL " + texts(container));
        main.getSupportFragmentManager().popBackStackImmediate();
        tap(need(container, "India"));
        waitFor(() -> find(container, "PI-7001") != null);
        System.out.println("IN " + texts(container));
        tap(main.findViewById(R.id.tvAgentprofile));
        System.out.println("AG " + texts(container));
    }
}
