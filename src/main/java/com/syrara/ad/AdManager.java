/*
 * Singleton fragment that sends ad requests to one of two backend managers, both created in Init,
 * and picks the backend from the shared adState field. Init must run before the load, show, close
 * and readiness methods, because the managers are null until then. Init also sets up the UM
 * manager and sends one event. IsAdReady resets adState to 0, so later calls go to the TT manager.
 * ShowAd sets IsAdActive, which MainActivity reads on resume.
 */
package com.syrara.ad;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;

import com.syrara.gdtad.GDTADManager;
import com.syrara.ttad.TTADManager;
import com.syrara.um.UMManager;

public class AdManager extends Fragment {
    private static AdManager Instance;
    private static final String TAG = "AdManager";
    public Activity mActivity;

    private TTADManager ttadManager;
    private GDTADManager gdtadManager;
    public static AdListener AdCallBack;
    private int cnt = 0;
    /**
     * Value 0 selects the TT manager and 1 the GDT manager. It defaults to 0, and any other value
     * makes LoadAd, ShowAd and CloseBanner do nothing.
     */
    private int adState;

    public boolean IsAdActive = false;

    public static AdManager GetInstance() {
        if (Instance == null) {
            Instance = new AdManager();
        }

        return Instance;
    }

    public void Init(Activity activity) {
        this.mActivity = activity;
        ttadManager = new TTADManager(this.mActivity);
        gdtadManager = new GDTADManager(this.mActivity);

        UMManager.GetInstance().Init(mActivity);
        UMManager.Event("test");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        Log.i(TAG, "AdManager onCreate ");
    }

    public void LoadAd(String id) {
        Log.i(TAG, id);
        if (adState == 0) {
            ttadManager.LoadAd(id);
        } else if (adState == 1) {
            gdtadManager.LoadAd(id);
        }
    }

    /**
     * Adds one to cnt, forces adState to 0 and asks only the TT manager whether the ad is ready.
     */
    public boolean IsAdReady(String id){
        cnt++;
        adState = 0;
        if (isReady(adState, id)) {
            return true;
        }
        return false;
    }

    private boolean isReady(int state, String id) {
        boolean isReady = false;
        switch (state) {
            case 0:
                isReady = ttadManager.IsAdReady(id);
                break;
            case 1:
                isReady = gdtadManager.IsAdReady(id);
                break;
        }
        return isReady;
    }

    private boolean isReady(String id){
        if (ttadManager.IsAdReady(id)) {
            adState = 1;
            return true;
        } else if (gdtadManager.IsAdReady(id)) {
            adState = 2;
            return true;
        }
        return false;
    }

    public void CloseBanner() {
        switch (adState) {
            case 0:
                ttadManager.CloseBanner();
                break;
            case 1:
                gdtadManager.CloseBanner();
                break;
        }
    }

    /**
     * Always goes to the TT manager, whatever adState holds.
     */
    public void CloseNative() {
        ttadManager.CloseNative();
    }

    public void ShowAd(String id) {
        Log.i(TAG, "ShowAd: " + id + " -- adState: " + adState);
        switch (adState) {
            case 0:
                ttadManager.ShowAd(id);
                break;
            case 1:
                gdtadManager.ShowAd(id);
                break;
        }
        // Set even when adState matched no case, so the next resume of MainActivity still skips
        // its splash ad.
        IsAdActive = true;
    }

    public void ShowSplashAd() {
        ttadManager.ShowSplashAd();
    }

    /**
     * Reads Instance directly instead of calling GetInstance, so GetInstance must already have
     * been called once.
     */
    public static boolean IsReady(String id) {
        return Instance.IsAdReady(id);
    }

    /**
     * Reports a granted reward to the listener stored by AdAdapter.SetAdCallBack, which must be
     * set before this runs.
     */
    public void UnityHandler(){
        AdCallBack.OnRewarded(true);
    }

    public static void Log(String msg){
        Log.i(TAG, "Android Log: " + msg);
    }
}
