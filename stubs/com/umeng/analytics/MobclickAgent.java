package com.umeng.analytics;

import android.util.Log;

/** Stand-in for the analytics client's page agent (its server can't be had here): logs the mode. */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "pageMode " + mode);
    }
}
