/*
 * Read-only channel order details: order id, payself value, payment url and user id, with no
 * setters or constructor, so the fields can only be set reflectively.
 */
package com.norvano.fgysdk.model.data;

public class Fgpy {
    private String orderid;
    private String payself;
    private String purl;
    private String uid;

    public String getOrderid() { return orderid; }
    public String getPayself() { return payself; }
    public String getPurl() { return purl; }
    public String getUid() { return uid; }
}
