package com.cy.yyjia.sdk.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.cy.yyjia.sdk.e.a_2;
import com.cy.yyjia.service.AccountService;

/** 修改小号名称 */
public class j {
    private final String name;
    private final String id;
    private a_2 accountMgr;

    public j(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public void setAccountMgr(a_2 accountMgr) {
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
