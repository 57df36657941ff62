/*
 * Holds a code, a name and a sort key for an area; of these, only the code can be read back.
 */
package com.cy.yyjia.sdk.bean;

public class MobileArea {
    private String code;
    private String name;
    private String orderBy;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public void setName(String name) { this.name = name; }
    public void setOrderBy(String orderBy) { this.orderBy = orderBy; }
}
