/*
 * Each load is answered later, through a post to the main looper: a slot without a code id gets
 * onError 40001, otherwise new ads are built at once, with no network request.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's loader (the SDK is an ad service that can't be had here): every load
 * answers later on the main thread with one ad for the slot, or with onError when the slot has no
 * code id.
 */
public class TTAdNative {
    private static final int ERROR_NO_CODE_ID = 40001;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, listener, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    private void answer(AdSlot slot, ErrorListener listener, Runnable load) {
        main.post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, "no code id");
            } else {
                load.run();
            }
        });
    }

    /** The plain view that stands for an ad's creative. */
    static TextView adView(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
