/*
 * Immutable holder for a server reply: a success flag, a message and an untyped data payload, all
 * set once in the constructor.
 */
package com.norvano.common.network.result;

/** 服务器应答：{"result":bool,"msg":"...","data":...} */
public class BaseBean {
    private final boolean result;
    private final String msg;
    private final Object data;

    public BaseBean(boolean result, String msg, Object data) {
        this.result = result;
        this.msg = msg;
        this.data = data;
    }

    /**
     * False marks a failed request; the login and real-name screens then show getMsg() as a short
     * toast.
     */
    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
