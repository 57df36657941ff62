/*
 * Fluent role report with fifteen fields set by chainable setters, of which only role id, name,
 * level and server id have getters. Event tells the channel when the report is sent (create,
 * online or levelUp), and Gender has a single unknown value.
 */
package com.weltania.android.bean;

public class WeltaNiaRole {
    private String roleId, roleName, roleLevel, serverId, serverName, balance, createTime, partyId, partyName;
    private String vipLevel, rolePower, reincarnation, profession;
    /**
     * Both enum fields stay null until set; nothing here supplies a default.
     */
    private Event roleEvent;
    private Gender gender;

    public WeltaNiaRole setRoleId(String v) { roleId = v; return this; }
    public WeltaNiaRole setRoleName(String v) { roleName = v; return this; }
    public WeltaNiaRole setRoleLevel(String v) { roleLevel = v; return this; }
    public WeltaNiaRole setServerId(String v) { serverId = v; return this; }
    public WeltaNiaRole setServerName(String v) { serverName = v; return this; }
    public WeltaNiaRole setBalance(String v) { balance = v; return this; }
    public WeltaNiaRole setCreateTime(String v) { createTime = v; return this; }
    public WeltaNiaRole setPartyId(String v) { partyId = v; return this; }
    public WeltaNiaRole setPartyName(String v) { partyName = v; return this; }
    public WeltaNiaRole setVipLevel(String v) { vipLevel = v; return this; }
    public WeltaNiaRole setRolePower(String v) { rolePower = v; return this; }
    public WeltaNiaRole setRoleEvent(Event v) { roleEvent = v; return this; }
    public WeltaNiaRole setReincarnation(String v) { reincarnation = v; return this; }
    public WeltaNiaRole setProfession(String v) { profession = v; return this; }
    public WeltaNiaRole setGender(Gender v) { gender = v; return this; }

    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getServerId() { return serverId; }

    /**
     * The constant names are lowercase, so name() and any name-based serialization give exactly
     * create, online and levelUp.
     */
    public enum Event { create, online, levelUp }

    public enum Gender { unknown }
}
