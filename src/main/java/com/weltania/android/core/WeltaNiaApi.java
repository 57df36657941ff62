/*
 * Lazily created singleton that forwards game calls to one ZunNiuChannel and holds the game's
 * BREventListener. The expected order is setEventListener, then showProtocol, then onInit: the
 * protocol dialog records agreement, and onInit does nothing unless the user agreed. Payments get
 * a fresh order number here, and activity-result and permission callbacks are passed to every
 * lifecycle listener the channel returns.
 */
package com.weltania.android.core;

import static com.weltania.android.bean.WeltaNiaState.Code.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BREventListener;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.platform.WeltaNiaChannel;
import com.weltania.android.platform.ZunNiuChannel;

import java.util.UUID;

/** 平台入口，持有唯一的渠道和游戏的监听 */
public class WeltaNiaApi {
    private static WeltaNiaApi instance;
    private final WeltaNiaChannel channel = new ZunNiuChannel();
    private BREventListener eventListener;
    /**
     * Reset by each showProtocol and set only by its positive button, so onInit after a refusal,
     * or before any dialog, does nothing.
     */
    private boolean agreed;

    public static synchronized WeltaNiaApi getInstance() {
        if (instance == null) {
            instance = new WeltaNiaApi();
        }
        return instance;
    }

    public WeltaNiaChannel getChannel() {
        return channel;
    }

    public BREventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(BREventListener listener) {
        eventListener = listener;
    }

    /** 用户协议弹窗，同意或拒绝后回调 onProtocolEnd */
    public void showProtocol() {
        // Cleared first, so a second dialog starts from not agreed even if an earlier one was
        // accepted.
        agreed = false;
        DialogInterface.OnClickListener end = (dialog, which) -> {
            agreed = which == DialogInterface.BUTTON_POSITIVE;
            // eventListener must be set before the user answers, since it is called here without a
            // null check.
            eventListener.onProtocolEnd(new WeltaNiaState(agreed ? success : cancel, null));
        };
        // Built on the channel's activity and not cancelable, so back or outside taps cannot close
        // it without a choice.
        new AlertDialog.Builder(channel.getActivity()).setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后开始游戏。")
                .setCancelable(false).setPositiveButton("同意", end).setNegativeButton("拒绝", end).show();
    }

    /** 同意协议后才初始化渠道 */
    public void onInit() {
        // Without agreement the call is silently skipped; no callback tells the game that init did
        // not start.
        if (agreed) {
            channel.onInit(new WeltaNiaState(success, null));
        }
    }

    public void onLogin() {
        channel.onLogin(false);
    }

    public void onLogout() {
        channel.onLogout(new WeltaNiaState(success, null));
    }

    public void onPay(WeltaNiaPay pay) {
        // A random UUID with its four hyphens removed gives a 32-character hex order number, which
        // replaces any order number the game set.
        channel.onPayment(pay.setOrderNum(UUID.randomUUID().toString().replace("-", "")));
    }

    public void onUpRole(WeltaNiaRole role) {
        channel.onUpRole(new WeltaNiaState(success, null), role);
    }

    public void onExit() {
        channel.onExit();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each listener receives the same arguments in the order the channel lists them.
        for (BRLifecycleListener listener : channel.getLifecycleListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (BRLifecycleListener listener : channel.getLifecycleListeners()) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
