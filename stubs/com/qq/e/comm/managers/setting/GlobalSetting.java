package com.qq.e.comm.managers.setting;

import android.util.Log;

/** Stand-in for the second ad SDK's global settings (an ad service that can't be had here). */
public class GlobalSetting {
    public static void setChannel(int channel) {
        Log.i("GlobalSetting", "channel " + channel);
    }
}
