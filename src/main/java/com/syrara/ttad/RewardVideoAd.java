/*
 * Loads and shows a vertical rewarded video through the ad SDK behind AdBase's calls. The
 * constructor starts a load. The load callback stores the ad in mttRewardVideoAd and attaches that
 * ad's interaction and download listeners. ShowAd plays the held ad on the UI thread. The ad is
 * dropped and a new one requested only when the player closes. Finishing the video calls
 * UnityHandler on the AdManager instance.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syrara.ad.AdManager;

// 激励广告
public class RewardVideoAd extends AdBase {

    private TTRewardVideoAd mttRewardVideoAd;

    private String mHorizontalCodeId;//横屏广告，可自行添加
    //上下文
    private Activity mActivity;

    /**
     * The only code id this class requests with, and LoadAd always asks for vertical orientation.
     */
    private String mVerticalCodeId = AdSlotID.RewardVideo;

    /**
     * onIdle resets this, so the download-active message can be logged again after a download
     * returns to idle.
     */
    private boolean mHasShowDownloadActive = false;
    private TTAdNative mTTAdNative;

    public RewardVideoAd(Activity activity) {
        mActivity = activity;

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        // Built from the application context rather than the activity; the activity is still used
        // for permissions and for showing.
        mTTAdNative = ttAdManager.createAdNative(mActivity.getApplicationContext());
        LoadAd();

    }

    @Override
    public boolean IsReady() {
        // Ready means an ad object is held. It does not wait for onRewardVideoCached, so playback
        // may begin before the video is cached locally.
        boolean isReady = mttRewardVideoAd != null;
        if(!isReady) {
            LoadAd();
        }
        AdManager.Log("IsReady: " + isReady);
        return isReady;

    }

    @Override
    public void LoadAd() {
        AdManager.Log("加载激励视频...");
        loadAd(mVerticalCodeId, TTAdConstant.VERTICAL);
    }

    @Override
    public void ShowAd() {
        // With no ad held this returns silently; only IsReady starts a new load in that case.
        if(mttRewardVideoAd == null)
            return;


        // The field is not cleared here; the ad stays held until onAdClose, so IsReady still
        // reports true while the video plays.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //展示广告
                AdManager.Log("播放激励视频广告...");
                mttRewardVideoAd.showRewardVideoAd(mActivity);
            }
        });

    }
    /**
     * Every request carries the same reward name, an amount of 3, a fixed user id and a fixed
     * media extra; only the code id and orientation come from the caller.
     */
    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is only logged, and any ad held from before stays in place.
                Log.i("", message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                AdManager.Log("rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                AdManager.Log("rewardVideoAd loaded");
                // The listeners are set on each newly loaded ad because they are bound to that ad
                // object.
                mttRewardVideoAd = rewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdManager.Log("rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdManager.Log("rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        AdManager.Log("rewardVideoAd close");
                        // The null check means a close with no ad held starts no additional load.
                        if(mttRewardVideoAd != null) {
                            mttRewardVideoAd = null;
                            LoadAd();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdManager.Log("rewardVideoAd complete");
                        // Runs on completion whatever onRewardVerify reports; the verify result
                        // itself is only logged.
                        AdManager.GetInstance().UnityHandler();
                    }

                    @Override
                    public void onVideoError() {
                        AdManager.Log("rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        AdManager.Log("verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdManager.Log("rewardVideoAd has onSkippedVideo");
                    }

                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Going idle clears the flag, so the next active download logs its message
                        // once more.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            AdManager.Log("下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AdManager.Log("下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdManager.Log("下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdManager.Log("下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdManager.Log("安装完成，点击下载区域打开");
                    }
                });
            }
        });
    }
}
