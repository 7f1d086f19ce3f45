/*
 * Loads and shows one openadsdk banner express ad over the activity's decor view. A load request
 * runs at construction, and again when IsReady finds no ad, after Close, and after a dislike
 * choice. Its result lands asynchronously in mTTAd. ShowAd binds listeners and renders, and only
 * onRenderSuccess adds the view, storing it in mView. A non-null mTTAd means an ad is loaded and a
 * non-null mView means it is on screen; Close and the dislike callback clear both before
 * reloading.
 */
package com.syrara.ttad;

import android.app.Activity;
import android.graphics.Point;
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
import com.syrara.um.UMManager;

import java.util.List;

public class BannerExpressAd extends AdBase
{
    private Activity mActivity;
    private TTAdNative mTTAdNative;
    /**
     * Copied from AdSlotID.Banner when the object is built, so later changes to that field don't
     * reach this instance.
     */
    private String mCodeId = AdSlotID.Banner;
    private View mView;
    private FrameLayout mExpressContainer;
    private TTNativeExpressAd mTTAd;
    /**
     * Set on the first download-active callback and never reset, so that message is logged once
     * per object.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Stamped just before render so the render callbacks can log the elapsed milliseconds.
     */
    private long startTime = 0;

    public BannerExpressAd(Activity activity)
    {
        mActivity = activity;
        mExpressContainer = (FrameLayout) this.mActivity.getWindow().getDecorView();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
        LoadAd();
    }

    @Override
    public boolean IsReady()
    {
        boolean isready = mTTAd!=null;

        // Each not-ready check issues another load request, even if one is still pending.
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
        AdManager.Log("加载Banner广告...");
        loadExpressAd(mCodeId);
    }

    @Override
    public void ShowAd()
    {
        if(mTTAd==null)
        {
            return;
        }
        // An ad that is already rendered and attached is not rendered again.
        if(mView!=null)
        {
            return;
        }

        AdManager.Log("播放Banner广告...");

        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                //设置广告交互监听与dislike弹窗
                bindAdListener(mTTAd);
                // render() returns before the view exists; onRenderSuccess is what attaches it to
                // the container.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    public void Close()
    {
        // There is nothing to close unless an ad is both loaded and on screen.
        if(mTTAd==null  || mView == null)
        {
            return;
        }
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ((ViewGroup)mView.getParent()).removeView(mView);
                // The view is detached before destroy; clearing both fields lets ShowAd work again
                // once the reload below delivers.
                mTTAd.destroy();
                mTTAd=null;
                mView=null;
                LoadAd();
            }
        });

    }

    /**
     * 加载Banner Express广告
     */
    private void loadExpressAd(String codeId) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 40)
                .setImageAcceptedSize(320, 240)
                .build();
        //请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Failure only logs, and mTTAd keeps whatever it held.
            @Override
            public void onError(int code, String message) {
                AdManager.Log("load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, leaving the state unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                AdManager.Log("On Native ExpressAd Load...");
                // Only the first ad is kept; the request asked for one.
                mTTAd = ads.get(0);
                // Slide interval of 30 * 1000 = 30000 milliseconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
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
                AdManager.Log("Banner广告展示");
                // Each exposure is also counted as a "Banner" event through UMManager.
                UMManager.Event("Banner");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
                AdManager.Log(" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                AdManager.Log("渲染成功");
                // Any previously attached view is removed first, so only one banner sits in the
                // container.
                if(mView!=null)
                {
                    ((ViewGroup)mView.getParent()).removeView(mView);
                    mView=null;
                }
                mView = view;
                Point point = new Point();
                mActivity.getWindowManager().getDefaultDisplay().getSize(point);
                AdManager.Log("x = " + point.x + ",y = " + point.y);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,  Gravity.CENTER);
                // With CENTER gravity a negative bottom margin pushes the view down. For a
                // container as tall as a 1920-pixel display, (1920 - 120) / 2 = 900, so
                // bottomMargin becomes -900 and a 120-pixel-tall view moves from top 900 to top
                // 1800, ending at the bottom edge.
                lp.bottomMargin =lp.bottomMargin - ((point.y-120)/2);
                mExpressContainer.addView(mView,lp);
            }
        });
        // Passing false selects the SDK's default dislike dialog.
        bindDislike(ad, false);
        // Download listeners are attached only for download-type ads.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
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

    /**
     * 设置广告的不喜欢
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle)
        {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // The custom-style branch returns without registering any callback, whether or not
            // filter words exist; the only caller passes false.
            if (words == null || words.isEmpty()) {
                return;
            }
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AdManager.Log("点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                ((ViewGroup)mView.getParent()).removeView(mView);
                // Clearing mView and mTTAd before LoadAd works like Close, so the next loaded ad
                // can be shown.
                mView=null;
                mTTAd.destroy();
                mTTAd=null;
                LoadAd();
            }

            @Override
            public void onCancel() {
                AdManager.Log("点击取消 ");
            }
        });
    }
}
