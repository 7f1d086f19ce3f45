/*
 * Static entry points that log each request and pass it to the shared AdManager instance. The
 * listener given to SetAdCallBack is the one AdManager calls when a reward is granted.
 */
package com.syrara.ad;

import android.util.Log;

public class AdAdapter {

    private static final String TAG = "AdAdapter";
    /**
     * Through AdManager.IsAdReady this also switches the active backend back to the TT manager, so
     * it changes where a later LoadAd or ShowAd goes.
     */
    public static boolean IsReady(String id) {
        Log.i(TAG, "AdAdapter IsAdReady: " + id);
        return AdManager.GetInstance().IsAdReady(id);
    }

    public static void LoadAd(String id) {
        Log.i(TAG, "AdAdapter LoadAd: " + id);
        AdManager.GetInstance().LoadAd(id);
    }

    public static void ShowAd(String id){
        Log.i(TAG, "AdAdapter ShowAd: " + id);
        AdManager.GetInstance().ShowAd(id);
    }

    public static void CloseBanner(){
        Log.i(TAG, "AdAdapter CloseBanner");
        AdManager.GetInstance().CloseBanner();
    }

    public static void CloseNative(){
        Log.i(TAG, "AdAdapter CloseNative");
        AdManager.GetInstance().CloseNative();
    }

    public static void SetAdCallBack(AdListener adListener){
        AdManager.AdCallBack = adListener;
    }
}
