/*
 * Account login screen. It prefills the last saved account and password from Seference, posts both
 * to the login endpoint on each button tap, and on success stores the reply in AccountManager,
 * saves the credentials again, asks KLSDK to wrap the login info and closes. Failed replies show
 * the server message as a short toast.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.norvano.KLSDK;
import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.manager.AccountManager;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.utils.Seference;
import com.norvano.utils.ToastUtils;

import java.util.HashMap;

/** 自有账号登录 */
public class KLLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and views are looked up by name, so the host app must ship resources with
        // exactly these names; a missing one gives id 0, and findViewById then returns null.
        setContentView(AppConfig.resourceId(this, "kl_activity_login", "layout"));
        Seference seference = new Seference(this);
        EditText account = findViewById(AppConfig.resourceId(this, "et_account", "id"));
        EditText psd = findViewById(AppConfig.resourceId(this, "et_psd", "id"));
        // Seference returns empty strings when nothing was saved, so the first launch shows empty
        // fields.
        account.setText(seference.getAccount());
        psd.setText(seference.getPsd());
        findViewById(AppConfig.resourceId(this, "btn_login", "id")).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("uname", account.getText().toString());
            params.put("psd", psd.getText().toString());
            HttpRequestClient.sendPostRequest("/Api/Member/Login", params, LoginMessage.class, new HttpRequestClient.ResultHandler<LoginMessage>(this) {
                @Override
                public void onSuccess(LoginMessage object) {
                    // Stored before wrapLoginInfo runs, so the new login is already in
                    // AccountManager when KLSDK is called.
                    AccountManager.setLoginMessage(object);
                    // Saves the values from the server reply, not the typed text, so the next
                    // prefill shows what the server returned.
                    seference.saveAccount(object.getUname(), object.getPsd(), object.getUid());
                    KLSDK.getInstance().wrapLoginInfo();
                    finish();
                }

                @Override
                public void onResponse(BaseBean baseBean) {
                    // Only failures are handled here; success goes through onSuccess.
                    if (!baseBean.isResult()) {
                        ToastUtils.showShort(KLLoginActivity.this, baseBean.getMsg());
                    }
                }
            });
        });
    }
}
