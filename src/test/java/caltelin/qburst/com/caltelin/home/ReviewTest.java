/*
 * Replaces the Play review manager with a recording FakeReviewManager and checks when the app asks
 * for a review and when it shows one. The shadow's list collects "request" for each review-flow
 * request and "launch" plus the activity name for each launch. The test clears the list before
 * each phase, then reads it after moving between screens and after the activity is left and
 * resumed.
 */
package caltelin.qburst.com.caltelin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import caltelin.qburst.com.caltelin.activities.BaseActivity;
import caltelin.qburst.com.caltelin.fragments.AdvancePaymentsFragment;
import caltelin.qburst.com.caltelin.fragments.MySchemesFragment;
import preferences.PreferenceStore;

/**
 * Rating the app. The host has no Play Store, whose review service answers "not
 * installed"; Play's own FakeReviewManager stands for it here and records what the app asks.
 */
@Config(shadows = ReviewTest.PlayReview.class, instrumentedPackages = "com.google.android.play.core.review")
public class ReviewTest extends HomeTestBase {

    /**
     * Shadows the factory so every create call returns a recording fake; the class-level Config
     * instruments the review package so this shadow takes effect.
     */
    @Implements(ReviewManagerFactory.class)
    public static class PlayReview {
        /**
         * Static, so it outlives a single run; each phase of the test clears it first.
         */
        static final List<String> asked = new ArrayList<>();

        @Implementation
        protected static ReviewManager create(Context context) {
            return new FakeReviewManager(context) {
                @Override
                public Task<ReviewInfo> requestReviewFlow() {
                    asked.add("request");
                    return super.requestReviewFlow();
                }

                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    asked.add("launch " + activity.getClass().getSimpleName());
                    return super.launchReviewFlow(activity, info);
                }
            };
        }
    }

    @Test
    public void aReviewIsAskedForWhenTheUserComesBackFromAReceipt() {
        PlayReview.asked.clear();
        BaseActivity main = startAtHome();
        signIn(main, "anna@example.com", "Secret#123");
        // The advance payments screen only requests the flow; nothing is launched yet.
        main.handleHomeAction("advance");
        waitFor(() -> shown(main) instanceof AdvancePaymentsFragment);
        assertTrue(PlayReview.asked.toString(), PlayReview.asked.contains("request"));
        assertFalse(PlayReview.asked.contains("launch BaseActivity"));

        // Opening a receipt marks the moment; coming back from the viewer shows the review.
        PreferenceStore.getInstance(main).putString("Rating", "true");
        PlayReview.asked.clear();
        comeBack(main);
        assertEquals("[launch BaseActivity]", PlayReview.asked.toString());
        // The launch resets the Rating flag, so the next return launches nothing.
        assertEquals("false", PreferenceStore.getInstance(main).getString("Rating"));

        // Once: the next return shows nothing, and the plans screen asks again.
        PlayReview.asked.clear();
        comeBack(main);
        main.handleHomeAction("scheme");
        waitFor(() -> shown(main) instanceof MySchemesFragment);
        assertTrue(PlayReview.asked.toString(), PlayReview.asked.contains("request"));
        assertFalse(PlayReview.asked.contains("launch BaseActivity"));
    }

    /** The user leaves the screen for another app (the receipt viewer) and comes back. */
    private static void comeBack(BaseActivity main) {
        // Reads the controller Robolectric kept for this activity, so the lifecycle of the same
        // instance can be driven.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(main), "controller");
        // Pause, stop, restart, start and resume is the order an activity goes through when its
        // user leaves and returns.
        screen.pause().stop().restart().start().resume();
        idle();
    }
}
