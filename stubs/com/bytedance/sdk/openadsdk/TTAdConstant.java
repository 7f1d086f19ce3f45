package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's constants (the SDK is an ad service that can't be had here). */
public interface TTAdConstant {
    int VERTICAL = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
