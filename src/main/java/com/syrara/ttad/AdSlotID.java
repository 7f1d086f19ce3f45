/*
 * Static app and slot ids for the ttad ad types. BannerExpressAd and FullScreenVideoAd copy their
 * slot id into a field when they are constructed.
 */
package com.syrara.ttad;

public class AdSlotID {
    public static String AppID=  "YOUR_TT_APP_ID";
    public static String RewardVideo =  "YOUR_TT_REWARD_VIDEO_ID";
    public static String FullScreenVideo=  "YOUR_TT_FULLSCREEN_VIDEO_ID";
    public static String Native=   "YOUR_TT_NATIVE_ID";
    public static String Banner=   "YOUR_TT_BANNER_ID";
    public static String Insert=   "YOUR_TT_INSERT_ID";
    public static String Splash=    "YOUR_TT_SPLASH_ID";
}
