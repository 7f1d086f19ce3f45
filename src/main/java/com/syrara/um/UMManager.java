/*
 * Lazily created singleton around the game analytics SDK. Init stores the activity, initializes
 * the SDK with automatic page collection and event processing, then records a login count event.
 * The static Event overloads log and forward an event id alone, with a label, or with a key-value
 * map. Each one uses the activity stored by Init, so Init must run before any event is sent.
 */
package com.syrara.um;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UMManager {
    private static final String TAG = "UMManager";
    private static UMManager instance;

    Activity mActivity;

    public static UMManager GetInstance() {
        if (instance == null) {
            instance = new UMManager();
        }
        return instance;
    }


    /**
     * 初始化三方游戏统计
     */
    public void Init(Activity activity) {
        mActivity = activity;
        // 初始化SDK
        UMConfigure.init(mActivity, "YOUR_UMENG_APP_KEY", "Tap", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMGameAgent.init(mActivity);
        // 统计自定义页面（开启自动页面统计）
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 上传统计数据
        UMConfigure.setProcessEvent(true);

        // Each Init call counts one login, so calling Init twice records two.
        Event("LoginCount");
    }

    /**
     * 总数自定义事件
     */
    public static void Event(String eventId) {
        Log.i(TAG, "Event: " + eventId);
        UMGameAgent.onEvent(GetInstance().mActivity, eventId);
    }

    public static void Event(String eventId, String label) {
        Log.i(TAG, "Event: " + eventId);
        UMGameAgent.onEvent(GetInstance().mActivity, eventId, label);
    }

    public static void Event(String eventId, Map<String, String> map) {
        Log.i(TAG, "Event: " + eventId);
        UMGameAgent.onEvent(GetInstance().mActivity, eventId, map);
    }
}
