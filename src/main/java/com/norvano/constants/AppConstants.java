/*
 * Static session and account values shared across the SDK; all start null or zero except ver_id,
 * which starts as an empty string.
 */
package com.norvano.constants;

public class AppConstants {
    public static String Sessid;
    public static String Token;
    public static String qq;
    public static String phone;
    public static String customer_qq;
    public static String H5LoginLink;
    /**
     * RealNameActivity sets isautonym to 1 after a successful submission.
     */
    public static int isnonage;
    public static int isautonym;
    public static String ver_id = "";
}
