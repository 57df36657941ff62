/*
 * Real-name status result: a result flag and msg that have setters, and an isautonym string that
 * only has a getter. isautonym is a String here, while AppConstants.isautonym is an int.
 */
package com.norvano.model.protocol.bean;

public class ResCertificate {
    private boolean result;
    private String msg;
    private String isautonym;

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getIsautonym() { return isautonym; }
}
