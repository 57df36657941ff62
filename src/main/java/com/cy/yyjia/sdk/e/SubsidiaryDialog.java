/*
 * Lists the subsidiary accounts for an activity, building a new SubsidiaryAdapter from
 * AccountService each time refresh runs, including after a rename in RenameDialog. Cancelling the
 * dialog, for example with back, sends onCancel to SdkManager's login listener. closeDialog
 * dismisses it without that callback.
 */
package com.cy.yyjia.sdk.e;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.cy.yyjia.sdk.a.SubsidiaryAdapter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.service.AccountService;

/** 小号选择弹窗，返回即取消登录 */
public class SubsidiaryDialog extends Dialog {
    private final Activity activity;
    private final ListView listView;

    public SubsidiaryDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        listView = new ListView(activity);
        setTitle("选择小号");
        setContentView(listView);
        refresh();
        setOnCancelListener(dialog -> SdkManager.getInstance().getLoginListener().onCancel());
    }

    /** 从账号服务重新取小号列表 */
    public void refresh() {
        listView.setAdapter(new SubsidiaryAdapter(activity, AccountService.getSubsidiaries(), this));
    }

    public void closeDialog() {
        dismiss();
    }
}
