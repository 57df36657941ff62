/*
 * Stores the last logged-in account name, password and uid in a private SharedPreferences file,
 * and reads back the name and password, each defaulting to an empty string when unset.
 */
package com.norvano.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** 保存最近登录的账号 */
public class Seference {
    private final SharedPreferences sp;

    public Seference(Context context) {
        sp = context.getSharedPreferences("kl_account", Context.MODE_PRIVATE);
    }

    public void saveAccount(String name, String psd, String uid) {
        // apply writes to disk in the background, but a read right after in the same process
        // already sees the new values.
        sp.edit().putString("name", name).putString("psd", psd).putString("uid", uid).apply();
    }

    public String getAccount() {
        return sp.getString("name", "");
    }

    public String getPsd() {
        return sp.getString("psd", "");
    }
}
