/*
 * Connects the Fgysdk entry points to the backend's Fusion endpoints and to the WeltaNiaApi
 * channel SDK, using static fields to carry listeners and state between calls. FgInit posts device
 * info to FusionInit and stores the session, token and SELFLOGIN mode in AppConstants/AppConfig.
 * onCreate registers the WeltaNiaApi event listener, and that listener's callbacks carry on the
 * login, pay, logout, exit and role-upload flows. A successful channel login is exchanged for a
 * backend session in startFusionLogin, which then runs the version check. FgInit must run before
 * the channel callbacks fire, because they read the listener and Seference it stores.
 */
package com.norvano.fgysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;
import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.event.BREventListener;
import com.norvano.KLSDK;
import com.norvano.common.network.request.HttpRequestClient;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.fgysdk.model.data.Fgpy;
import com.norvano.fgysdk.model.data.Fguser;
import com.norvano.fgysdk.model.protocol.bean.RhPymentInfo;
import com.norvano.fgysdk.model.protocol.params.FygInitParams;
import com.norvano.fgysdk.model.protocol.params.FygLoginParams;
import com.norvano.fgysdk.model.protocol.params.FygPayParams;
import com.norvano.listener.ApiListenerInfo;
import com.norvano.listener.IDdtListener;
import com.norvano.listener.IKLExitListener;
import com.norvano.listener.IKLUserListener;
import com.norvano.listener.InitListener;
import com.norvano.listener.UserApiListenerInfo;
import com.norvano.manager.AccountManager;
import com.norvano.manager.KLAppManager;
import com.norvano.model.data.DeviceInfo;
import com.norvano.model.data.LoginMessageInfo;
import com.norvano.model.data.PaymentInfo;
import com.norvano.model.data.RoleData;
import com.norvano.model.protocol.bean.InitMsg;
import com.norvano.model.protocol.bean.LoginMessage;
import com.norvano.model.protocol.bean.ResCertificate;
import com.norvano.model.protocol.bean.UpdateApp;
import com.norvano.model.protocol.params.NoDataParams;
import com.norvano.ui.activity.KLLoginActivity;
import com.norvano.ui.activity.RealNameActivity;
import com.norvano.utils.Base64;
import com.norvano.utils.GsonUtils;
import com.norvano.utils.HashmapToJson;
import com.norvano.utils.LogUtil;
import com.norvano.utils.Seference;
import com.norvano.utils.ToastUtils;
import com.norvano.utils.Utils;
import com.norvano.view.UpdataDialog;

import java.util.HashMap;

public class FgysdkClient extends Fgysdk {
    /**
     * Price in cents computed by thirdPay from the order amount string; overwritten on every
     * channel payment.
     */
    public static int amount;
    /**
     * Set only in FgInit; it receives success signals from FusionInit, from onInitFinished and
     * again from contrastUpdate when an update is offered.
     */
    private static InitListener mInitlistener;
    /**
     * Listener of the most recent FgPay call; onPayFinished reports to whichever listener was
     * stored last.
     */
    private static ApiListenerInfo paylistener;
    /**
     * Set through setUserListener and used only when the channel SDK reports a finished logout.
     */
    private static UserApiListenerInfo userApiListenerInfo;
    /**
     * Created in FgInit from its context and used after a fusion login to persist the account
     * name, password and uid.
     */
    private static Seference selfSeference;
    /**
     * Kept so that SelectUpdata can detect a dialog that is already showing and avoid building a
     * second one.
     */
    private static UpdataDialog selectDialog;
    private static UpdataDialog coerce;

    @Override
    public void FgInit(final Context context, final InitListener listener) {
        selfSeference = new Seference(context);
        mInitlistener = listener;
        // The backend reply fills global constants that later requests and login screens read, so
        // FgLogin should only be called after onSuccess has run.
        HttpRequestClient.sendPostRequest("/Api/Common/FusionInit", new FygInitParams(new DeviceInfo(context)), InitMsg.class, new HttpRequestClient.ResultHandler<InitMsg>(context) {
            @Override
            public void onSuccess(InitMsg object) {
                AppConstants.Sessid = object.getSessid();
                AppConstants.Token = object.getToken();
                AppConstants.qq = object.getQq();
                AppConstants.phone = object.getPhone();
                // SELFLOGIN decides between the SDK's own login screen and the channel login in
                // FgLogin, and also changes switchAccount.
                AppConfig.SELFLOGIN = object.getSelflogin();
                AppConstants.customer_qq = object.getServiceqq();
                AppConstants.H5LoginLink = object.getH5LoginLink();
                mInitlistener.Success("success");
            }

            @Override
            public void onFailure(Throwable error) {
                // Network failures are reported both as a toast and through the listener passed to
                // this call.
                ToastUtils.showShort(context, "网络连接失败，请检查您的网络连接");
                listener.fail("网络连接失败，请检查您的网络连接");
            }
        });

    }

    @Override
    public void FgLogin(Activity context, IDdtListener<LoginMessageInfo> listener) {
        // In self-login mode the SDK's own KLLoginActivity handles login and isThirdSDK is
        // cleared, which later makes fgGetCertificateData query the backend.
        if (AppConfig.SELFLOGIN == 1) {
            AppConfig.isThirdSDK = false;
            context.startActivity(new Intent(context, KLLoginActivity.class));
            return;
        }
        // Otherwise login goes through the channel SDK; the result comes back asynchronously in
        // onLoginFinished.
        sdkDoLogin(context);
    }

    /**
     * The activity is not used here; the channel SDK reports the outcome through the listener
     * registered in onCreate.
     */
    private void sdkDoLogin(final Activity context) {
        //开始登陆，需要登录成功后回调BRSdkUser用于流畅登陆的入参
        WeltaNiaApi.getInstance().onLogin();
    }

    @Override
    public void FgPay(Activity context, PaymentInfo payInfo, ApiListenerInfo listener) {
        paylistener = listener;
        // The backend creates the order first; its reply says whether the channel SDK or a web
        // payment URL completes it. The empty last argument is passed as is.
        HttpRequestClient.sendPostRequest("/Api/Member/FusionPay", new FygPayParams(payInfo.getAmount(), payInfo.getBillno(), payInfo.getExtrainfo(), payInfo.getSubject(), payInfo.getServerid(), payInfo.getIstest(), payInfo.getRolename(), payInfo.getRolelevel(), payInfo.getRoleid(), ""), Fgpy.class, new HttpRequestClient.ResultHandler<Fgpy>(context) {
            @Override
            public void onSuccess(Fgpy object) {
                RhPymentInfo paymesage = new RhPymentInfo();
                paymesage.setPayself(object.getPayself());
                paymesage.setUid(object.getUid());
                paymesage.setBillno(object.getOrderid());
                paymesage.setAgent(payInfo.getAgent());
                paymesage.setAmount(payInfo.getAmount());
                paymesage.setExtrainfo(payInfo.getExtrainfo());
                paymesage.setIstest(payInfo.getIstest());
                paymesage.setRoleid(payInfo.getRoleid());
                paymesage.setRolelevel(payInfo.getRolelevel());
                paymesage.setRolename(payInfo.getRolename());
                paymesage.setServerid(payInfo.getServerid());
                paymesage.setSubject(payInfo.getSubject());
                paymesage.setPurl(object.getPurl());
                // A payself of "0" routes to the channel SDK with the backend order id as its
                // billno; any other value opens purl in a browser.
                if (paymesage.getPayself().equals("0")) {
                    thirdPay(paymesage);
                } else {
                    ddtPay(context, paymesage);
                }
            }

            // Called with the raw reply; only unsuccessful replies are handled, where the data may
            // carry updated minor and real-name flags.
            @Override
            public void onResponse(BaseBean baseBean) {
                if (!baseBean.isResult()) {
                    String data = baseBean.getData().toString();
                    final String msg1 = baseBean.getMsg();
                    if (data != null) {
                        // The data is parsed as a string map; only non-empty isnonage and
                        // isautonym entries overwrite the global flags, so missing keys leave
                        // earlier values in place.
                        HashMap<String, String> map = GsonUtils.createObj(data);
                        if (map.size() > 0) {
                            if (!TextUtils.isEmpty(map.get("isnonage"))) {
                                AppConstants.isnonage = Integer.parseInt(map.get("isnonage"));
                            }
                            if (!TextUtils.isEmpty(map.get("isautonym"))) {
                                AppConstants.isautonym = Integer.parseInt(map.get("isautonym"));
                            }
                        }
                    }
                    // With isautonym equal to 1 the server message is simply shown; any other
                    // value opens real-name verification.
                    if (AppConstants.isautonym == 1) {
                        // 已实名
                        Toast.makeText(context, msg1, Toast.LENGTH_LONG).show();
                    } else {
                        // Falls back to a fixed prompt when the server sends no message.
                        Toast.makeText(context, TextUtils.isEmpty(msg1) ? "请先实名后再支付！" : msg1, Toast.LENGTH_LONG).show();
                        ApiListenerInfo al = new ApiListenerInfo() {
                            @Override
                            public void onSuccess(Object data) {
                                if (data != null) {
                                    if ("success".equals(data.toString())) {
                                        Log.e("shiming", "实名成功");
                                    }
                                }
                            }
                        };
                        // Mode 3 opens verification for this payment; on success the callback only
                        // logs, so the player has to start the payment again.
                        RealNameActivity.startRealNameActivity(context, 3, al, "success");
                    }
                }
            }

        });
    }


    @Override
    public void setExtData(Context context, RoleData data) {
        // Scene ids are matched by name or number: "createRole"/"1", "enterServer"/"2" and
        // "levelUp"/"3" each upload a role record with the matching event. Any other scene is only
        // logged. The create time is in seconds, for example 5432 ms gives "5".
        LogUtil.i("额外信息场景=" + data.getScene_Id() + ", 角色id=" + data.getRoleid() + ", 角色名=" + data.getRolename() + ", 角色等级=" + data.getRolelevel() + ", 服务器id=" + data.getZoneid() + ", 服务器名=" + data.getZonename() + ", 游戏币余额=" + data.getBalance() + ", 用户vip等级=" + data.getVip() + ", 帮派=" + data.getPartyname() + ", 创建时间=" + data.getRolectime() + ", 升级时间=" + data.getRolelevelmtime());
        //收集用户信息
        if ("createRole".equals(data.getScene_Id()) || "1".equals(data.getScene_Id())) {
            //创建角色
            WeltaNiaRole weltaNiaRole = new WeltaNiaRole()
                    //角色id
                    .setRoleId(data.getRoleid())
                    //角色名
                    .setRoleName(data.getRolename())
                    //角色当前等级
                    .setRoleLevel(data.getRolelevel())
                    //所在服务器id
                    .setServerId(data.getServerid())
                    //所在服务器名称
                    .setServerName(data.getServername())
                    //角色所拥有的游戏币余额
                    .setBalance(data.getBalance())
                    //当前时间,精确到秒
                    .setCreateTime(System.currentTimeMillis() / 1000 + "")
                    //角色帮派
                    .setPartyId(data.getPartyname())
                    //角色所属帮派名称
                    .setPartyName(data.getPartyname())
                    //角色vip等级
                    .setVipLevel(data.getVip())
                    //角色战力
                    .setRolePower(data.getRolelevel())
                    //角色事件 创建
                    .setRoleEvent(WeltaNiaRole.Event.create)
                    //角色转生次数
                    .setReincarnation("")
                    //角色职业
                    .setProfession("")
                    //角色性别
                    .setGender(WeltaNiaRole.Gender.unknown);

            //上传角色数据
            WeltaNiaApi.getInstance().onUpRole(weltaNiaRole);

        } else if ("enterServer".equals(data.getScene_Id()) || "2".equals(data.getScene_Id())) {
            //进入游戏
            WeltaNiaRole weltaNiaRole = new WeltaNiaRole()
                    //角色id
                    .setRoleId(data.getRoleid())
                    //角色名
                    .setRoleName(data.getRolename())
                    //角色当前等级
                    .setRoleLevel(data.getRolelevel())
                    //所在服务器id
                    .setServerId(data.getServerid())
                    //所在服务器名称
                    .setServerName(data.getServername())
                    //角色所拥有的游戏币余额
                    .setBalance(data.getBalance())
                    //当前时间,精确到秒
                    .setCreateTime(System.currentTimeMillis() / 1000 + "")
                    //角色帮派
                    .setPartyId(data.getPartyname())
                    //角色所属帮派名称
                    .setPartyName(data.getPartyname())
                    //角色vip等级
                    .setVipLevel(data.getVip())
                    //角色战力
                    .setRolePower(data.getRolelevel())
                    //角色事件 进入游戏
                    .setRoleEvent(WeltaNiaRole.Event.online)
                    //角色转生次数
                    .setReincarnation("")
                    //角色职业
                    .setProfession("")
                    //角色性别
                    .setGender(WeltaNiaRole.Gender.unknown);

            //上传角色数据
            WeltaNiaApi.getInstance().onUpRole(weltaNiaRole);

        } else if ("levelUp".equals(data.getScene_Id()) || "3".equals(data.getScene_Id())) {
            //角色升级
            WeltaNiaRole weltaNiaRole = new WeltaNiaRole()
                    //角色id
                    .setRoleId(data.getRoleid())
                    //角色名
                    .setRoleName(data.getRolename())
                    //角色当前等级
                    .setRoleLevel(data.getRolelevel())
                    //所在服务器id
                    .setServerId(data.getServerid())
                    //所在服务器名称
                    .setServerName(data.getServername())
                    //角色所拥有的游戏币余额
                    .setBalance(data.getBalance())
                    //当前时间,精确到秒
                    .setCreateTime(System.currentTimeMillis() / 1000 + "")
                    //角色帮派
                    .setPartyId(data.getPartyname())
                    //角色所属帮派名称
                    .setPartyName(data.getPartyname())
                    //角色vip等级
                    .setVipLevel(data.getVip())
                    //角色战力
                    .setRolePower(data.getRolelevel())
                    //角色事件 角色升级
                    .setRoleEvent(WeltaNiaRole.Event.levelUp)
                    //角色转生次数
                    .setReincarnation("")
                    //角色职业
                    .setProfession("")
                    //角色性别
                    .setGender(WeltaNiaRole.Gender.unknown);

            //上传角色数据
            WeltaNiaApi.getInstance().onUpRole(weltaNiaRole);
        }

    }

    /**
     * Only asks the channel SDK to exit; the app is closed later in onExitFinished on success. The
     * listener argument is not called, and true is always returned.
     */
    @Override
    public boolean exit(Activity context, IKLExitListener listener) {
        WeltaNiaApi.getInstance().onExit();
        return true;
    }

    @Override
    public void switchAccount(IKLUserListener listener) {
        Log.i("klsdk", "触发切换账号");
        // In self-login mode the caller's listener is told of the logout at once. The channel
        // logout below still runs, and its onLogoutFinished reports to the listener stored by
        // setUserListener.
        if (AppConfig.SELFLOGIN == 1) {
            listener.onLogout("success");
        }
        WeltaNiaApi.getInstance().onLogout();
    }


    /**
     * Must run before FgLogin or FgPay, since every channel result arrives through the listener
     * registered here; thirdContext is captured for the fusion login request.
     */
    @Override
    public void onCreate(Activity thirdContext) {
        //初始化方法设置监听
        WeltaNiaApi.getInstance().setEventListener(new BREventListener() {
            //协议结束回调
            @Override
            public void onProtocolEnd(WeltaNiaState weltaNiaState) {
                // Init is started again once the user has finished the protocol screen
                // successfully.
                if (weltaNiaState.getCode() == WeltaNiaState.Code.success) {
                    //成功发起初始化
                    WeltaNiaApi.getInstance().onInit();
                }
            }


            @Override
            public void onInitFinished(WeltaNiaState weltaNiaState) {
                if (weltaNiaState.getCode() == WeltaNiaState.Code.success) {
                    // Reads mInitlistener, which only FgInit sets, so FgInit has to come first. A
                    // failed init also reports through fail, with the text "success".
                    mInitlistener.Success("success");
                } else {
                    mInitlistener.fail("success");
                }
            }

            //登录完成回调
            @Override
            public void onLoginFinished(WeltaNiaState weltaNiaState, WeltaNiaUser weltaNiaUser) {
                // Only a successful login is forwarded; the channel uid and token become the ssoid
                // and token for the backend exchange.
                if (weltaNiaState.getCode() == WeltaNiaState.Code.success) {
                    Fguser data = new Fguser();
                    data.setSsoid(weltaNiaUser.getUid());
                    data.setToken(weltaNiaUser.getToken());
                    startFusionLogin(thirdContext, data);
                }
            }


            @Override
            public void onLogoutFinished(WeltaNiaState state) {
                if (state.getCode() == WeltaNiaState.Code.success) {
                    userApiListenerInfo.onLogout("success");
                }
            }


            // Every outcome, whether success, cancel or failure, reports "close" to the pay
            // listener, so callers cannot tell them apart here.
            @Override
            public void onPayFinished(WeltaNiaState weltaNiaState, WeltaNiaPay weltaNiaPay) {
                if (weltaNiaState.getCode() == WeltaNiaState.Code.success) {
                    paylistener.onSuccess("close");
                } else if (weltaNiaState.getCode() == WeltaNiaState.Code.cancel) {
                    //取消退出
                    paylistener.onSuccess("close");
                } else {
                    //失败退出
                    paylistener.onSuccess("close");
                }
            }

            // Only a successful exit closes the app through KLAppManager; cancel and other codes
            // do nothing.
            @Override
            public void onExitFinished(WeltaNiaState weltaNiaState) {
                if (weltaNiaState.getCode() == WeltaNiaState.Code.success) {
                    KLAppManager.getInstance().exitApp();
                } else if (weltaNiaState.getCode() == WeltaNiaState.Code.cancel) {

                } else {

                }
            }

            // Result of onUpRole calls from setExtData; both outcomes are only logged.
            @Override
            public void onUpRoleFinished(WeltaNiaState weltaNiaState, WeltaNiaRole weltaNiaRole) {
                if (weltaNiaState.getCode() == WeltaNiaState.Code.success) {
                    //成功上传角色信息
                    Log.e("JIYUEROLE", weltaNiaRole.getRoleLevel() + "=========");
                } else {
                    //上传失败
                    Log.e("JIYUEROLE", "角色信息上传失败=========");
                }
            }
        });
        // The protocol screen is shown and init is requested right away, so onInit can be
        // triggered both here and from onProtocolEnd.
        WeltaNiaApi.getInstance().showProtocol();
        WeltaNiaApi.getInstance().onInit();
    }

    /**
     * Forwards activity results so the channel SDK can finish flows it started in other
     * activities.
     */
    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        WeltaNiaApi.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key starts the channel exit flow; other keys are ignored.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //将back事件传入sdk中
            WeltaNiaApi.getInstance().onExit();
        }
    }

    /**
     * Forwards permission results the channel SDK asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WeltaNiaApi.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private static void thirdPay(RhPymentInfo payparameters) {
        // The decimal part is cut off before converting to cents, for example "12.50" gives 12 *
        // 100 = 1200 and "6" gives 600. The raw amount string is also used as the product id.
        if (payparameters.getAmount().contains(".")) {
            String money = payparameters.getAmount();
            amount = Integer.parseInt(money.substring(0, money.indexOf("."))) * 100;
        } else {
            amount = Integer.parseInt(payparameters.getAmount()) * 100;
        }


        //支付方法
        WeltaNiaPay weltaNiaPay = new WeltaNiaPay()
                //设置流水号
                .setExtInfo(payparameters.getBillno())
                //购买id
                .setProductId(payparameters.getAmount())
                //购买商品名字
                .setProductName(payparameters.getSubject())
                //商品描述
                .setProductDesc(payparameters.getSubject())
                //购买个数
                .setProductCount("1")
                //商品单价 （单位：分）
                .setProductPrice(String.valueOf(amount))
                //设置货币名称
                .setCurrencyName("金币")
                //设置货币的兑换比例
                .setExchangeRate("1")
                //角色Id
                .setRoleId(payparameters.getRoleid())
                //角色名称
                .setRoleName(payparameters.getRolename())
                //区服Id
                .setServerId(payparameters.getServerid())
                //区服名称
                .setServerName(payparameters.getServerid());
        //发起支付
        WeltaNiaApi.getInstance().onPay(weltaNiaPay);
    }

    /**
     * Used when payself is not "0": the backend pay URL is opened in whatever app handles
     * ACTION_VIEW.
     */
    private void ddtPay(Context context, RhPymentInfo payparameters) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payparameters.getPurl())));
    }

    /**
     * Runs after a channel login succeeds; it exchanges the channel credentials for a backend
     * account.
     */
    private static void startFusionLogin(final Context context, Fguser data) {
        HashMap<String, Object> mhashMap = new HashMap<>();
        mhashMap.put("ssoid", data.getSsoid());
        mhashMap.put("token", data.getToken());
        // The ssoid and token are serialized to JSON and Base64 encoded before being wrapped in
        // FygLoginParams.
        String encodedString = Base64.encode((HashmapToJson.toJson(mhashMap)).getBytes());
        HttpRequestClient.sendPostRequest("/Api/Common/FusionLogin", new FygLoginParams(encodedString), LoginMessage.class, new HttpRequestClient.ResultHandler<LoginMessage>(context) {
            @Override
            public void onSuccess(LoginMessage object) {
                // The order matters: the login message is stored first, so that wrapLoginInfo and
                // the account saving read the new session; the version check runs alongside.
                AccountManager.setLoginMessage(object);
                updateVersion(context);
                KLSDK.getInstance().wrapLoginInfo();
                // Relies on selfSeference created in FgInit.
                selfSeference.saveAccount(object.getUname(), object.getPsd(), object.getUid());
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    //版本更新
    public static void updateVersion(Context mContext) {
        // Exceptions from reading the agent are caught and printed, so the login flow is not
        // interrupted.
        try {
            String ver_id = Utils.getAgent(mContext);
            // A non-empty AppConstants.ver_id takes priority over the agent read from the package.
            if ("".equals(AppConstants.ver_id)) {
                updateHttp(mContext, ver_id);
            } else {
                updateHttp(mContext, AppConstants.ver_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新请求
    public static void updateHttp(final Context mContext, String ver_id) {
        // The request body is NoDataParams, so the ver_id argument is not sent.
        HttpRequestClient.sendPostRequest("/Api/Common/SdkUpdate", new NoDataParams(), UpdateApp.class, new HttpRequestClient.ResultHandler<UpdateApp>(mContext) {
            @Override
            public void onSuccess(UpdateApp object) {
               // Passes the update flag, type, download URL and notes from the reply on to
               // contrastUpdate.
               contrastUpdate(mContext,object.getNewversion(),object.getUpdatetype(),object.getVersionurl(),object.getUpdatecontent());
            }

        });
    }
    //版本对比
    public static void  contrastUpdate(final Context mContext,Boolean upgrade,String upgrade_type,String url,String content) {
        // Nothing happens when no new version exists, so mInitlistener gets no signal from this
        // path.
        if (upgrade) {
            // Type "2" shows an optional update and signals "success"; any other type forces the
            // update and signals "update".
            if (upgrade_type.equals("2")) {
                SelectUpdata(mContext, content, url);
                mInitlistener.Success("success");
            } else {
                CoerceUpdata(mContext, content, url);
                mInitlistener.Success("update");
            }
        }
    }




    /**
     * 可选更新
     */
    public static void SelectUpdata(final Context context, String content, final String app_url) {
        // A new dialog is built only when none exists or the last one is hidden; if one is
        // showing, show is called again on that same instance.
        if (selectDialog == null || !selectDialog.isShowing()) {
            // The style and button ids are looked up by resource name at runtime, so these names
            // must exist in the host app's resources.
            selectDialog = new UpdataDialog(context, AppConfig.resourceId(context, "kl_MyDialog", "style"), content, false, new UpdataDialog.UpdataListener() {
                @Override
                public void onClick(View v) {
                    // The update button opens the download URL and closes the dialog; the "next"
                    // button only closes it.
                    if (v.getId() == AppConfig.resourceId(context, "button_updata", "id")) {
                        Downloadwebview(context, app_url);
                        selectDialog.dismiss();
                    } else if (v.getId() == AppConfig.resourceId(context, "next_button_updata", "id")) {
                        selectDialog.dismiss();
                    }
                }
            });
        }
        selectDialog.show();
    }

    /**
     * 浏览器下载 APP
     */
    public static void Downloadwebview(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 强制更新
     */
    public static void CoerceUpdata(final Context context, String content, final String app_url) {
        // Always creates a new dialog, with the forced flag set to true, replacing any earlier
        // instance.
        coerce = new UpdataDialog(context, AppConfig.resourceId(context, "kl_MyDialog", "style"), content, true, new UpdataDialog.UpdataListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == AppConfig.resourceId(context, "button_updata", "id")) {
                    Downloadwebview(context, app_url);
                    coerce.dismiss();
                } else if (v.getId() == AppConfig.resourceId(context, "next_button_updata", "id")) {
                    coerce.dismiss();
                }
            }
        });
        // Not cancelable, so back presses and outside taps cannot dismiss it.
        coerce.setCancelable(false);
        coerce.show();
    }


    /**
     * The listener always gets a ResCertificate. It is filled from the server in self-login mode,
     * and empty when isThirdSDK is set or the request fails.
     */
    @Override
    public void fgGetCertificateData(Context context, final IDdtListener<ResCertificate> listener) {
        // isThirdSDK is cleared by FgLogin in self-login mode.
        if (!AppConfig.isThirdSDK) {
            HttpRequestClient.sendPostRequest("/Api/Member/getcertificate",
                    new NoDataParams(), ResCertificate.class, new HttpRequestClient.ResultHandler<ResCertificate>(context) {
                        @Override
                        public void onSuccess(ResCertificate object) {

                        }

                        @Override
                        public void onResponse(BaseBean baseBean) {
                            // The data is cast straight to ResCertificate, and the result flag and
                            // message from the wrapper are copied onto it.
                            ResCertificate obj = (ResCertificate) baseBean.getData();
                            obj.setResult(baseBean.isResult());
                            obj.setMsg(baseBean.getMsg());
                            listener.onSuccess(obj);
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            LogUtil.e("getCertificateData error,statusCode is:" + error.getMessage());
                            // Failures are still reported through onSuccess with an empty
                            // certificate.
                            listener.onSuccess(new ResCertificate());
                        }
                    });
        } else {
            listener.onSuccess(new ResCertificate());
        }
    }


    /**
     * Must be set before a channel logout finishes, because onLogoutFinished calls it.
     */
    @Override
    public void setUserListener(UserApiListenerInfo data) {
        userApiListenerInfo = data;
    }


    /**
     * Left empty. Besides onCreate, only activity results, key presses and permission results are
     * forwarded to the channel SDK.
     */
    @Override
    public void fgApplicationInit(Context context) {

    }

    @Override
    public void onStart(Activity context) {

    }


    @Override
    public void onResume(Activity context) {

    }

    @Override
    public void onPause(Activity context) {

    }

    @Override
    public void onStop(Activity context) {

    }

    @Override
    public void onRestart(Activity context) {

    }

    @Override
    public void onDestroy(Activity context) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

}
