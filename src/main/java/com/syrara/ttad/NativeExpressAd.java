/*
 * Manages a banner-style native express ad that the ad SDK renders and that is placed directly on
 * the activity's decor view. The constructor starts a load, each successful load stores the first
 * ad in mTTAd, and IsReady treats a non-null mTTAd as ready. ShowAd binds listeners and renders on
 * the UI thread. onRenderSuccess then swaps the new view into the container in place of any
 * earlier one. mView is the state that Close and the render callback share: Close detaches it on
 * the UI thread and clears it.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syrara.ad.AdManager;

import java.util.List;

// 媒体广告（BANNER）
public class NativeExpressAd extends AdBase{
    /**
     * Native express ad, added as a child of the window's decor view.
     */
    private Activity mActivity;
    private TTAdNative mTTAdNative;

    private TTNativeExpressAd mTTAd;
    private String mCodeId = AdSlotID.Native;
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;
    private FrameLayout mExpressContainer;
    /**
     * The banner view currently attached to the decor view, or null. onRenderSuccess sets it, and
     * Close clears it.
     */
    private View mView;
    public NativeExpressAd(Activity activity){
        mActivity = activity;
        // The decor view is cast to FrameLayout so the ad can sit over the whole window with
        // gravity.
        mExpressContainer = (FrameLayout) mActivity.getWindow().getDecorView();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        LoadAd();
    }


    /**
     * Does nothing when no banner is attached. mTTAd is left in place, so a later ShowAd renders
     * the same ad again.
     */
    public void Close() {
        if (mView == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) mView.getParent()).removeView(mView);
                // Clearing it lets the next onRenderSuccess skip the removal step.
                mView = null;
            }
        });
    }
    @Override
    public boolean IsReady() {
        // Only the dislike callback sets mTTAd back to null. So after the first successful load
        // this normally stays true, and the held ad can be shown repeatedly.
        boolean isReady = mTTAd != null ;
        if(!isReady) {
            LoadAd();
        }
        AdManager.Log("IsReady: " + isReady);
        return isReady;
    }

    @Override
    public void LoadAd() {
        AdManager.Log("加载Banner广告...");
        this.loadExpressAd(mCodeId);
    }

    @Override
    public void ShowAd() {
        // Unlike the interstitial, showing does not consume the ad, so repeated calls re-render
        // the same mTTAd.
        if(mTTAd == null)
            return;
        AdManager.Log("播放Banner广告...");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // The outcome arrives through onRenderFail or onRenderSuccess; the banner is
                // attached only in the latter.
                mTTAd.render();
            }
        });
    }

    private void loadExpressAd(String codeId) {
        // Requests a single ad with a 300x260 express view size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300,260)
                .setImageAcceptedSize(640,320)//这个参数设置即可，不影响模板广告的size
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                AdManager.Log("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result keeps the previous mTTAd.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // This replaces the held ad. An ad already on screen stays until the next
                // render success swaps it out.
                mTTAd = ads.get(0);
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                // Nothing is attached on failure, so a banner that is already on screen stays
                // there.
                AdManager.Log("render fail:" + (System.currentTimeMillis() - startTime));
                AdManager.Log(msg + " code:" + code);
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView","render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                AdManager.Log("渲染成功");
                // render success, add to container
                if(mView != null) {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                // mView is the only native ad in the container. The previous one is removed first,
                // so at most one is attached.
                mView = view;

                // FrameLayout centers a child vertically and then adds topMargin minus
                // bottomMargin. bottomMargin starts at 0, so after the -= it is -400, which places
                // the banner 400 pixels below the window's vertical center.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,  Gravity.CENTER);
                params.bottomMargin -=400;
                mExpressContainer.addView(mView,params);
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
                // The flag is never reset, so this message is logged once per instance.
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


    /**
     * When customStyle is false, registers the SDK's default dislike dialog with mActivity.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            return;
        }
        //使用默认个性化模板中的Dislike弹出框
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AdManager.Log("点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                //隐藏广告
                ((ViewGroup)mView.getParent()).removeView(mView);
                // After a reason is chosen, the banner is detached and mTTAd is dropped, so
                // IsReady reports false until the reload started here completes.
                mTTAd = null;
                LoadAd();
            }

            @Override
            public void onCancel() {
                AdManager.Log("点击取消 ");
            }
        });
    }

}
