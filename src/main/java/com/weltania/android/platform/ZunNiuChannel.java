/*
 * Connects the platform's channel callbacks to a third-party game SDK reached through SdkManager.
 * onInit must run first. It stores the current Activity, which later calls use, and registers
 * listeners that route the SDK's init, login, logout, exit, password-change and payment results to
 * the base class's success and failure hooks. A login success passes through uploadIdentify, which
 * may send real-name details before confirming the login. Activity lifecycle events arrive through
 * BRLifecycleListener; create events go to the SDK for activities outside the SDK's package, and
 * resume and pause only for the stored activity.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.event.BRValueListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.listener.ChangePasswordListener;
import com.cy.yyjia.sdk.listener.ExitGameListener;
import com.cy.yyjia.sdk.listener.InitListener;
import com.cy.yyjia.sdk.listener.LoginListener;
import com.cy.yyjia.sdk.listener.LogoutListener;
import com.cy.yyjia.sdk.listener.PayListener;

import java.util.Arrays;

/**
 * 尊牛渠道
 */
public class ZunNiuChannel extends WeltaNiaChannel implements BRLifecycleListener {

    /**
     * TAG appears only in the constructor's log line; FLAG is the fixed channel code passed to the
     * base class.
     */
    static final String TAG = "尊牛";
    static final String FLAG = "brzn";

    private Activity activity;

    /**
     * The adapter registers for lifecycle events here, so events can arrive before onInit has
     * stored the activity; until then the resume and pause checks match nothing.
     */
    public ZunNiuChannel() {

        // 接收生命周期事件
        addOnLifecycleListener(this);

        // 输出日志
        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    @Override
    protected void setSdkCode(String sdkName, String sdkVersion) {
        // Both arguments are ignored; the base class always receives this channel's fixed code and
        // SDK name.
        super.setSdkCode(FLAG, "brzn_sdk");
    }

    @Override
    public void onInit(WeltaNiaState sdkState) {

        // The activity is assigned inside the log call's argument, so removing this line would
        // leave this.activity null for init and for every later SDK call.
        BRLogger.d("onInit...start...%s", this.activity = getActivity());

        // 初始化监听
        SdkManager.getInstance().setInitListener(new InitListener() {
            @Override
            public void onSuccess() {
                BRLogger.d("");
                ZunNiuChannel.super.onInitSuccess();
            }

            @Override
            public void onError(String msg) {
                BRLogger.d("%s", msg);
                ZunNiuChannel.super.onInitFailure(msg);
            }
        });

        // 登录监听
        SdkManager.getInstance().setLoginListener(new LoginListener() {
            @Override
            public void onSuccess() {
                BRLogger.d("");
                ZunNiuChannel.this.uploadIdentify();
            }

            @Override
            public void onError(String msg) {
                BRLogger.d("%s", msg);
                ZunNiuChannel.super.onLoginFailure(msg);
            }

            @Override
            public void onCancel() {
                BRLogger.d("");
                // A cancelled login is reported as a failure with an empty message.
                ZunNiuChannel.super.onLoginFailure("");
            }
        });

        // 登出监听
        SdkManager.getInstance().setLogoutListener(new LogoutListener() {
            @Override
            public void onSuccess() {
                BRLogger.d("");
                ZunNiuChannel.super.onLogoutSuccess();
            }

            @Override
            public void onError() {
                BRLogger.d("");
                ZunNiuChannel.super.onLogoutFailure();
            }

            @Override
            public void onCancel() {
                BRLogger.d("");
                ZunNiuChannel.super.onLogoutFailure();
            }
        });

        // 退出监听
        SdkManager.getInstance().setExitGameListener(new ExitGameListener() {
            @Override
            public void onCancel() {
                BRLogger.d("");
                ZunNiuChannel.super.onExitCancel();
            }

            @Override
            public void onSuccess() {
                BRLogger.d("");
                ZunNiuChannel.super.onExitSuccess();
            }
        });

        // 修改密码监听
        SdkManager.getInstance().setChangePasswordListener(new ChangePasswordListener() {
            @Override
            public void onError() {
                BRLogger.d("");
                // Password-change results go through the logout hooks: an error is reported as
                // logout failure and a success as logout success.
                ZunNiuChannel.super.onLogoutFailure();
            }

            @Override
            public void onSuccess() {
                BRLogger.d("");
                ZunNiuChannel.super.onLogoutSuccess();
            }
        });

        // 初始化
        SdkManager.getInstance().setDebug(true);
        SdkManager.getInstance().init(this.activity);

        BRLogger.d("onInit....end....");
    }

    /**
     * Runs once the SDK reports a login. If the SDK reports no authentication, the uid is
     * confirmed at once. Otherwise the uid, real name and ID card are sent first, and the login is
     * confirmed in the callback whatever Boolean comes back.
     */
    private void uploadIdentify() {
        if (!SdkManager.getInstance().isAuthentication()) {
            // 成功回调
            super.onLoginSuccess(SdkManager.getInstance().getUid());
        } else {
            // 上传实名制
            this.onSendIdentify(
                    SdkManager.getInstance().getUid(),
                    SdkManager.getInstance().getRealName(),
                    SdkManager.getInstance().getIDCard(),
                    "",
                    WeltaNiaPlatform.PiStatus.unknown,
                    new BRValueListener<Boolean>() {
                        @Override
                        public void onValue(Boolean value) {
                            BRLogger.d("%s", String.valueOf(value));
                            // 成功回调
                            ZunNiuChannel.super.onLoginSuccess(SdkManager.getInstance().getUid());
                        }
                    });
        }
    }


    @Override
    public void onLogin(boolean wantSwitch) {
        // Reads this.activity, so onInit must already have run; wantSwitch is only logged.
        BRLogger.d("onLogin...start...%s...%s", String.valueOf(wantSwitch), this.activity.getPackageName());

        // 执行登录
        SdkManager.getInstance().login();

        BRLogger.d("onLogin....end....");
    }

    @Override
    public void onUpRole(WeltaNiaState sdkState, WeltaNiaRole role) {
        // Success is reported as soon as the upload call returns, without waiting for any
        // confirmation from the SDK.
        BRLogger.d("onUpRole...start...%s", BRJson.toJson(role));

        // 上传角色
        SdkManager.getInstance().uploadRole(
                BRUtils.fmtNull(role.getRoleId()),
                BRUtils.fmtNull(role.getRoleName()),
                BRUtils.fmtNull(role.getRoleLevel()),
                BRUtils.fmtNull(role.getServerId()));

        // 成功回调
        this.onUpRoleSuccess(role);

        BRLogger.d("onUpRole....end....");
    }

    @Override
    public void onPayment(final WeltaNiaPay pay) {
        BRLogger.d("onPayment...start...%s", BRJson.toJson(pay));

        // 支付结果监听
        SdkManager.getInstance().setPayListener(new PayListener() {
            @Override
            public void onSuccess(String orderNo, String amount) {
                BRLogger.d("%s %s", orderNo, amount);
                ZunNiuChannel.super.onPaymentSuccess(pay);
            }

            @Override
            public void onError() {
                BRLogger.d("");
                ZunNiuChannel.super.onPaymentFailure(pay);
            }

            @Override
            public void onCancel() {
                BRLogger.d("");
                ZunNiuChannel.super.onPaymentFailure(pay);
            }
        });

        // The price is taken as an integer count of hundredths and divided by 100, so 648 becomes
        // 6.48f and is sent as the string "6.48". The order number fills both of the last two
        // arguments.
        SdkManager.getInstance().pay(
                BRUtils.fmtNull(pay.getServerId()),
                BRUtils.fmtNull(pay.getRoleId()),
                BRUtils.fmtNull(pay.getProductId()),
                BRUtils.fmtNull(pay.getProductName()),
                (BRUtils.fmtInt(pay.getProductPrice()) / 100f) + "",
                pay.getOrderNum(),
                pay.getOrderNum());

        BRLogger.d("onPayment....end....");
    }

    @Override
    public void onLogout(WeltaNiaState sdkState) {
        BRLogger.d("onLogout...start...");

        // 执行登出
        SdkManager.getInstance().logout();

        BRLogger.d("onLogout....end....");
    }

    @Override
    public void onExit() {
        BRLogger.d("onExit...start...");

        // 执行退出
        SdkManager.getInstance().exitGame(this.activity);

        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean show) {
        BRLogger.d("onFloating...start...%s", String.valueOf(show));
        BRLogger.d("%s", this.activity);

        // Uses the activity stored in onInit rather than whichever activity is currently in front.
        if (show) {
            SdkManager.getInstance()
                    .showFloatView(this.activity);
        } else {
            SdkManager.getInstance()
                    .hideFloatView(this.activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BRLogger.d("onActivityCreated...start...%s...%s", activity, savedInstanceState);
        // Activities whose class is in the SDK's own package are skipped, so the SDK's own screens
        // are not passed to its onCreate.
        if (!activity.getClass().getName().startsWith("com.cy.yyjia.sdk")) {
            SdkManager.getInstance().onCreate(activity);
        }
    }


    @Override
    public void onActivityStarted(Activity activity) {
        BRLogger.d("onActivityStarted...start...%s", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BRLogger.d("onActivityResumed...start...%s", activity);
        // The check compares references, so a recreated instance of the same activity class is not
        // forwarded; the same holds for pause.
        if (activity == this.activity) {
            SdkManager.getInstance().onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        BRLogger.d("onActivityPaused...start...%s", activity);
        if (activity == this.activity) {
            SdkManager.getInstance().onPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BRLogger.d("onActivityStopped...start...%s", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s", activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BRLogger.d("onActivityDestroyed...start...%s", activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s",
                requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
        // Permission results are passed to the SDK unchanged; activity results and configuration
        // changes are only logged.
        SdkManager.getInstance().requestPermission(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, data);
    }

    @Override
    public void onConfiguration(Configuration configuration) {
        BRLogger.d("onConfiguration...start...%s", configuration);
    }

}
