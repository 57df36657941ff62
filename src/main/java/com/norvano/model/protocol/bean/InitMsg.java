/*
 * Read-only init reply with session id, token, contact fields, an int selflogin value and an H5
 * login link, none of them with setters. Its names line up with the static fields in AppConstants
 * and with AppConfig.SELFLOGIN.
 */
package com.norvano.model.protocol.bean;

public class InitMsg {
    private String sessid;
    private String token;
    private String qq;
    private String phone;
    private int selflogin;
    private String serviceqq;
    private String h5LoginLink;

    public String getSessid() { return sessid; }
    public String getToken() { return token; }
    public String getQq() { return qq; }
    public String getPhone() { return phone; }
    public int getSelflogin() { return selflogin; }
    public String getServiceqq() { return serviceqq; }
    public String getH5LoginLink() { return h5LoginLink; }
}
