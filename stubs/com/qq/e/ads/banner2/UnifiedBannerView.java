package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the second ad SDK's banner (an ad service that can't be had here): a plain view whose
 * loadAD() answers later on the main thread with its ad, or no ad when it has no position id; the
 * ad reports itself seen once it is on screen, and a tap reports a click.
 */
public class UnifiedBannerView extends FrameLayout {
    private static final int ERROR_NO_POSITION_ID = 4001;
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean received;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        TextView text = new TextView(activity);
        text.setText("Ad " + posId);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.rgb(0, 120, 60));
        addView(text);
        setOnClickListener(v -> listener.onADClicked());
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(ERROR_NO_POSITION_ID, "no position id"));
                return;
            }
            received = true;
            listener.onADReceive();
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (received && isAttachedToWindow()) {
            listener.onADExposure();
        }
    }

    /** One ad, so there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    public void destroy() {
        removeAllViews();
    }

    /** The plain banner carries no extra data. */
    public Map<String, Object> getExt() {
        return null;
    }
}
