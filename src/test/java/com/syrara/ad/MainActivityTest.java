/*
 * Launches MainActivity under Robolectric and checks what the app does by itself: the splash on
 * the window, the analytics events sent at start, the preload of all five ads, when a resume
 * brings the splash back, and how the splash leaves. Splash counts are read from the logged
 * events, not from views.
 */
package com.syrara.ad;

import static android.os.Looper.getMainLooper;
import static com.syrara.AppHost.SPLASH;
import static com.syrara.AppHost.events;
import static com.syrara.AppHost.launch;
import static com.syrara.AppHost.onWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheSplashPreloadsEveryAdAndSendsEvents() {
        MainActivity activity = launch().get();

        assertNotNull(onWindow(activity, SPLASH));
        // containsAll ignores order, so only the presence of each start event is checked.
        assertTrue(events().containsAll(List.of("onEvent LoginCount", "onEvent test", "onEvent Splash")));
        for (String name : List.of("FullScreenVideo", "RewardVideo", "Insert", "Native", "Banner")) {
            assertTrue(name, AdAdapter.IsReady(name));
        }
    }

    @Test
    public void resumesAfterTheSecondShowASplashUnlessAnAdWasJustShown() {
        ActivityController<MainActivity> controller = launch();

        // The first resume after launch adds no splash; the one counted so far is the launch
        // splash.
        controller.pause().resume();
        assertEquals(1, splashes());
        AdAdapter.ShowAd("Banner");
        // Showing an ad just before leaving suppresses the splash on this resume.
        controller.pause().resume();
        assertEquals(1, splashes());
        controller.pause().resume();
        // The splash load answers through a post, so the count only rises once the main looper
        // runs.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, splashes());
    }

    @Test
    public void splashLeavesWhenItsTimeIsOverOrWhenSkipped() {
        MainActivity activity = launch().get();
        AdManager.GetInstance().ShowSplashAd();
        shadowOf(getMainLooper()).idle();

        // Advancing the clock three seconds runs the splash's delayed time-over, so its view must
        // be gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(onWindow(activity, SPLASH));

        AdManager.GetInstance().ShowSplashAd();
        shadowOf(getMainLooper()).idle();
        // A tap removes the pending time-over and reports a skip; the view must leave at once,
        // with no idling.
        onWindow(activity, SPLASH).performClick();
        assertNull(onWindow(activity, SPLASH));
    }

    private static int splashes() {
        return Collections.frequency(events(), "onEvent Splash");
    }
}
