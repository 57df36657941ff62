/*
 * Hosts the game side of the KLSDK flow. onCreate starts init, registers a logout listener and
 * forwards the creation. Each public method starts one SDK call, and that call's callback goes
 * through log. log prints the event and appends it to the public events list, which GameExample
 * polls to see how far a flow has got. The lifecycle overrides pass activity results, key presses
 * and permission results on to KLSDK.
 */
package com.norvano.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.norvano.KLSDK;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.InitListener;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;

import java.util.ArrayList;
import java.util.List;

/** A game's activity doing the host's part and no more; it prints and keeps each callback the game receives. */
public class GameActivity extends Activity {
    /**
     * Grows by one entry per logged callback, in arrival order. GameExample waits on its size, for
     * example 2 after start and 3 after login, and on entries such as "pay close".
     */
    public final List<String> events = new ArrayList<>();

    private void log(String event) {
        System.out.println("[game] " + event);
        events.add(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init is started first. Its result comes back through Success or fail, each logged with
        // the message it carries.
        KLSDK.getInstance().init(this, new InitListener() {
            @Override
            public void Success(String msg) {
                log("init " + msg);
            }

            @Override
            public void fail(String msg) {
                log("init fail " + msg);
            }
        });
        KLSDK.getInstance().setUserListener(data -> log("logout " + data));
        KLSDK.getInstance().onCreate(this);
    }

    public void login() {
        // The lambda logs the uid and user name of the LoginMessageInfo passed to it.
        KLSDK.getInstance().login(this, info -> log("login uid=" + info.getUid() + " name=" + info.getUserName()));
    }

    public void pay(String amount) {
        PaymentInfo payInfo = new PaymentInfo();
        payInfo.setAmount(amount);
        // Each call builds a new bill number from "B" plus the current nanosecond clock value.
        payInfo.setBillno("B" + System.nanoTime());
        payInfo.setSubject("60元宝");
        payInfo.setServerid("s1");
        payInfo.setRoleid("r1");
        KLSDK.getInstance().pay(this, payInfo, data -> log("pay " + data));
    }

    public void role(String scene) {
        RoleData role = new RoleData();
        role.setScene_Id(scene);
        role.setRoleid("r1");
        role.setRolename("剑客");
        role.setRolelevel("10");
        role.setServerid("s1");
        KLSDK.getInstance().setExtData(this, role);
    }

    public void certificate() {
        KLSDK.getInstance().getCertificateData(this, c -> log("certificate " + c.isResult() + " " + c.getIsautonym()));
    }

    public void switchAccount() {
        KLSDK.getInstance().switchAccount(data -> log("switch " + data));
    }

    public void exit() {
        // The listener overrides nothing, so exiting adds no event here, and the boolean that
        // KLSDK.exit returns is dropped.
        KLSDK.getInstance().exit(this, new IKLExitListener() { });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key goes to the SDK before the platform default runs, and the SDK's handling does
        // not change the value returned.
        KLSDK.getInstance().onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        KLSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
