package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad (the SDK is an ad service that can't be had here): a plain
 * view that counts down and ends, or is skipped when tapped.
 */
public class TTSplashAd {
    private static final long COUNTDOWN_MS = 3000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View view;

    TTSplashAd(Context context) {
        view = TTAdNative.adView(context, "Ad - tap to skip", Color.rgb(0, 90, 160));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        Runnable timeOver = listener::onAdTimeOver;
        view.setOnClickListener(v -> {
            main.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        listener.onAdShow(view, getInteractionType());
        main.postDelayed(timeOver, COUNTDOWN_MS);
    }

    /** No stand-in ad is a download-type ad. */
    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
