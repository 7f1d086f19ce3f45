package com.syrara.gdtad;

import static com.syrara.AppHost.launch;
import static com.syrara.AppHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GDTADManagerTest {

    @Test
    public void loadsShowsAndClosesItsBanner() {
        Activity activity = launch().get();
        GDTADManager manager = new GDTADManager(activity);

        manager.LoadAd("Banner");
        assertTrue(manager.IsAdReady("Banner"));
        assertFalse(manager.IsAdReady("Native"));
        manager.ShowAd("Banner");
        assertEquals(1, banners(activity));
        assertTrue(logged("BannerAd", "onADExposure"));

        manager.CloseBanner();
        assertEquals(0, banners(activity));
    }

    @Test
    public void aBannerWithNoAdIsDroppedAndBuiltAgain() {
        String banner = AdSlotID.Banner;
        AdSlotID.Banner = "";
        try {
            Activity activity = launch().get();
            GDTADManager manager = new GDTADManager(activity);

            manager.ShowAd("Banner");

            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onNoAD"));
            assertTrue(manager.IsAdReady("Banner"));
        } finally {
            AdSlotID.Banner = banner;
        }
    }

    private static int banners(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            count += child instanceof UnifiedBannerView ? 1 : 0;
        }
        return count;
    }
}
