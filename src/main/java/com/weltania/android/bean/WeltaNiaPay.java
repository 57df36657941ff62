/*
 * Fluent payment description: each setter returns this so calls can be chained, and only six of
 * the thirteen fields have getters. WeltaNiaApi.onPay overwrites orderNum with a fresh random id
 * before handing the object to the channel, so any order number the game sets is replaced.
 */
package com.weltania.android.bean;

public class WeltaNiaPay {
    private String orderNum, extInfo, productId, productName, productDesc, productCount, productPrice;
    private String currencyName, exchangeRate, roleId, roleName, serverId, serverName;

    /**
     * Returns this; onPay relies on that to set the order number and pass on the same object in
     * one expression.
     */
    public WeltaNiaPay setOrderNum(String v) { orderNum = v; return this; }
    public WeltaNiaPay setExtInfo(String v) { extInfo = v; return this; }
    public WeltaNiaPay setProductId(String v) { productId = v; return this; }
    public WeltaNiaPay setProductName(String v) { productName = v; return this; }
    public WeltaNiaPay setProductDesc(String v) { productDesc = v; return this; }
    public WeltaNiaPay setProductCount(String v) { productCount = v; return this; }
    /**
     * Price, count and exchange rate are strings, so nothing here does arithmetic or checks their
     * format.
     */
    public WeltaNiaPay setProductPrice(String v) { productPrice = v; return this; }
    public WeltaNiaPay setCurrencyName(String v) { currencyName = v; return this; }
    public WeltaNiaPay setExchangeRate(String v) { exchangeRate = v; return this; }
    public WeltaNiaPay setRoleId(String v) { roleId = v; return this; }
    public WeltaNiaPay setRoleName(String v) { roleName = v; return this; }
    public WeltaNiaPay setServerId(String v) { serverId = v; return this; }
    public WeltaNiaPay setServerName(String v) { serverName = v; return this; }

    public String getOrderNum() { return orderNum; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductPrice() { return productPrice; }
    public String getRoleId() { return roleId; }
    public String getServerId() { return serverId; }
}
