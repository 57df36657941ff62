/*
 * Holds PiStatus, the anti-addiction status that onSendIdentify stores by name.
 */
package com.weltania.android.platform;

public class WeltaNiaPlatform {
    /** 防沉迷状态 */
    public enum PiStatus { unknown }
}
