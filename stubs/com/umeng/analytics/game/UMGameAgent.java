package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics client's game agent (its server can't be had here): logs each event
 * with its label or attributes instead of sending it.
 */
public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void onEvent(Context context, String eventId) {
        // Only logs here, where the client sends the event.
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "onEvent " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i(TAG, "onEvent " + eventId + " " + attributes);
    }
}
