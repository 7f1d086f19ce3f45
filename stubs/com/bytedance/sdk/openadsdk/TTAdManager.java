package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad SDK's manager (the SDK is an ad service that can't be had here). */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in needs no permission, so there is nothing to ask for. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
