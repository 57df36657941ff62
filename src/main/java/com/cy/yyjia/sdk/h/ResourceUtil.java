/*
 * Finds resource ids by name and type in the context's own package, so layouts and views are
 * looked up by their string names; an unknown name yields id 0.
 */
package com.cy.yyjia.sdk.h;

import android.content.Context;

/** 按名字查资源 */
public class ResourceUtil {
    private static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getIdByLayout(Context context, String name) {
        return id(context, name, "layout");
    }

    public static int getIdById(Context context, String name) {
        return id(context, name, "id");
    }

    public static String getStringByString(Context context, String name) {
        return context.getString(id(context, name, "string"));
    }
}
