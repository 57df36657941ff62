/*
 * Asks for a new name for one subsidiary account, starting from the label it was given. On confirm
 * it passes the id and the typed text to AccountService.rename, then has the SubsidiaryDialog
 * rebuild its list, so setAccountMgr must be called before confirm is pressed. Cancel does
 * nothing.
 */
package com.cy.yyjia.sdk.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.cy.yyjia.sdk.e.SubsidiaryDialog;
import com.cy.yyjia.service.AccountService;

/** 修改小号名称 */
public class RenameDialog {
    private final String name;
    private final String id;
    private SubsidiaryDialog accountMgr;

    public RenameDialog(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public void setAccountMgr(SubsidiaryDialog accountMgr) {
        this.accountMgr = accountMgr;
    }

    public void showDialog(Activity activity) {
        EditText input = new EditText(activity);
        input.setText(name);
        new AlertDialog.Builder(activity).setTitle("修改小号名称").setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    AccountService.rename(id, input.getText().toString());
                    accountMgr.refresh();
                })
                .setNegativeButton("取消", null).show();
    }
}
