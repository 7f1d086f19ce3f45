/*
 * Wraps one GDT unified banner view for an activity. The view is created and told to load when the
 * object is built and again whenever IsReady finds none. ShowAd then attaches it to the bottom of
 * the window's decor view on the UI thread. The bv field is the single shared state: Close
 * detaches and destroys it, onNoAD drops it, and onADClosed closes it and immediately builds a
 * replacement.
 */
package com.syrara.gdtad;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.syrara.ad.AdManager;

import java.util.Locale;

public class BannerAd extends AdBase implements UnifiedBannerADListener
{
    private String TAG = "BannerAd";
    private Activity mActivity;
    UnifiedBannerView bv;
    ViewGroup bannerContainer;

    public BannerAd(final Activity activity)
    {
        mActivity = activity;
        // The cast assumes the decor view is a FrameLayout; ShowAd relies on FrameLayout layout
        // params for bottom gravity.
        bannerContainer = (FrameLayout) this.mActivity.getWindow().getDecorView();
        LoadAd();
    }

    @Override
    public boolean IsReady()
    {
        // Ready here means a view object exists, not that the SDK has delivered an ad: the first
        // call after onNoAD or Close builds a new view and then reports true.
        if(bv==null)
        {
            LoadAd();
        }
        return bv!=null;
    }

    @Override
    public void LoadAd()
    {
        bv = getBanner();
    }

    @Override
    public void ShowAd()
    {
        if(bv == null)
        {
            // ShowAd does not load, so after onNoAD this is a no-op until IsReady or LoadAd runs.
            return;
        }
        AdManager.Log("播放Banner广告...");
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Point point = new Point();
                mActivity.getWindowManager().getDefaultDisplay().getSize(point);
                AdManager.Log("x = " + point.x + ",y = " + point.y);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                // A banner already on screen is left where it is.
                if (bv.getParent() == null) {
                    bannerContainer.addView(bv, lp);
                }
            }
        });
    }

    public void Close()
    {
        if(bv!=null){
            // 尚未展示的Banner没有父容器
            ViewGroup parent = (ViewGroup)bv.getParent();
            if(parent!=null)
            {
                parent.removeView(bv);
            }
            // The view is destroyed only after it is detached; nulling bv makes the next LoadAd or
            // IsReady build a fresh view.
            bv.destroy();
            bv=null;
        }
    }

    // 这里返回创建好的Banner AD
    private UnifiedBannerView getBanner()
    {
        // Returning the existing view keeps repeated LoadAd calls from starting a second request.
        if(bv!=null)
        {
            return bv;
        }
        if (bv != null) {
            ((ViewGroup)bv.getParent()).removeView(bv);
            bv.destroy();
            bv = null;
        }
        bv = new UnifiedBannerView(this.mActivity, AdSlotID.AppID, AdSlotID.Banner, this);
        bv.setRefresh(30);
        bv.loadAD();

        return bv;
    }

    /*******************************Banner广告回调通知*********************************/
    @Override
    public void onNoAD(AdError error) {
        String str = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        Toast.makeText(this.mActivity, str, Toast.LENGTH_LONG).show();
        // Dropping the reference means IsReady will build and load a new view on its next call.
        bv = null;
    }

    @Override
    public void onADReceive() {
        Log.i(TAG, "onADReceive");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");

        // Order matters: Close clears bv, so getBanner creates a new view instead of returning the
        // closed one.
        Close();
        LoadAd();
    }

    @Override
    public void onADClicked() {
        // bv may already be null if onNoAD ran first.
        Log.i(TAG, "onADClicked : " + (bv != null && bv.getExt() != null ? bv.getExt().get("clickUrl") : ""));
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        Log.i(TAG, "onADCloseOverlay");
    }
}
