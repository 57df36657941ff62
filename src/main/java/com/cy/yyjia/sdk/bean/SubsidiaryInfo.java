/*
 * A subsidiary account with a fixed id and status and a name that can change. SubsidiaryAdapter
 * binds only the entries whose status equals "no".
 */
package com.cy.yyjia.sdk.bean;

/** 小号，status 为 "no" 的是正常账号 */
public class SubsidiaryInfo {
    private final String id;
    private String name;
    private final String status;

    public SubsidiaryInfo(String id, String name, String status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStatus() { return status; }
}
