package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics client's setup (its server can't be had here): logs what it is told. */
public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Only logs here; the real call initializes the SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + appKey + " " + channel + " " + deviceType);
    }

    public static void setProcessEvent(boolean processEvent) {
        Log.i(TAG, "processEvent " + processEvent);
    }
}
