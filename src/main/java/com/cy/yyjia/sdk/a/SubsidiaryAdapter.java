/*
 * Lists the subsidiary accounts shown in a SubsidiaryDialog and lets the user rename one or log
 * into it. Renaming opens a RenameDialog that is wired back to the same dialog. Logging in stores
 * the chosen account id in AccountStore and then fires the login listener registered with
 * SdkManager; a switch also fires the logout listener. The shared static flag
 * FloatView.changeStatus chooses between a direct login and a logout-then-login switch, and a
 * switch clears it again.
 */
package com.cy.yyjia.sdk.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.yyjia.sdk.b.FloatView;
import com.cy.yyjia.sdk.bean.SubsidiaryInfo;
import com.cy.yyjia.sdk.c.LoadingDialog;
import com.cy.yyjia.sdk.c.RenameDialog;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.e.SubsidiaryDialog;
import com.cy.yyjia.sdk.f.AccountStore;
import com.cy.yyjia.sdk.h.ResourceUtil;

import java.util.List;

/**
 * The list of subsidiary accounts adapter [关联账号列表适配器]
 */
public class SubsidiaryAdapter extends BaseAdapter {

    private Context mContext;
    private List<SubsidiaryInfo> list;
    private SubsidiaryDialog accountMgr;

    public SubsidiaryAdapter(Context context, List<SubsidiaryInfo> list, SubsidiaryDialog accountMgr) {
        this.mContext = context;
        this.list = list;
        this.accountMgr = accountMgr;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(ResourceUtil.getIdByLayout(mContext, "yyj_sdk_item_subsidiary_account"),
                    parent, false);
            holder.tvName = convertView.findViewById(ResourceUtil.getIdById(mContext, "tv_name"));
            holder.tvModify = convertView.findViewById(ResourceUtil.getIdById(mContext, "tv_modify"));
            holder.tvGo = convertView.findViewById(ResourceUtil.getIdById(mContext, "tv_go"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only entries with status "no" get a label and click handlers; a recycled row loses them.
        if (list.get(position).getStatus().equals("no")) {
            // An empty name falls back to a label numbered from the 1-based position, so the entry
            // at position 0 gets number 1.
            if (list.get(position).getName().equals("")) {
                holder.tvName.setText("小号" + (position + 1));
            } else {
                holder.tvName.setText(list.get(position).getName());
            }


            holder.tvModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is seeded with the text currently shown, which may be the
                    // fallback label, plus the entry's id. mContext must be an Activity for the
                    // cast to succeed.
                    RenameDialog dialog = new RenameDialog(holder.tvName.getText().toString(), list.get(position).getId());
                    dialog.setAccountMgr(accountMgr);
                    dialog.showDialog((Activity) mContext);
                }
            });
            holder.tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A direct login happens when no account id is stored yet or the switch flag
                    // is off. Otherwise an account is already active, and this tap switches
                    // accounts.
                    if (AccountStore.getAccountId(mContext).equals("")
                            || AccountStore.getAccountId(mContext) == null
                            || !FloatView.changeStatus) {
                        AccountStore.setAccountId(mContext, list.get(position).getId());
                        SdkManager.getInstance().getLoginListener().onSuccess();
                        accountMgr.closeDialog();
                    } else {
                        // 切换账号：先登出，延迟后再登录
                        AccountStore.setAccountId(mContext, list.get(position).getId());
                        SdkManager.getInstance().getLogoutListener().onSuccess();
                        LoadingDialog.startDialog((Activity)mContext);
                        // After 2000 ms the loading dialog is dismissed, the login callback fires
                        // and the dialog closes. The Handler is bound to the thread handling the
                        // click.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.stopDialog();
                                SdkManager.getInstance().getLoginListener().onSuccess();
                                accountMgr.closeDialog();
                            }
                        },2000);
                        // The flag is cleared right away, before the delayed login runs. A second
                        // tap during the wait therefore finds an id stored and the flag off, and
                        // takes the direct-login branch.
                        FloatView.changeStatus = false;
                    }
                }
            });

        } else {
            // Clearing the text as well keeps a reused row from showing the previous entry's
            // label.
            holder.tvName.setText("");
            holder.tvModify.setOnClickListener(null);
            holder.tvGo.setOnClickListener(null);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvModify;
        TextView tvGo;
    }
}
