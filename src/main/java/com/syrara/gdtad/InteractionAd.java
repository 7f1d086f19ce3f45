/*
 * Ad object mapped to the "Insert" type. Its load and show are empty and it never reports ready,
 * so the manager's requests for it have no effect.
 */
package com.syrara.gdtad;

import android.app.Activity;

public class InteractionAd extends AdBase {

    private Activity mActivity;

    public InteractionAd(Activity activity)
    {
        mActivity = activity;
        LoadAd();
    }

    @Override
    public void LoadAd() {

    }

    @Override
    public void ShowAd() {

    }

    @Override
    public boolean IsReady() {
        return false;
    }
}
