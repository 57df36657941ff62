/*
 * Process-wide settings kept in static fields, plus a helper that finds resources by name at
 * runtime.
 */
package com.norvano.constants;

import android.content.Context;

public class AppConfig {
    /** 融合服务器地址，由接入方在初始化前设置 */
    public static String SERVER_URL = "";
    public static int SELFLOGIN;
    public static boolean isThirdSDK = true;

    /**
     * Returns 0 when the host package has no resource of that name and type; callers pass the
     * result straight to setContentView or findViewById.
     */
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
