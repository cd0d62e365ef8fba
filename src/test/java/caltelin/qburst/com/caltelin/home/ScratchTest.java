package caltelin.qburst.com.caltelin.home;

import org.junit.Test;

import caltelin.qburst.com.caltelin.AppTestBase;
import caltelin.qburst.com.caltelin.R;
import caltelin.qburst.com.caltelin.activities.BaseActivity;

public class ScratchTest extends AppTestBase {

    @Test
    public void explore() {
        BaseActivity main = startAtHome();
        System.out.println("SCRATCH texts " + texts(main.findViewById(R.id.container)));
        System.out.println("SCRATCH requests " + backend.requests());
        System.out.println("SCRATCH topics " + backend.recorded("topics"));
        System.out.println("SCRATCH tokens " + backend.recorded("device_tokens"));
        System.out.println("SCRATCH frag " + main.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
