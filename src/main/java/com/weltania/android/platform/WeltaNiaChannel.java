/*
 * Base class that each channel extends. A subclass implements the init, login, role, payment,
 * logout, exit and float-button calls, then reports results through the protected success and
 * failure methods. Those methods wrap each result in a WeltaNiaState and forward it to the game's
 * BREventListener, which WeltaNiaApi holds. A login success shows the float button and a logout
 * success hides it. Lifecycle listeners are collected here for other code to read, and
 * onSendIdentify stores real-name data in private preferences.
 */
package com.weltania.android.platform;

import android.app.Activity;

import static com.weltania.android.bean.WeltaNiaState.Code.*;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.core.WeltaNiaApplication;
import com.weltania.android.event.BREventListener;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.event.BRValueListener;
import com.weltania.android.utils.BRLogger;

import java.util.ArrayList;
import java.util.List;

/** 渠道基类：渠道的结果在这里转成游戏的 BREventListener 回调 */
public abstract class WeltaNiaChannel {
    /**
     * getLifecycleListeners returns this live list, so callers see later additions; adding the
     * same listener twice keeps both entries.
     */
    private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();
    private String sdkName;
    private String sdkVersion;

    protected WeltaNiaChannel() {
        // The code defaults to the subclass's simple name and version 1.0 until the subclass calls
        // setSdkCode itself.
        setSdkCode(getClass().getSimpleName(), "1.0");
    }

    public void addOnLifecycleListener(BRLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public List<BRLifecycleListener> getLifecycleListeners() {
        return lifecycleListeners;
    }

    protected void setSdkCode(String sdkName, String sdkVersion) {
        this.sdkName = sdkName;
        this.sdkVersion = sdkVersion;
        BRLogger.d("setSdkCode...%s...%s", this.sdkName, this.sdkVersion);
    }

    public Activity getActivity() {
        return WeltaNiaApplication.getCurrentActivity();
    }

    public abstract void onInit(WeltaNiaState sdkState);

    public abstract void onLogin(boolean wantSwitch);

    public abstract void onUpRole(WeltaNiaState sdkState, WeltaNiaRole role);

    public abstract void onPayment(WeltaNiaPay pay);

    public abstract void onLogout(WeltaNiaState sdkState);

    public abstract void onExit();

    public abstract void onFloating(boolean show);

    /**
     * The listener is read again on every call, so one swapped in after construction, as
     * StackTest's proxy is, still gets every result.
     */
    private static BREventListener events() {
        return WeltaNiaApi.getInstance().getEventListener();
    }

    protected void onInitSuccess() {
        events().onInitFinished(new WeltaNiaState(success, null));
    }

    protected void onInitFailure(String msg) {
        events().onInitFinished(new WeltaNiaState(failure, msg));
    }

    protected void onLoginSuccess(String uid) {
        // The user's second field is an empty string, and the float button is shown only after the
        // game has been told of the login.
        events().onLoginFinished(new WeltaNiaState(success, null), new WeltaNiaUser(uid, ""));
        onFloating(true);
    }

    protected void onLoginFailure(String msg) {
        events().onLoginFinished(new WeltaNiaState(failure, msg), null);
    }

    protected void onLogoutSuccess() {
        events().onLogoutFinished(new WeltaNiaState(success, null));
        onFloating(false);
    }

    protected void onLogoutFailure() {
        events().onLogoutFinished(new WeltaNiaState(failure, null));
    }

    protected void onPaymentSuccess(WeltaNiaPay pay) {
        events().onPayFinished(new WeltaNiaState(success, null), pay);
    }

    protected void onPaymentFailure(WeltaNiaPay pay) {
        events().onPayFinished(new WeltaNiaState(failure, null), pay);
    }

    protected void onExitSuccess() {
        events().onExitFinished(new WeltaNiaState(success, null));
    }

    protected void onExitCancel() {
        events().onExitFinished(new WeltaNiaState(cancel, null));
    }

    protected void onUpRoleSuccess(WeltaNiaRole role) {
        events().onUpRoleFinished(new WeltaNiaState(success, null), role);
    }

    /** 保存实名信息，回答是否已保存 */
    protected void onSendIdentify(String uid, String name, String idCard, String birthday,
                                  WeltaNiaPlatform.PiStatus status, BRValueListener<Boolean> listener) {
        // commit writes synchronously and its boolean becomes the answer. A null status throws at
        // name() before anything is saved, and getActivity must return an activity.
        listener.onValue(getActivity().getSharedPreferences("weltania_identify", Activity.MODE_PRIVATE).edit()
                .putString("uid", uid).putString("name", name).putString("idCard", idCard)
                .putString("birthday", birthday).putString("status", status.name()).commit());
    }
}
