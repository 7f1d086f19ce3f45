package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's dislike dialog types (the SDK is an ad service that can't be had here). */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
