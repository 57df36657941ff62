/*
 * Reads the channel agent value from the application's manifest meta-data.
 */
package com.norvano.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {
    /** 应用 meta-data 里的渠道号 agent，没有时为 "" */
    public static String getAgent(Context context) {
        try {
            // GET_META_DATA is needed here; without that flag metaData is null.
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("agent", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
