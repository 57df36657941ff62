/*
 * Helpers that turn input into safe values: null text becomes an empty string, and unparsable text
 * becomes 0.
 */
package com.weltania.android.utils;

public class BRUtils {
    public static String fmtNull(String value) {
        return value == null ? "" : value;
    }

    /** 不是数字时为 0 */
    public static int fmtInt(String value) {
        // Integer.parseInt also throws NumberFormatException for null and for values past the int
        // range, such as 3000000000, so those give 0 as well.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
