package com.syrara;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrara.ad.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the tests read of the running app: the launched activity, its window and the events sent. */
public final class AppHost {
    /**
     * Must match the text TTSplashAd gives its view, or every splash lookup finds nothing.
     */
    public static final String SPLASH = "Ad - tap to skip";

    private AppHost() {
    }

    public static ActivityController<MainActivity> launch() {
        // setup() runs create, start and resume, so the activity's launch work has run by the time
        // this returns.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The ad view laid over the activity's window whose text starts with the given text. */
    public static View onWindow(Activity activity, String text) {
        // Only direct children of the decor view are searched, so an ad nested deeper is not
        // found.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(text)) {
                return child;
            }
        }
        // Null when nothing matches; tests rely on this to prove an ad has left the screen.
        return null;
    }

    public static List<String> events() {
        List<String> events = new ArrayList<>();
        // Events are read back from what the UMGameAgent class logs under its tag, one message per
        // event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMGameAgent")) {
            events.add(item.msg);
        }
        return events;
    }

    public static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }
}
