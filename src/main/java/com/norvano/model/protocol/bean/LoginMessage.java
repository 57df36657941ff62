/*
 * Read-only login reply of uid, uname, psd and token; KLLoginActivity saves its uname, psd and uid
 * through Seference.
 */
package com.norvano.model.protocol.bean;

public class LoginMessage {
    private String uid;
    private String uname;
    private String psd;
    private String token;

    public String getUid() { return uid; }
    public String getUname() { return uname; }
    public String getPsd() { return psd; }
    public String getToken() { return token; }
}
