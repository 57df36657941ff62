package com.cy.yyjia.service;

import com.cy.yyjia.sdk.bean.SubsidiaryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the channel's account and billing service (a sign-in and billing service, not rebuilt).
 * Holds the account a run signs in with its subsidiary accounts, renames them, keeps the roles handed to it,
 * and answers every payment unpaid unless a test's own call to setPaid(true) says otherwise.
 */
public class AccountService {
    public static final List<String> roles = new ArrayList<>();
    private static final List<SubsidiaryInfo> subsidiaries = new ArrayList<>();
    private static String uid;
    private static String realName;
    private static String idCard;
    private static boolean paid;

    public static void signIn(String uid, String realName, String idCard, SubsidiaryInfo... subs) {
        AccountService.uid = uid;
        AccountService.realName = realName;
        AccountService.idCard = idCard;
        subsidiaries.clear();
        subsidiaries.addAll(List.of(subs));
    }

    public static boolean isSignedIn() {
        return uid != null;
    }

    public static String getRealName() {
        return realName;
    }

    public static String getIdCard() {
        return idCard;
    }

    public static List<SubsidiaryInfo> getSubsidiaries() {
        List<SubsidiaryInfo> copy = new ArrayList<>();
        for (SubsidiaryInfo s : subsidiaries) {
            copy.add(new SubsidiaryInfo(s.getId(), s.getName(), s.getStatus()));
        }
        return copy;
    }

    public static void rename(String id, String name) {
        for (SubsidiaryInfo s : subsidiaries) {
            if (s.getId().equals(id)) {
                s.setName(name);
            }
        }
    }

    public static void uploadRole(String roleId, String roleName, String level, String serverId) {
        roles.add(roleId + "," + roleName + "," + level + "," + serverId);
    }

    public static void setPaid(boolean paid) {
        AccountService.paid = paid;
    }

    public static boolean pay(String orderNo, String price) {
        return paid;
    }
}
