package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's express ad (the SDK is an ad service that can't be had here): render()
 * makes a plain view, which reports onAdShow once it is on screen; an interstitial shows that view
 * in a dialog.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TextView rendered = TTAdNative.adView(context, "Ad " + slot.codeId, Color.rgb(150, 60, 0));
        rendered.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view = rendered;
        // Rendering ends within render() in this stub; the SDK renders later.
        listener.onRenderSuccess(rendered, slot.expressWidth, slot.expressHeight);
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> ((AdInteractionListener) listener).onAdDismiss());
        dialog.show();
    }

    /** Lets go of the rendered view. */
    public void destroy() {
        view = null;
    }

    /** One ad, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    /** No stand-in ad is a download-type ad. */
    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    /** The plain ad view has no dislike button, so the callback is never asked. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
