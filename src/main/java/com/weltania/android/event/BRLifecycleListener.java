/*
 * Activity lifecycle callbacks that a channel registers, widened with permission results, activity
 * results and configuration changes. WeltaNiaChannel collects them through addOnLifecycleListener.
 */
package com.weltania.android.event;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

/** 渠道接收的生命周期事件 */
public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfiguration(Configuration configuration);
}
