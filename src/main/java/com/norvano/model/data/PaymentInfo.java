/*
 * Mutable order description with ten string fields, each with a getter and setter, filled by the
 * game before calling Fgysdk.FgPay. Every value is a String, including amount, rolelevel and
 * istest, so nothing here parses or range-checks them. RhPymentInfo extends this class with
 * channel fields, and FygPayParams repeats the same ten names in a request body.
 */
package com.norvano.model.data;

public class PaymentInfo {
    /**
     * Kept as a String, so its unit and format are whatever the caller supplies; nothing here
     * parses or rounds it.
     */
    private String amount;
    private String billno;
    private String extrainfo;
    private String subject;
    private String serverid;
    /**
     * A String rather than a boolean, and the values it accepts are not checked here.
     */
    private String istest;
    private String rolename;
    private String rolelevel;
    private String roleid;
    private String agent;

    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getBillno() { return billno; }
    public void setBillno(String billno) { this.billno = billno; }
    public String getExtrainfo() { return extrainfo; }
    public void setExtrainfo(String extrainfo) { this.extrainfo = extrainfo; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getServerid() { return serverid; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public String getIstest() { return istest; }
    public void setIstest(String istest) { this.istest = istest; }
    public String getRolename() { return rolename; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public String getRolelevel() { return rolelevel; }
    public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
    public String getRoleid() { return roleid; }
    public void setRoleid(String roleid) { this.roleid = roleid; }
    public String getAgent() { return agent; }
    public void setAgent(String agent) { this.agent = agent; }
}
