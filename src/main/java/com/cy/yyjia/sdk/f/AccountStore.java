/*
 * Keeps the current account id under one key in private "yyj_sdk" preferences. Reads give an empty
 * id when nothing is stored, and writes use apply, so they reach disk asynchronously.
 */
package com.cy.yyjia.sdk.f;

import android.content.Context;
import android.content.SharedPreferences;

/** 保存当前进入游戏的小号 id */
public class AccountStore {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("yyj_sdk", Context.MODE_PRIVATE);
    }

    public static String getAccountId(Context context) {
        return sp(context).getString("account_id", "");
    }

    public static void setAccountId(Context context, String id) {
        sp(context).edit().putString("account_id", id).apply();
    }
}
