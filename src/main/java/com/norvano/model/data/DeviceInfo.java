/*
 * Snapshot of device model, Android release, package name and channel agent, taken at construction
 * and sent as the init payload through FygInitParams.
 */
package com.norvano.model.data;

import android.content.Context;
import android.os.Build;

import com.norvano.utils.Utils;

public class DeviceInfo {
    private final String model = Build.MODEL;
    private final String osver = Build.VERSION.RELEASE;
    private final String packname;
    private final String agent;

    public DeviceInfo(Context context) {
        packname = context.getPackageName();
        // Empty string when the manifest has no agent meta-data.
        agent = Utils.getAgent(context);
    }
}
