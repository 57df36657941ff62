/*
 * Mutable login result of uid, userName and token that Fgysdk.FgLogin delivers through
 * IDdtListener. Unlike LoginMessage, it has setters and no password field.
 */
package com.norvano.model.data;

public class LoginMessageInfo {
    private String uid;
    private String userName;
    private String token;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
