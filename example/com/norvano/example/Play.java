package com.norvano.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cy.yyjia.sdk.e.SubsidiaryDialog;
import com.cy.yyjia.sdk.h.ResourceUtil;
import com.norvano.constants.AppConfig;
import com.norvano.server.FusionServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Plays the stack as a player would, under Robolectric. */
public class Play {

    /** Points the SDK at the fusion stand-in, opens the game and answers the protocol once init has answered. */
    public static GameActivity start(FusionServer server, boolean agree) throws Exception {
        AppConfig.SERVER_URL = server.start();
        AppConfig.isThirdSDK = true;
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        waitFor(() -> game.events.contains("init success"));
        click(agree);
        return game;
    }

    /** Runs the main looper until done holds (the stand-in answers off the main thread), at most 5 s. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    /** Presses the positive or the negative button of the latest alert dialog. */
    public static void click(boolean positive) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The row at position of the latest subsidiary-account dialog, as its adapter binds it. */
    public static View row(int position) {
        ViewGroup content = ShadowDialog.getShownDialogs().stream().filter(SubsidiaryDialog.class::isInstance).reduce((a, b) -> b).get().findViewById(android.R.id.content);
        ListView list = (ListView) content.getChildAt(0);
        return list.getAdapter().getView(position, null, list);
    }

    public static View view(Activity activity, String id) {
        return activity.findViewById(ResourceUtil.getIdById(activity, id));
    }

    public static void type(Activity screen, String id, String text) {
        ((EditText) view(screen, id)).setText(text);
    }

    public static void tap(View row, String id) {
        row.findViewById(ResourceUtil.getIdById(row.getContext(), id)).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
