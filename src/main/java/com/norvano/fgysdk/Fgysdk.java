/*
 * Abstract contract for a fusion channel: initialization, login, payment, role reporting, exit,
 * account switching and certificate lookup, each reporting back through a listener from
 * com.norvano.listener. The remaining methods mirror Activity and Application callbacks, so the
 * host can forward lifecycle, key, permission and configuration events to the channel. The class
 * holds no state and fixes no call order; each implementation supplies both.
 */
package com.norvano.fgysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.ResCertificate;

/** 融合渠道基类 */
public abstract class Fgysdk {
    public abstract void FgInit(Context context, InitListener listener);

    public abstract void FgLogin(Activity context, IDdtListener<LoginMessageInfo> listener);

    public abstract void FgPay(Activity context, PaymentInfo payInfo, ApiListenerInfo listener);

    /**
     * Receives a RoleData carrying role, zone and server identifiers, names and related values to
     * report to the channel.
     */
    public abstract void setExtData(Context context, RoleData data);

    public abstract boolean exit(Activity context, IKLExitListener listener);

    public abstract void switchAccount(IKLUserListener listener);

    public abstract void onCreate(Activity thirdContext);

    public abstract void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    public abstract void onKeyDown(int keyCode, KeyEvent event);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Delivers a ResCertificate whose result, msg and isautonym fields carry the real-name status.
     */
    public abstract void fgGetCertificateData(Context context, IDdtListener<ResCertificate> listener);

    public abstract void setUserListener(UserApiListenerInfo data);

    /**
     * Takes a plain Context rather than an Activity, so it can be called before any screen exists.
     */
    public abstract void fgApplicationInit(Context context);

    public abstract void onStart(Activity context);

    public abstract void onResume(Activity context);

    public abstract void onPause(Activity context);

    public abstract void onStop(Activity context);

    public abstract void onRestart(Activity context);

    public abstract void onDestroy(Activity context);

    /**
     * Receives only the new Configuration, with no Activity, so it is not tied to a particular
     * screen.
     */
    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onNewIntent(Intent intent);
}
