/*
 * Immutable outcome of a platform step, pairing a success, cancel or failure code with an optional
 * message; WeltaNiaApi always passes null as the message.
 */
package com.weltania.android.bean;

public class WeltaNiaState {
    private final Code code;
    private final String msg;

    public WeltaNiaState(Code code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Code getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public enum Code { success, cancel, failure }
}
