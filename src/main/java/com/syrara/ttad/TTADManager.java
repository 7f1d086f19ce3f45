/*
 * Initializes the ad SDK on construction, shows a splash ad straight away, then creates one
 * wrapper per ad type that callers address by a string key ("FullScreenVideo", "Insert",
 * "RewardVideo", "Native", "Banner"). LoadAd, IsAdReady and ShowAd each map the key to its wrapper
 * through the same switch, so a new ad type must be added to all three. Showing a splash or reward
 * video first sets the shared AdManager IsAdActive flag, and every ShowAd call reports the key as
 * an analytics event through UMManager.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syrara.ad.AdManager;
import com.syrara.um.UMManager;

public class TTADManager {
    private static final String TAG = "TTADManager";

    Activity mActivity;
    SplashAd mSplashAd;

    FullScreenVideoAd mFullScreenVideoAd;
    RewardVideoAd mRewardVideoAd;
    InteractionExpressAd mInteractionExpressAd;
    NativeExpressAd mNativeExpressAd;
    BannerExpressAd mBannerExpressAd;

    public TTADManager(Activity activity) {
        mActivity = activity;
        // Init runs before the wrappers are built, so the SDK is initialized first and the splash
        // ad is already showing before any other ad object exists.
        Init();

        mFullScreenVideoAd = new FullScreenVideoAd(mActivity);
        mRewardVideoAd = new RewardVideoAd(mActivity);
        mBannerExpressAd = new BannerExpressAd(mActivity);
        mInteractionExpressAd = new InteractionExpressAd(mActivity);
        mNativeExpressAd = new NativeExpressAd(mActivity);
    }

    /**
     * 初始化广告模块
     */
    private void Init() {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdSlotID.AppID)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("跳一跳女孩")
                .titleBarTheme(1)           //落地页主题
                .allowShowNotify(true)      //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true)      //是否在锁屏场景支持展示广告落地页
                .debug(true)                //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(true)  //是否支持多进程
                .build();

        // The SDK is initialized with the activity as context, using a config with debug logging
        // and multi-process support turned on.
        TTAdSdk.init(mActivity, config);

        mSplashAd = new SplashAd(mActivity);
        // The splash ad is shown on every construction, not only when ShowSplashAd is called.
        mSplashAd.ShowAd();
    }

    /**
     * 加载广告
     * 追加广告类型这里需要修改
     */
    public void LoadAd(String adName) {
        Log.i(TAG, "LoadAd: " + adName);
        // An unknown key matches no case and does nothing; a null key throws NullPointerException
        // from the string switch.
        switch (adName) {
            case "FullScreenVideo":
                mFullScreenVideoAd.LoadAd();
                break;
            case "Insert":
                mInteractionExpressAd.LoadAd();
                break;
            case "RewardVideo":
                mRewardVideoAd.LoadAd();
                break;
            case "Native":
                mNativeExpressAd.LoadAd();
                break;
            case "Banner":
                mBannerExpressAd.LoadAd();
                break;
        }
    }

    /**
     * 广告是否准备就绪
     * 追加广告类型这里需要修改
     */
    public boolean IsAdReady(String adName) {
        AdBase ad = null;
        switch (adName) {
            case "FullScreenVideo":
                ad = mFullScreenVideoAd;
                break;
            case "Insert":
                ad = mInteractionExpressAd;
                break;
            case "RewardVideo":
                ad = mRewardVideoAd;
                break;
            case "Native":
                ad = mNativeExpressAd;
                break;
            case "Banner":
                ad = mBannerExpressAd;
                break;
        }

        // A key that matched no case leaves ad null, so for example IsAdReady("Video") returns
        // false without logging.
        if (ad == null) {
            return false;
        }
        Log.i(TAG, "IsAdReady: " + adName + " -- " + ad.IsReady());
        return ad.IsReady();
    }

    /**
     * Banner and native ads can be closed directly, without going through a string key.
     */
    public void CloseBanner() {
        mBannerExpressAd.Close();
    }

    public void CloseNative() {
        mNativeExpressAd.Close();
    }

    /**
     * 显示开屏广告
     */
    public void ShowSplashAd() {
        // The flag is set before the splash is shown, matching what ShowAd does for reward videos.
        AdManager.GetInstance().IsAdActive = true;
        mSplashAd.ShowAd();
    }

    /**
     * 显示广告
     * 追加广告类型这里需要修改
     */
    public void ShowAd(String adName) {
        switch (adName) {
            case "FullScreenVideo":
                mFullScreenVideoAd.ShowAd();
                break;
            case "Insert":
                mInteractionExpressAd.ShowAd();
                break;
            case "RewardVideo":
                AdManager.GetInstance().IsAdActive = true;
                mRewardVideoAd.ShowAd();
                break;
            case "Native":
                mNativeExpressAd.ShowAd();
                break;
            case "Banner":
                mBannerExpressAd.ShowAd();
                break;
        }
        // The event is sent for any key, including unmatched ones, and whether or not the ad was
        // ready. It reads the activity stored by UMManager.Init.
        UMManager.Event(adName);
    }
}
