package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's dislike reason (the SDK is an ad service that can't be had here). */
public class FilterWord {
}
