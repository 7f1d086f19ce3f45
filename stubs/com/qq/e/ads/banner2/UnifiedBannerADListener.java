package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Stand-in for the second ad SDK's banner listener (an ad service that can't be had here). */
public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
