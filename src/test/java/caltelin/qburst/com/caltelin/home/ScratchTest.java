package caltelin.qburst.com.caltelin.home;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScratchTest extends HomeTestBase {

    @Test
    public void explore() throws Exception {
        ReviewManager m = ReviewManagerFactory.create(RuntimeEnvironment.getApplication());
        Task<ReviewInfo> t = m.requestReviewFlow();
        for (int i = 0; i < 60; i++) { idle(); Thread.sleep(50); }
        System.out.println("SCRATCH " + m.getClass() + " complete " + t.isComplete() + " ok " + (t.isComplete() && t.isSuccessful()) + " ex " + (t.isComplete() ? t.getException() : null));
    }
}
