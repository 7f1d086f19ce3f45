/*
 * Drives the app the way the game's C# side would: it registers a reward callback, launches
 * MainActivity, then for each ad name checks readiness, lets the main looper run, checks again and
 * shows the ad, and at the end closes the banner and the native ad. Nothing is asserted, so the
 * run fails only on an exception and its result is the printed trace.
 */
package com.syrara;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.syrara.ad.AdAdapter;
import com.syrara.ad.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example: Robolectric hosts the app as Android does, and this class plays the game's C#
 * part. Run it with `mvn -B test -Dtest=UnityHostExample [-Dads=Name,Name]`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void play() {
        // Sends every Robolectric log line, analytics events included, to standard out so they
        // interleave with the Game lines.
        ShadowLog.stream = System.out;
        AdAdapter.SetAdCallBack(rewarded -> System.out.println("Game: OnRewarded(" + rewarded + ")"));
        Robolectric.buildActivity(MainActivity.class).setup();

        // Without -Dads all five names are played, in this order; names are split on commas only,
        // so spaces would become part of a name.
        String ads = System.getProperty("ads", "FullScreenVideo,RewardVideo,Insert,Native,Banner");
        for (String name : ads.split(",")) {
            System.out.println("Game: IsReady(" + name + ") = " + AdAdapter.IsReady(name));
            // Ad loads answer through posts to the main looper, so idling here lets a pending load
            // finish; the second print shows the state after that.
            shadowOf(getMainLooper()).idle();
            System.out.println("Game: IsReady(" + name + ") = " + AdAdapter.IsReady(name));
            AdAdapter.ShowAd(name);
            shadowOf(getMainLooper()).idle();
        }
        // Closing happens after the loop, so with the default list the Banner and Native ads shown
        // last are still on screen up to here.
        AdAdapter.CloseBanner();
        AdAdapter.CloseNative();
        shadowOf(getMainLooper()).idle();
    }
}
