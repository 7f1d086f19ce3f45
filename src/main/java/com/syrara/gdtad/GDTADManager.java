/*
 * Routes string ad-type requests to one banner, one reward-video and one interaction ad object,
 * all created for the same activity when the manager is built. "FullScreenVideo" and "RewardVideo"
 * share the reward-video object; "Native" and any unknown type fall through with no effect.
 */
package com.syrara.gdtad;

import android.app.Activity;
import android.util.Log;

import com.qq.e.comm.managers.setting.GlobalSetting;

public class GDTADManager
{
    private static final String TAG="GDTADManager";
    private RewardVideoAd mRewardVideoAd;
    private BannerAd mBannerAd;
    private InteractionAd mInteractionAd;
    Activity mActivity;

    public GDTADManager(Activity activity)
    {
        mActivity = activity;
        // The channel is set before any ad object is constructed, since the banner's constructor
        // already starts loading.
        Init();
        mRewardVideoAd = new RewardVideoAd(mActivity);
        mBannerAd = new BannerAd(mActivity);
        mInteractionAd = new InteractionAd(mActivity);
    }

    private void Init()
    {
        GlobalSetting.setChannel(999);
    }
    //加载广告接口
    public void LoadAd(String type)
    {
        Log.i(TAG, "LoadAd: " + type);
        // A null type throws NullPointerException from the string switch; unknown strings are
        // ignored.
        switch (type)
        {
            case "FullScreenVideo": mRewardVideoAd.LoadAd(); break;
            case "RewardVideo": mRewardVideoAd.LoadAd(); break;
            case "Banner": mBannerAd.LoadAd(); break;
            case "Insert": mInteractionAd.LoadAd(); break;
            case "Native": break;
        }
    }
    //返回对应广告是否可播放
    public boolean IsAdReady(String type)
    {
        AdBase adBase = null;
        switch (type)
        {
            case "FullScreenVideo": adBase = mRewardVideoAd ; break;
            case "RewardVideo": adBase = mRewardVideoAd ; break;
            case "Banner": adBase = mBannerAd; break;
            case "Insert": adBase = mInteractionAd; break;
            case "Native": break;
        }

        // Native and unrecognised types report not ready.
        if(adBase==null)
        {
            return false;
        }
        // IsReady runs twice, once for the log and once for the result, and for BannerAd each call
        // may start a load.
        Log.i(TAG, "IsAdReady: "+type+ " -- " + adBase.IsReady());

        return adBase.IsReady();
    }

    //关闭banner广告
    public void CloseBanner()
    {
        mBannerAd.Close();
    }

    //展示广告接口
    public void ShowAd(String type)
    {
        Log.i(TAG, "ShowAd: "+type );
        switch (type)
        {
            case "FullScreenVideo": mRewardVideoAd.ShowAd(); break;
            case "RewardVideo": mRewardVideoAd.ShowAd(); break;
            case "Banner": mBannerAd.ShowAd(); break;
            case "Insert": mInteractionAd.ShowAd(); break;
            case "Native": break;
        }
    }
}
