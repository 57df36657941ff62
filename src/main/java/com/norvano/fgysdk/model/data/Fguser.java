/*
 * Mutable pair of a channel ssoid and token, the two values the login payload carries.
 */
package com.norvano.fgysdk.model.data;

public class Fguser {
    private String ssoid;
    private String token;

    public String getSsoid() { return ssoid; }
    public void setSsoid(String ssoid) { this.ssoid = ssoid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
