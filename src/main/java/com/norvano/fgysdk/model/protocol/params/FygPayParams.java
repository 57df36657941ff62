/*
 * Payment request body with ten string fields named like PaymentInfo's ten fields, all fixed at
 * construction and without getters.
 */
package com.norvano.fgysdk.model.protocol.params;

public class FygPayParams {
    private final String amount, billno, extrainfo, subject, serverid, istest, rolename, rolelevel, roleid, agent;

    /**
     * Arguments bind to fields by position; every parameter is a String, so swapping two, such as
     * rolename and roleid, still compiles and sends wrong values.
     */
    public FygPayParams(String amount, String billno, String extrainfo, String subject, String serverid, String istest,
                        String rolename, String rolelevel, String roleid, String agent) {
        this.amount = amount;
        this.billno = billno;
        this.extrainfo = extrainfo;
        this.subject = subject;
        this.serverid = serverid;
        this.istest = istest;
        this.rolename = rolename;
        this.rolelevel = rolelevel;
        this.roleid = roleid;
        this.agent = agent;
    }
}
