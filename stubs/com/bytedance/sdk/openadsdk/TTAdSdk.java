package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's entry point (the SDK is an ad service that can't be had here). */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        // Only logs here; the SDK sets itself up in init.
        Log.i("TTAdSdk", "init " + config.appId + " " + config.appName);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
