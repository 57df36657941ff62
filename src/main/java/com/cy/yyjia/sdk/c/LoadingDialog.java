/*
 * Keeps the one progress dialog it shows in a static field so stopDialog can dismiss it later;
 * stopDialog does nothing when no dialog is held.
 */
package com.cy.yyjia.sdk.c;

import android.app.Activity;
import android.app.ProgressDialog;

/** 切换账号时的等待框 */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void startDialog(Activity activity) {
        dialog = ProgressDialog.show(activity, null, "正在切换账号…");
    }

    public static void stopDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
