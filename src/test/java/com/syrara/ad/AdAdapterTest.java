/*
 * Drives AdAdapter's static entry points against an app launched under Robolectric and checks the
 * results through AppHost: readiness, the analytics events logged, the views and dialogs on the
 * activity's window, and the reward callback. Ad loads answer through posts to the main looper, so
 * tests that expect a load to finish call idle on it first.
 */
package com.syrara.ad;

import static android.os.Looper.getMainLooper;
import static com.syrara.AppHost.events;
import static com.syrara.AppHost.launch;
import static com.syrara.AppHost.logged;
import static com.syrara.AppHost.onWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.syrara.ttad.AdSlotID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    @Test
    public void unknownNamesAreNeverReadyAndANotReadyAdStartsALoad() {
        launch();

        // A name outside the five ad names gives false rather than an exception.
        assertFalse(AdAdapter.IsReady("Unknown"));
        AdAdapter.ShowAd("Insert");
        // Showing used up the preloaded Insert ad, and the new load has not answered yet because
        // its post is still queued.
        assertFalse(AdAdapter.IsReady("Insert"));
        shadowOf(getMainLooper()).idle();
        assertTrue(AdAdapter.IsReady("Insert"));
    }

    @Test
    public void anAdWithoutCodeIdIsNeverReady() {
        String insert = AdSlotID.Insert;
        // An empty code id makes the loader answer onError with code 40001 instead of an ad. The
        // static field is restored in finally so a failing assertion cannot leave later tests with
        // the empty id.
        AdSlotID.Insert = "";
        try {
            launch();
            // This call starts the load, as the previous test's name holds; only its answer, run
            // by idle, is checked.
            AdAdapter.IsReady("Insert");
            shadowOf(getMainLooper()).idle();
            assertFalse(AdAdapter.IsReady("Insert"));
        } finally {
            AdSlotID.Insert = insert;
        }
    }

    @Test
    public void loadAdMakesAShownAdReadyAgain() {
        launch();
        AdAdapter.ShowAd("Insert");

        AdAdapter.LoadAd("Insert");
        shadowOf(getMainLooper()).idle();

        assertTrue(AdAdapter.IsReady("Insert"));
    }

    @Test
    public void showPutsEachAdOnScreenAndSendsItsEvent() {
        MainActivity activity = launch().get();
        List<String> names = List.of("FullScreenVideo", "Insert", "Native", "Banner");

        for (String name : names) {
            // Each event is checked straight after ShowAd without idling, so the event has to be
            // logged during the call itself.
            AdAdapter.ShowAd(name);
            assertTrue(name, events().contains("onEvent " + name));
        }

        // The full-screen video calls onVideoComplete during the show itself, so this log line is
        // already there.
        assertTrue(logged("AdManager", "Android Log: FullVideoAd complete"));
        // Insert is the interstitial, shown in a Dialog with the rendered view as its content.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The text searched for, "Ad " plus the code id, is what render gives an express ad's
        // view.
        assertNotNull(onWindow(activity, "Ad " + AdSlotID.Native));
        assertNotNull(onWindow(activity, "Ad " + AdSlotID.Banner));
    }

    @Test
    public void aRewardVideoPlayedToItsEndRewardsTheGame() {
        // An array, because the lambda cannot assign to a local variable.
        boolean[] rewarded = {false};
        launch();
        AdAdapter.SetAdCallBack(value -> rewarded[0] = value);

        AdAdapter.ShowAd("RewardVideo");

        // No idle is needed: the reward video runs show, complete, onRewardVerify(true) and close
        // during the show call.
        assertTrue(rewarded[0]);
        assertTrue(events().contains("onEvent RewardVideo"));
    }

    @Test
    public void closeTakesTheBannerAndTheNativeAdOffTheScreen() {
        MainActivity activity = launch().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Called before any native ad is shown, so closing with nothing on screen must not throw.
        AdAdapter.CloseNative();
        AdAdapter.ShowAd("Banner");
        AdAdapter.ShowAd("Native");

        AdAdapter.CloseBanner();
        AdAdapter.CloseNative();
        // The child count is taken after both ads are gone; the extra CloseNative that follows
        // must not remove any other view from the window.
        int left = decor.getChildCount();
        AdAdapter.CloseNative();

        assertNull(onWindow(activity, "Ad " + AdSlotID.Banner));
        assertNull(onWindow(activity, "Ad " + AdSlotID.Native));
        assertEquals(left, decor.getChildCount());
        // A closed native ad can be put on screen again.
        AdAdapter.ShowAd("Native");
        assertNotNull(onWindow(activity, "Ad " + AdSlotID.Native));
    }
}
