/*
 * Real-name verification screen. startRealNameActivity puts the listener and value in static
 * fields before launching; onCreate builds the name and id-card form. A successful post to the
 * autonym endpoint sets AppConstants.isautonym to 1, passes the stored value to the listener and
 * closes the screen. The type extra is put on the Intent but not read in this class.
 */
package com.norvano.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.utils.ToastUtils;

import java.util.HashMap;

/** 实名认证，成功后把 value 交给监听 */
public class RealNameActivity extends Activity {
    /**
     * Static so the launcher can hand them to the new instance without going through the Intent;
     * each call to startRealNameActivity replaces both.
     */
    private static ApiListenerInfo listener;
    private static String value;

    /**
     * Precondition: start the screen through this method, since onSuccess calls the stored
     * listener and starting the activity any other way leaves it unset.
     */
    public static void startRealNameActivity(Context context, int type, ApiListenerInfo listener, String value) {
        RealNameActivity.listener = listener;
        RealNameActivity.value = value;
        context.startActivity(new Intent(context, RealNameActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(this, "kl_activity_realname", "layout"));
        EditText name = findViewById(AppConfig.resourceId(this, "et_name", "id"));
        EditText idCard = findViewById(AppConfig.resourceId(this, "et_idcard", "id"));
        findViewById(AppConfig.resourceId(this, "btn_submit", "id")).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("name", name.getText().toString());
            params.put("idcard", idCard.getText().toString());
            // Object.class is used because the reply's data is not read; only success or failure
            // matters.
            HttpRequestClient.sendPostRequest("/Api/Member/Autonym", params, Object.class, new HttpRequestClient.ResultHandler<Object>(this) {
                @Override
                public void onSuccess(Object object) {
                    // Set before the callback, so the listener already sees the user as verified.
                    AppConstants.isautonym = 1;
                    listener.onSuccess(value);
                    finish();
                }

                @Override
                public void onResponse(BaseBean baseBean) {
                    // Failures keep the screen open with a toast, so the user can correct the
                    // input and tap again.
                    if (!baseBean.isResult()) {
                        ToastUtils.showShort(RealNameActivity.this, baseBean.getMsg());
                    }
                }
            });
        });
    }
}
