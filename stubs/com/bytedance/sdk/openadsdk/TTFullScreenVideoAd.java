package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's full-screen video (the SDK is an ad service that can't be had here):
 * showing plays the video to its end at once.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        // All three fire at once here; the SDK calls them as playback goes.
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
