/*
 * Mutable role report with thirteen string fields, each with a getter and setter, passed to
 * Fgysdk.setExtData. It keeps both zone and server identifiers and names, plus balance, vip, party
 * name and two further role fields. Every value is a string, so numbers and times arrive in
 * whatever format the game supplies and are not checked here.
 */
package com.norvano.model.data;

public class RoleData {
    /**
     * Spelled with an underscore and a capital I, unlike the other fields, so any mapping by field
     * name sees the key scene_Id.
     */
    private String scene_Id;
    private String roleid;
    private String rolename;
    private String rolelevel;
    private String zoneid;
    private String zonename;
    /**
     * Server and zone fields are independent, so a report may carry one pair, the other or both.
     */
    private String serverid;
    private String servername;
    /**
     * Balance and vip are strings, so a value such as 1500 must already be formatted by the
     * caller.
     */
    private String balance;
    private String vip;
    private String partyname;
    private String rolectime;
    private String rolelevelmtime;

    public String getScene_Id() { return scene_Id; }
    public void setScene_Id(String scene_Id) { this.scene_Id = scene_Id; }
    public String getRoleid() { return roleid; }
    public void setRoleid(String roleid) { this.roleid = roleid; }
    public String getRolename() { return rolename; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public String getRolelevel() { return rolelevel; }
    public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
    public String getZoneid() { return zoneid; }
    public void setZoneid(String zoneid) { this.zoneid = zoneid; }
    public String getZonename() { return zonename; }
    public void setZonename(String zonename) { this.zonename = zonename; }
    public String getServerid() { return serverid; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public String getServername() { return servername; }
    public void setServername(String servername) { this.servername = servername; }
    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getPartyname() { return partyname; }
    public void setPartyname(String partyname) { this.partyname = partyname; }
    public String getRolectime() { return rolectime; }
    public void setRolectime(String rolectime) { this.rolectime = rolectime; }
    public String getRolelevelmtime() { return rolelevelmtime; }
    public void setRolelevelmtime(String rolelevelmtime) { this.rolelevelmtime = rolelevelmtime; }
}
