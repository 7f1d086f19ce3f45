/*
 * Splash ad built on the ttad base class, not the gdtad one. It stores the activity and its decor
 * view cast to FrameLayout, always reports ready, and its load, show and close calls do nothing.
 */
package com.syrara.gdtad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class SplashAd extends com.syrara.ttad.AdBase
{
    private Activity mActivity;
    private View mView;
    private FrameLayout mExpressContainer;
    private boolean mHasLoaded;

    public SplashAd(Activity activity)
    {
        mActivity = activity;
        mExpressContainer = (FrameLayout) this.mActivity.getWindow().getDecorView();
    }

    @Override
    public boolean IsReady() {
        return true;
    }

    @Override
    public void LoadAd() {

    }

    @Override
    public void ShowAd() {

    }

    public void Close()
    {

    }
}
