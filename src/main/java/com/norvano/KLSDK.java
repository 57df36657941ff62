/*
 * Gives the game one lazily created singleton, and most of its methods pass their arguments
 * unchanged to a single FgysdkClient, lifecycle calls included. login is the only method that
 * keeps state: it stores the game's listener so that wrapLoginInfo can later build a
 * LoginMessageInfo from AccountManager's LoginMessage and deliver it. onCreate also registers the
 * activity with KLAppManager before the client sees it.
 */
package com.norvano;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.norvano.fgysdk.FgysdkClient;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.manager.AccountManager;
import com.norvano.manager.KLAppManager;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.model.protocol.bean.ResCertificate;

/** 游戏调用的入口 */
public class KLSDK {
    private static KLSDK instance;
    private final FgysdkClient client = new FgysdkClient();
    /**
     * Replaced on each login; wrapLoginInfo delivers to the listener from the latest call, so a
     * login must come first.
     */
    private IDdtListener<LoginMessageInfo> loginListener;

    /**
     * synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized KLSDK getInstance() {
        if (instance == null) {
            instance = new KLSDK();
        }
        return instance;
    }

    public void init(Context context, InitListener listener) {
        client.FgInit(context, listener);
    }

    public void login(Activity context, IDdtListener<LoginMessageInfo> listener) {
        // Stored before the client call, so it is already in place if the client reports the login
        // before returning.
        loginListener = listener;
        client.FgLogin(context, listener);
    }

    public void pay(Activity context, PaymentInfo payInfo, ApiListenerInfo listener) {
        client.FgPay(context, payInfo, listener);
    }

    public void setExtData(Context context, RoleData data) {
        client.setExtData(context, data);
    }

    public boolean exit(Activity context, IKLExitListener listener) {
        return client.exit(context, listener);
    }

    public void switchAccount(IKLUserListener listener) {
        client.switchAccount(listener);
    }

    public void setUserListener(UserApiListenerInfo listener) {
        client.setUserListener(listener);
    }

    public void getCertificateData(Context context, IDdtListener<ResCertificate> listener) {
        client.fgGetCertificateData(context, listener);
    }

    public void onCreate(Activity activity) {
        KLAppManager.getInstance().addActivity(activity);
        client.onCreate(activity);
    }

    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        client.onActivityResult(context, requestCode, resultCode, data);
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        client.onKeyDown(keyCode, event);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        client.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** 把登录结果交给游戏的登录监听 */
    public void wrapLoginInfo() {
        LoginMessage message = AccountManager.getLoginMessage();
        LoginMessageInfo info = new LoginMessageInfo();
        // Copies uid, uname as the user name, and token into the info the game receives.
        info.setUid(message.getUid());
        info.setUserName(message.getUname());
        info.setToken(message.getToken());
        loginListener.onSuccess(info);
    }
}
