/*
 * A singleton facade for the channel SDK. The host registers listeners first. init stores the
 * activity and its application context, then reports success at once. login needs a signed-in
 * account and shows a SubsidiaryDialog, and SubsidiaryAdapter later reports the chosen account
 * through getLoginListener and getLogoutListener. pay, logout and exitGame answer through their
 * own listeners. showFloatView, hideFloatView, onResume and onPause add and remove the floating
 * button according to floatOn.
 */
package com.cy.yyjia.sdk.center;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cy.yyjia.sdk.b.FloatView;
import com.cy.yyjia.sdk.e.SubsidiaryDialog;
import com.cy.yyjia.sdk.f.AccountStore;
import com.cy.yyjia.sdk.listener.ChangePasswordListener;
import com.cy.yyjia.sdk.listener.ExitGameListener;
import com.cy.yyjia.sdk.listener.InitListener;
import com.cy.yyjia.sdk.listener.LoginListener;
import com.cy.yyjia.sdk.listener.LogoutListener;
import com.cy.yyjia.sdk.listener.PayListener;
import com.cy.yyjia.service.AccountService;

import java.util.Arrays;

/** 渠道 SDK 入口 */
public class SdkManager {
    private static final SdkManager instance = new SdkManager();
    private InitListener initListener;
    private LoginListener loginListener;
    private LogoutListener logoutListener;
    private ExitGameListener exitGameListener;
    private ChangePasswordListener changePasswordListener;
    private PayListener payListener;
    private boolean debug;
    private boolean floatOn;
    private FloatView floatView;
    private Activity activity;
    /**
     * Set only by init; getUid and logout read preferences through it, so both need init first.
     */
    private Context context;

    public static SdkManager getInstance() {
        return instance;
    }

    public void setInitListener(InitListener listener) { initListener = listener; }
    public void setLoginListener(LoginListener listener) { loginListener = listener; }
    public LoginListener getLoginListener() { return loginListener; }
    public void setLogoutListener(LogoutListener listener) { logoutListener = listener; }
    public LogoutListener getLogoutListener() { return logoutListener; }
    public void setExitGameListener(ExitGameListener listener) { exitGameListener = listener; }
    public void setChangePasswordListener(ChangePasswordListener listener) { changePasswordListener = listener; }
    public void setPayListener(PayListener listener) { payListener = listener; }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    private void log(String msg) {
        if (debug) {
            Log.d("yyj_sdk", msg);
        }
    }

    public void init(Activity activity) {
        log("init " + activity);
        this.activity = activity;
        context = activity.getApplicationContext();
        // setInitListener must come first, because success is reported synchronously from inside
        // this call.
        initListener.onSuccess();
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    /** 已登录账号时弹出小号选择，进入游戏后由适配器回调登录监听 */
    public void login() {
        log("login");
        // With no signed-in account, the listener gets onError and no dialog opens.
        if (!AccountService.isSignedIn()) {
            loginListener.onError("请先登录账号");
            return;
        }
        new SubsidiaryDialog(activity).show();
    }

    public String getUid() {
        return AccountStore.getAccountId(context);
    }

    public boolean isAuthentication() {
        // Authenticated means the stored real name is neither null nor empty.
        return !TextUtils.isEmpty(AccountService.getRealName());
    }

    public String getRealName() {
        return AccountService.getRealName();
    }

    public String getIDCard() {
        return AccountService.getIdCard();
    }

    public void uploadRole(String roleId, String roleName, String level, String serverId) {
        log("uploadRole " + roleId);
        AccountService.uploadRole(roleId, roleName, level, serverId);
    }

    public void pay(String serverId, String roleId, String productId, String productName, String price, String orderNo, String extra) {
        log("pay " + orderNo + " " + price);
        // Answered synchronously: success echoes the order number and price, and a false result
        // gives onError.
        if (AccountService.pay(orderNo, price)) {
            payListener.onSuccess(orderNo, price);
        } else {
            payListener.onError();
        }
    }

    public void logout() {
        log("logout");
        // Cleared before the listener fires, so getUid already returns an empty id inside the
        // callback.
        AccountStore.setAccountId(context, "");
        logoutListener.onSuccess();
    }

    public void exitGame(Activity activity) {
        // The cancel button and a dialog cancel both report onCancel.
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> exitGameListener.onSuccess())
                .setNegativeButton("取消", (dialog, which) -> exitGameListener.onCancel())
                .setOnCancelListener(dialog -> exitGameListener.onCancel()).show();
    }

    public void showFloatView(Activity activity) {
        // floatOn is set first, so onResume adds the button now and again on each later resume.
        floatOn = true;
        onResume(activity);
    }

    public void hideFloatView(Activity activity) {
        floatOn = false;
        onPause(activity);
    }

    public void onResume(Activity activity) {
        // Removing first keeps at most one button attached; two resumes in a row still leave a
        // single FloatView.
        onPause(activity);
        if (floatOn) {
            floatView = new FloatView(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void onPause(Activity activity) {
        // The parent check covers a view that was never added or was already removed; the field is
        // cleared either way.
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }

    /** SDK 自己不申请权限，只记录结果 */
    public void requestPermission(int requestCode, String[] permissions, int[] grantResults) {
        log("requestPermission " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
