/*
 * Wraps one interstitial express ad from the ad SDK behind AdBase's IsReady, LoadAd and ShowAd
 * calls. The constructor creates a TTAdNative for the activity and starts a load at once. The load
 * callback stores the first returned ad in mTTAd and sets isReady. ShowAd binds listeners and
 * calls render on the UI thread, and the ad is displayed only from the render-success callback, so
 * it appears some time after ShowAd returns. Dismissing the ad starts a new load, which replaces
 * mTTAd for the next show.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syrara.ad.AdManager;

import java.util.List;

// 插屏广告
public class InteractionExpressAd extends AdBase {

    private Activity mActivity;
    private TTAdNative mTTAdNative;
    /**
     * Only a successful load callback sets this, and ShowAd clears it. IsReady reads this flag
     * rather than mTTAd, so an ad that has already been shown stays in mTTAd while isReady is
     * false.
     */
    private boolean isReady = false;

    private TTNativeExpressAd mTTAd;
    private String  mCodeId = AdSlotID.Insert;
    /**
     * Taken just before render, so both render callbacks can log how many milliseconds rendering
     * took.
     */
    private long startTime = 0;
    /**
     * Nothing in this class clears it once it is set, so the download-active message is logged
     * once per instance rather than once per download.
     */
    private boolean mHasShowDownloadActive = false;
    public InteractionExpressAd(Activity activity){
        mActivity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        LoadAd();
    }


    @Override
    public boolean IsReady() {
        AdManager.Log("IsReady: " + true);
        // A false answer also starts a fresh load, so a caller polling IsReady keeps sending
        // requests until one arrives, possibly while an earlier one is still pending.
        if(!isReady) {
            LoadAd();
        }
        return isReady;
    }

    @Override
    public void LoadAd() {
        AdManager.Log("加载插屏广告...");
        this.loadExpressAd(mCodeId);
    }

    @Override
    public void ShowAd() {
        if(mTTAd == null)
            return;
        AdManager.Log("播放插屏广告...");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener is bound before render because the actual display happens in
                // onRenderSuccess.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });

        // Cleared as soon as the runnable is posted, before rendering finishes, so IsReady turns
        // false and reloads even if this render later fails.
        isReady = false;
    }


    private void loadExpressAd(String codeId) {
        // Requests a single ad with a 280x280 express view size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(280,280)
                .setImageAcceptedSize(640,320)//这个参数设置即可，不影响模板广告的size
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                AdManager.Log("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves isReady and mTTAd unchanged, so any ad loaded
                // earlier is kept.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                AdManager.Log("on Insert Ad Load...");
                isReady = true;
                mTTAd = ads.get(0);
            }
        });
    }


    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                AdManager.Log("广告关闭");
                // Reloading on dismiss is what refills mTTAd and isReady for the next ShowAd.
                LoadAd();
            }

            @Override
            public void onAdClicked(View view, int type) {
                AdManager.Log("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                AdManager.Log("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:" + (System.currentTimeMillis() - startTime));
                AdManager.Log(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                AdManager.Log("渲染成功");
                // Display waits for a successful render; on render failure nothing is shown and
                // isReady stays false.
                mTTAd.showInteractionExpressAd(mActivity);
            }
        });
        // Download callbacks are attached only to ads whose interaction type is an app download.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return;
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdManager.Log("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    AdManager.Log("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdManager.Log("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdManager.Log("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdManager.Log("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdManager.Log("点击安装");
            }
        });
    }


}
