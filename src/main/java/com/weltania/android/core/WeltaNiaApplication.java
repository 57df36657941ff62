/*
 * Application that, at startup, registers itself and every channel lifecycle listener for activity
 * callbacks, forwards configuration changes to those listeners, and tracks the most recently
 * created or resumed activity in a static field. Only create and resume update that field; the
 * other callbacks are empty, so a destroyed activity stays referenced until another is created or
 * resumed.
 */
package com.weltania.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.event.BRLifecycleListener;

/** 游戏 manifest 中的 Application：把生命周期交给渠道，并记下当前界面 */
public class WeltaNiaApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static Activity current;

    /**
     * Null until the first activity is created.
     */
    public static Activity getCurrentActivity() {
        return current;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // The listener list is read once here, so a listener the channel adds later receives no
        // activity callbacks.
        for (BRLifecycleListener listener : WeltaNiaApi.getInstance().getChannel().getLifecycleListeners()) {
            registerActivityLifecycleCallbacks(listener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The list is read again on each change, so here current listeners are used, unlike the
        // one-time registration in onCreate.
        for (BRLifecycleListener listener : WeltaNiaApi.getInstance().getChannel().getLifecycleListeners()) {
            listener.onConfiguration(newConfig);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Also set on resume, so returning to an earlier activity makes it current again.
        current = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
