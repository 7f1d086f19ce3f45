package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's reward video (the SDK is an ad service that can't be had here):
 * showing plays the video to its end at once and grants the slot's reward.
 */
public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        // All four fire at once here; the SDK reports them during playback.
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
