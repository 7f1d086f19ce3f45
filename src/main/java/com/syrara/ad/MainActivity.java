/*
 * Unity host activity that sets up AdManager when it is created and can show a splash ad each time
 * it resumes.
 */
package com.syrara.ad;

import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    private int cnt = 0;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        AdManager.GetInstance().Init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cnt += 1;
        Log.i("MainActivity", " --- onResume --- ");
        // The splash ad needs cnt above 2, so the first two resumes never show it. A resume that
        // follows a shown ad clears the flag instead of showing the splash.
        if (!AdManager.GetInstance().IsAdActive && cnt > 2) {
            AdManager.GetInstance().ShowSplashAd();
        } else {
            AdManager.GetInstance().IsAdActive = false;
        }
    }
}
