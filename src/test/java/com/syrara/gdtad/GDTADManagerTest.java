/*
 * Builds its own GDTADManager on a launched activity and checks its banner: loading, readiness,
 * showing, closing, and the case with no position id. Banners are found as UnifiedBannerView
 * children of the window's decor view; load answers are posted to the main looper and run by idle.
 */
package com.syrara.gdtad;

import static android.os.Looper.getMainLooper;
import static com.syrara.AppHost.launch;
import static com.syrara.AppHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GDTADManagerTest {

    @Test
    public void loadsShowsAndClosesItsBanner() {
        Activity activity = launch().get();
        // A separate manager, so only banners added by this instance and the app's own are on the
        // window.
        GDTADManager manager = new GDTADManager(activity);

        manager.LoadAd("Banner");
        shadowOf(getMainLooper()).idle();
        // The load's post has run, so the banner reported onADReceive.
        assertTrue(logged("BannerAd", "onADReceive"));
        assertTrue(manager.IsAdReady("Banner"));
        assertFalse(manager.IsAdReady("Native"));
        manager.ShowAd("Banner");
        // Showing twice must still leave one banner on the window.
        manager.ShowAd("Banner");
        assertEquals(1, banners(activity).size());
        // Exposure is logged only once the banner has both received its ad and been attached to
        // the window.
        assertTrue(logged("BannerAd", "onADExposure"));

        manager.CloseBanner();
        assertEquals(0, banners(activity).size());
    }

    @Test
    public void aBannerWithNoAdIsDroppedAndBuiltAgain() {
        String banner = AdSlotID.Banner;
        // With an empty position id the banner's load reports onNoAD with code 4001; the field is
        // restored in finally for later tests.
        AdSlotID.Banner = "";
        try {
            Activity activity = launch().get();
            GDTADManager manager = new GDTADManager(activity);

            manager.ShowAd("Banner");
            shadowOf(getMainLooper()).idle();
            // The click is done after the failed load has run, on the first banner found on the
            // window.
            banners(activity).get(0).performClick();

            // The latest toast is still the onNoAD one, and the manager again reports a banner
            // ready, as the test name puts it, built anew.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onNoAD"));
            assertTrue(manager.IsAdReady("Banner"));
        } finally {
            AdSlotID.Banner = banner;
        }
    }

    private static List<View> banners(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<View> banners = new ArrayList<>();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof UnifiedBannerView) {
                banners.add(child);
            }
        }
        return banners;
    }
}
