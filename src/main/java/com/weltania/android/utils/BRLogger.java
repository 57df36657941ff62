/*
 * Writes debug logs under the tag WELTANIA, building the message with String.format.
 */
package com.weltania.android.utils;

import android.util.Log;

public class BRLogger {
    public static void d(String format, Object... args) {
        Log.d("WELTANIA", String.format(format, args));
    }
}
