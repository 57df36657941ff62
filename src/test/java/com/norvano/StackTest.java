/*
 * Runs whole jobs the way a game does, against a FusionServer listening on localhost and the
 * channel's AccountService: init, login, pay, role upload, logout, account switch, exit, update
 * and lifecycle. Each test gets a fresh server, and signIn resets the channel account before every
 * test. Games are started through the Play helpers, and game.events records what reached the game.
 * record() places a proxy between the platform and the game, so the platform list also records
 * every BREventListener call with its state and JSON payload. A test can therefore check both what
 * the channel reported and what the game saw.
 */
package com.norvano;

import static android.os.Looper.getMainLooper;
import static com.norvano.example.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.view.*;
import android.widget.*;

import com.cy.yyjia.sdk.SdkScreen;
import com.cy.yyjia.sdk.b.FloatView;
import com.cy.yyjia.sdk.bean.SubsidiaryInfo;
import com.cy.yyjia.sdk.h.ResourceUtil;
import com.cy.yyjia.service.AccountService;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;
import com.norvano.example.GameActivity;
import com.norvano.server.FusionServer;
import com.norvano.ui.activity.*;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.core.WeltaNiaApi;
import com.weltania.android.event.BREventListener;
import com.weltania.android.utils.BRJson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;

/** The jobs as a game runs them through KLSDK, with the stand-ins as servers. */
@RunWith(RobolectricTestRunner.class)
public class StackTest {
    /**
     * Each test gets a new server, so the player uid counter starts again at 10001. Tests set its
     * public fields before starting the game to choose the login mode, pay route and update
     * answer.
     */
    private final FusionServer server = new FusionServer();
    /**
     * Filled by record() in call order; once platformLogin has run, index 0 is the login, so later
     * checks count from 1.
     */
    private final List<String> platform = new ArrayList<>();
    private GameActivity game;

    @Before
    public void signIn() {
        // Payments stay unpaid until a test calls setPaid(true). Account zn1 has a real name and
        // two subsidiaries, 7 named 主号 and 8 with an empty name, both with status no.
        AccountService.setPaid(false);
        AccountService.signIn("zn1", "张三", "110101199001011234", new SubsidiaryInfo("7", "主号", "no"), new SubsidiaryInfo("8", "", "no"));
    }

    /** Keeps each platform callback as "name code msg [json]" on its way to the game. */
    private void record() {
        // The current listener is captured before the swap and each call is passed on to it, so
        // the game still gets every callback.
        BREventListener real = WeltaNiaApi.getInstance().getEventListener();
        WeltaNiaApi.getInstance().setEventListener((BREventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BREventListener.class}, (p, m, a) -> {
                    // For example, a refused login with message 请先登录账号 and a null user gives
                    // "onLoginFinished failure 请先登录账号 null", because Gson writes null as null; an
                    // empty message leaves two spaces.
                    platform.add(m.getName() + " " + ((WeltaNiaState) a[0]).getCode() + " " + ((WeltaNiaState) a[0]).getMsg() + (a.length > 1 ? " " + BRJson.toJson(a[1]) : ""));
                    return m.invoke(real, a);
                }));
    }

    private void platformLogin() throws Exception {
        // With true, the platform init also runs, as the first test shows, and the game gets a
        // second init success.
        game = start(server, true);
        record();
        game.login();
        // Row 0 is subsidiary 7, so the server creates its first player: uid 10001, named zn_
        // followed by the ssoid.
        tap(row(0), "tv_go");
        assertTrue(waitFor(() -> game.events.contains("login uid=10001 name=zn_7")));
    }

    private View floatButton() {
        // Only direct children of the content view are searched; null means the button is not
        // showing.
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int n = 0; n < content.getChildCount(); n++) {
            if (content.getChildAt(n) instanceof FloatView) return content.getChildAt(n);
        }
        return null;
    }

    @Test
    public void initAnswersThenThePlatformInitsOnlyOnceTheProtocolIsAgreed() throws Exception {
        game = start(server, false);
        // Without the agreement, only the game's own init answers.
        assertEquals(List.of("init success"), game.events);
        GameActivity agreed = start(new FusionServer(), true);
        assertTrue(waitFor(() -> agreed.events.equals(List.of("init success", "init success"))));
        // Nothing listens on port 1, so once the dialog is confirmed, the events hold two entries
        // and one of them is the failed init with the network message.
        AppConfig.SERVER_URL = "http://127.0.0.1:1";
        GameActivity offline = Robolectric.buildActivity(GameActivity.class).setup().get();
        click(true);
        assertTrue(waitFor(() -> offline.events.size() == 2 && offline.events.contains("init fail 网络连接失败，请检查您的网络连接")));
    }

    @Test
    public void platformLoginStoresTheRealNameShowsTheFloatButtonAndCertificateIsEmpty() throws Exception {
        platformLogin();
        assertEquals("张三", game.getSharedPreferences("weltania_identify", 0).getString("name", null));
        assertNotNull(floatButton());
        game.certificate();
        // Index 3 comes after the two init answers and the login; a platform login gets no
        // certificate, so the answer is false with null.
        assertEquals("certificate false null", game.events.get(3));
    }

    @Test
    public void backingOutOrNoSignedInAccountFailsTheLogin() throws Exception {
        game = start(server, true);
        record();
        game.login();
        // Cancelling the account dialog fails the login with an empty message; after the channel
        // account is signed out, the next login fails with 请先登录账号.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(getMainLooper()).idle();
        AccountService.signIn(null, null, null);
        game.login();
        assertEquals(List.of("onLoginFinished failure  null", "onLoginFinished failure 请先登录账号 null"), platform);
        // game.events stays at two entries through both failures.
        assertEquals(2, game.events.size());
    }

    @Test
    public void selfLoginRefusesAWrongPasswordThenFillsTheFieldsAndSwitchesAtOnce() throws Exception {
        // FusionInit passes selflogin 1 to the client, and login then opens KLLoginActivity. The
        // registered account kl001 is the server's first player, so its uid is 10001.
        server.selflogin = 1;
        server.register("kl001", "123456");
        game = start(server, true);
        game.login();
        KLLoginActivity screen = Robolectric.buildActivity(KLLoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        type(screen, "et_account", "kl001");
        type(screen, "et_psd", "bad");
        view(screen, "btn_login").performClick();
        // For an unknown name or a wrong psd, the server's refusal message comes back as a toast.
        assertTrue(waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(screen, "et_psd", "123456");
        view(screen, "btn_login").performClick();
        assertTrue(waitFor(() -> game.events.contains("login uid=10001 name=kl001")));
        // A fresh login screen shows the password from the successful login.
        KLLoginActivity again = Robolectric.buildActivity(KLLoginActivity.class).setup().get();
        assertEquals("123456", ((TextView) view(again, "et_psd")).getText().toString());
        game.certificate();
        // The answer is 0 because kl001 never passed the real-name check on the server.
        assertTrue(waitFor(() -> game.events.contains("certificate true 0")));
        game.switchAccount();
        assertTrue(game.events.contains("switch success"));
    }

    @Test
    public void floatButtonSwitchesAccountTwoSecondsAfterTheLogout() throws Exception {
        platformLogin();
        // The float button opens the accounts dialog, and tv_go on row 1 picks subsidiary 8.
        floatButton().performClick();
        Dialog accounts = ShadowDialog.getLatestDialog();
        row(1).findViewById(ResourceUtil.getIdById(game, "tv_go")).performClick();
        assertEquals("logout success", game.events.get(3));
        // The dialog closes exactly 2000 ms after the logout: it is still showing at 1999 ms and
        // gone 1 ms later. Subsidiary 8 then logs in as the server's second player, uid 10002.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(accounts.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(accounts.isShowing());
        assertTrue(waitFor(() -> game.events.contains("login uid=10002 name=zn_8")));
    }

    @Test
    public void renameShowsTheNewNameOrTheFallback() throws Exception {
        game = start(server, true);
        game.login();
        // The first pass sets a new name and the second clears it; the cleared name shows the
        // fallback 小号2 for the second row.
        for (String name : new String[]{"新名字", ""}) {
            tap(row(1), "tv_modify");
            EditText input = (EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
            input.setText(name);
            click(true);
        }
        assertEquals("小号2", ((TextView) row(1).findViewById(ResourceUtil.getIdById(game, "tv_name"))).getText().toString());
    }

    @Test
    public void payAsksForTheRealNameThenGoesThroughThePlatformOrTheBrowser() throws Exception {
        platformLogin();
        // Before the real-name check, the server refuses the order, so the game shows a toast and
        // opens RealNameActivity, and no pay callback is recorded.
        game.pay("6");
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        type(realName, "et_name", "张三");
        type(realName, "et_idcard", "110101199001011234");
        view(realName, "btn_submit").performClick();
        assertTrue(waitFor(realName::isFinishing));
        // Submitting marks the player as verified on the server, and the SDK keeps the result as
        // 1.
        assertEquals(1, AppConstants.isautonym);
        // The order now goes to the channel, which answers unpaid: the game sees pay close and the
        // platform records a failure.
        game.pay("6");
        assertTrue(waitFor(() -> game.events.contains("pay close")));
        AccountService.setPaid(true);
        game.pay("6.5");
        // After setPaid(true), the next order succeeds, so the platform list holds the login, that
        // failure and this success.
        assertTrue(waitFor(() -> platform.size() == 3));
        assertTrue(platform.get(1).startsWith("onPayFinished failure"));
        assertTrue(platform.get(2).startsWith("onPayFinished success"));
        // payself 1 makes the SDK open an activity with the server's purl as its data instead of
        // paying through the channel.
        server.payself = "1";
        game.pay("6");
        assertTrue(waitFor(() -> shadowOf(game).peekNextStartedActivity() != null));
        assertTrue(shadowOf(game).getNextStartedActivity().getDataString().contains("/pay?orderid=FG"));
    }

    @Test
    public void roleDataReachesTheChannelForTheThreeScenesOnly() throws Exception {
        platformLogin();
        // Of the four scenes, only 1, enterServer and levelUp reach the channel, as create, online
        // and levelUp; 4 is dropped, so the service gains three roles.
        int before = AccountService.roles.size();
        for (String scene : new String[]{"1", "enterServer", "levelUp", "4"}) game.role(scene);
        assertEquals(before + 3, AccountService.roles.size());
        assertTrue(platform.get(1).contains("\"roleEvent\":\"create\""));
        assertTrue(platform.get(2).contains("\"roleEvent\":\"online\""));
        assertTrue(platform.get(3).contains("\"roleEvent\":\"levelUp\""));
        assertEquals(4, platform.size());
    }

    @Test
    public void exitFinishesTheGameOnlyWhenConfirmed() throws Exception {
        game = start(server, true);
        game.exit();
        // Declining keeps the game running; the back key asks again, and confirming finishes the
        // activity.
        click(false);
        assertFalse(game.isFinishing());
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(true);
        assertTrue(game.isFinishing());
    }

    @Test
    public void switchAccountLogsOutAndHidesTheFloatButton() throws Exception {
        platformLogin();
        game.switchAccount();
        // The logout is the fourth event, and the float button leaves the screen.
        assertEquals("logout success", game.events.get(3));
        assertNull(floatButton());
    }

    @Test
    public void updateOffersAnOptionalOrAForcedDialog() throws Exception {
        // updatetype 1 gives a forced dialog with the next button hidden that cannot be cancelled.
        // updatetype 2, on a second game, shows the next button, and the update button opens
        // versionurl.
        server.newversion = true;
        server.updatetype = "1";
        platformLogin();
        assertTrue(waitFor(() -> game.events.contains("init update")));
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(ResourceUtil.getIdById(game, "next_button_updata")).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        server.updatetype = "2";
        platformLogin();
        assertTrue(waitFor(() -> game.events.size() == 4));
        Dialog optional = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, optional.findViewById(ResourceUtil.getIdById(game, "next_button_updata")).getVisibility());
        optional.findViewById(ResourceUtil.getIdById(game, "button_updata")).performClick();
        assertTrue(shadowOf(game).getNextStartedActivity().getDataString().endsWith("/download/game.apk"));
    }

    @Test
    public void lifecycleReachesTheSdkForTheGameScreenOnly() throws Exception {
        game = start(server, true);
        // An SDK screen created earlier must not become the SDK's context; the accounts dialog
        // still belongs to the game.
        Robolectric.buildActivity(SdkScreen.class).setup();
        game.login();
        assertSame(game, ((ViewGroup) row(0)).getContext());
        tap(row(0), "tv_go");
        assertTrue(waitFor(() -> game.events.size() == 3));
        // Pausing the game hides the float button, and another screen starting does not bring it
        // back; resuming the game does.
        new Instrumentation().callActivityOnPause(game);
        assertNull(floatButton());
        Robolectric.buildActivity(KLLoginActivity.class).setup();
        assertNull(floatButton());
        new Instrumentation().callActivityOnResume(game);
        assertNotNull(floatButton());
        // The permission result reaches the SDK, which logs the code, permissions and results
        // under yyj_sdk.
        game.onRequestPermissionsResult(5, new String[]{"android.permission.CAMERA"}, new int[]{0});
        assertTrue(ShadowLog.getLogsForTag("yyj_sdk").stream().anyMatch(l -> l.msg.equals("requestPermission 5 [android.permission.CAMERA] [0]")));
    }
}
