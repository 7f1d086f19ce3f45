/*
 * Requests a splash ad only when ShowAd is called and adds the returned splash view straight onto
 * the activity's decor view. IsReady always answers true and LoadAd does nothing, so each ShowAd
 * is a fresh request. The view is detached when the user skips or the countdown ends. Showing the
 * ad records a "Splash" event through UMManager. mHasLoaded is set on error, on timeout and on a
 * successful load.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syrara.ad.AdManager;
import com.syrara.um.UMManager;

// 开屏广告
public class SplashAd extends  AdBase {
    private Activity mActivity;
    private TTAdNative mTTAdNative;
    /**
     * The most recent splash view; each successful request overwrites it.
     */
    private View mView;
    private FrameLayout mExpressContainer;
    /**
     * Set to true on error, on timeout and on load, whether or not an ad came back.
     */
    private boolean mHasLoaded;

    public SplashAd(Activity activity){
        mActivity = activity;

        // Splash views are added directly to the decor view, on top of the activity's content.
        mExpressContainer = (FrameLayout) mActivity.getWindow().getDecorView();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
    }


    @Override
    public boolean IsReady() {
        // Always true because loading happens inside ShowAd.
        return true;
    }

    public void Close() {

    }

    //加载广告

    @Override
    public void LoadAd() {
    }
    //显示广告
    @Override
    public void ShowAd() {
        // Loading and showing are one step here; the view appears only when the asynchronous load
        // callback runs.
        loadSplashAd();
    }


    /**
     * The final 10000 argument passed with the listener is the load timeout in milliseconds; if it
     * passes, onTimeout fires instead of onSplashAdLoad.
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSlotID.Splash)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {

                AdManager.Log(message);
                mHasLoaded = true;
                AdManager.Log(message);
            }

            @MainThread
            @Override
            public void onTimeout() {
                mHasLoaded = true;
                AdManager.Log("开屏广告加载超时");
            }

            @MainThread
            @Override
            public void onSplashAdLoad(final TTSplashAd ad) {
                AdManager.Log("开屏广告请求成功");
                mHasLoaded =true;
                // A null ad still counts as loaded, because mHasLoaded was already set above, but
                // nothing is added.
                if(ad == null)
                    return;
                //获取SplashView
                mView = ad.getSplashView();
                // Captured in a final local so the listener removes this request's view even if a
                // later request replaces mView.
                final View view = mView;
                if(mView != null) {
                    // addView without params gives a FrameLayout child MATCH_PARENT in both
                    // directions, so the splash covers the whole window.
                    mExpressContainer.addView(mView);
                }


                // 设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdManager.Log("onAdClicked");
                        AdManager.Log("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdManager.Log("onAdShow");
                        AdManager.Log("开屏广告展示");
                        // 显示统计
                        UMManager.Event("Splash");
                    }

                    @Override
                    public void onAdSkip() {
                        AdManager.Log("onAdSkip");
                        AdManager.Log("开屏广告跳过");
                        // Both skipping and the end of the countdown detach the view; a click
                        // leaves it in place.
                        if(view != null) {
                            ((ViewGroup)view.getParent()).removeView(view);
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        AdManager.Log("onAdTimeOver");
                        AdManager.Log("开屏广告倒计时结束");
                        if(view != null) {
                            ((ViewGroup)view.getParent()).removeView(view);
                        }
                    }
                });
                // Download callbacks are attached only to ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Each listener has its own flag, so the downloading message logs once per
                        // ad rather than once per instance.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow){
                                AdManager.Log("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            AdManager.Log("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            AdManager.Log("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 10000);
    }

}
