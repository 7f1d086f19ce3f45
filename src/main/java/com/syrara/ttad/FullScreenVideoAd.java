/*
 * Loads and plays one openadsdk full-screen video ad in portrait orientation. A request starts at
 * construction, on each IsReady call that finds no ad, and after an ad is closed. The load
 * callback stores the ad in mttFullVideoAd, which ShowAd plays on the UI thread.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syrara.ad.AdManager;

public class FullScreenVideoAd extends AdBase
{
    private Activity mActivity;
    /**
     * Copied from AdSlotID.FullScreenVideo at construction; every request uses this id.
     */
    private String mVerticalCodeId = AdSlotID.FullScreenVideo;
    private String mHorizontalCodeId;
    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;

    public FullScreenVideoAd(Activity activity)
    {
        mActivity = activity;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        // The loader is built from the application context, while the activity is still used for
        // showing.
        mTTAdNative = ttAdManager.createAdNative(mActivity.getApplicationContext());
        LoadAd();
    }

    @Override
    public boolean IsReady()
    {
        // A missing ad triggers a new request on every check, even while an earlier one is
        // pending.
        boolean isready= mttFullVideoAd!=null;
        if(!isready)
        {
            LoadAd();
        }
        AdManager.Log("IsReady: "+isready);
        return isready;
    }

    @Override
    public void LoadAd()
    {
        AdManager.Log("加载全屏视频...");
        // Orientation is always VERTICAL here.
        loadAd(mVerticalCodeId, TTAdConstant.VERTICAL);
    }

    @Override
    public void ShowAd()
    {
        if(mttFullVideoAd==null)
        {
            // With no ad this is a no-op, so callers should check IsReady first.
            return;
        }
        //在获取到广告后展示
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdManager.Log("播放全屏视频广告...");
                mttFullVideoAd.showFullScreenVideoAd(mActivity);
            }
        });
    }

    /**
     * 加载全屏视频广告
     * @param codeId 广告位id
     * @param orientation 广告横竖屏
     */
    private void loadAd(String codeId, int orientation)
    {
        AdManager.Log("FullScreenVideoAd Load...");
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)  //期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are only logged, under an empty tag, and mttFullVideoAd is left as it
                // was.
                Log.i("", message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdManager.Log("On FullScreenVideo Ad Load");
                // The ad is stored as soon as it arrives, before the cached callback, so IsReady
                // can report true before the video is cached.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdManager.Log("FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdManager.Log("FullVideoAd click");
                    }

                    @Override
                    public void onAdClose() {
                        AdManager.Log("FullVideoAd close");
                        // Clearing the reference makes IsReady false until the reload started here
                        // delivers a new ad.
                        if(mttFullVideoAd!=null)
                        {
                            mttFullVideoAd = null;
                            LoadAd();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        AdManager.Log("FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdManager.Log("FullVideoAd skipped");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching only logs and does not affect readiness.
                AdManager.Log("FullVideoAd video cached");
            }
        });
    }

}
