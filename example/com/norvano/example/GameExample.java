/*
 * Drives one run through GameActivity under Robolectric. It signs in an account with two
 * subsidiary entries, starts the game against a FusionServer, logs in by tapping the first row,
 * reports a role and pays. The first pay opens RealNameActivity, which is filled in and submitted
 * before paying again. The run ends by confirming the exit dialog. Each step waits on the game's
 * events list or on the next started activity.
 */
package com.norvano.example;

import static com.norvano.example.Play.*;

import com.cy.yyjia.sdk.bean.SubsidiaryInfo;
import com.cy.yyjia.service.AccountService;
import com.norvano.server.FusionServer;
import com.norvano.ui.activity.RealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stack under Robolectric and plays it as a player would, printing the game's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        AccountService.signIn("zn1001", "张三", "110101199001011234",
                new SubsidiaryInfo("2001", "主号", "no"), new SubsidiaryInfo("2002", "", "no"));
        GameActivity game = start(new FusionServer(), true);
        waitFor(() -> game.events.size() == 2);

        game.login();
        tap(row(0), "tv_go");
        waitFor(() -> game.events.size() == 3);

        game.role("enterServer");
        game.pay("6");
        // The first pay is expected to start an activity rather than log a result, and that
        // activity is then built from the recorded intent.
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        type(realName, "et_name", "张三");
        type(realName, "et_idcard", "110101199001011234");
        view(realName, "btn_submit").performClick();
        waitFor(realName::isFinishing);
        game.pay("6");
        waitFor(() -> game.events.contains("pay close"));

        game.exit();
        // Presses the positive button of the latest alert dialog, which exit is expected to have
        // shown.
        click(true);
        System.out.println("[game] finishing=" + game.isFinishing());
    }
}
