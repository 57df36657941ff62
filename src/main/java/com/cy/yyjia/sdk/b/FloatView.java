/*
 * A tappable text button that, on each tap, sets the shared changeStatus flag and opens a
 * SubsidiaryDialog over its activity, so that SubsidiaryAdapter logs out before logging in the
 * account chosen next.
 */
package com.cy.yyjia.sdk.b;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.cy.yyjia.sdk.e.SubsidiaryDialog;

/** 悬浮按钮：点击打开小号弹窗切换账号 */
public class FloatView extends TextView {
    /**
     * Static, so every FloatView shares it; SubsidiaryAdapter sets it back to false on its
     * logout-then-login path.
     */
    public static boolean changeStatus;

    public FloatView(Activity activity) {
        super(activity);
        setText("账号");
        setTextColor(Color.WHITE);
        setPadding(24, 16, 24, 16);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFF0D47A1));
        background.addState(new int[0], new ColorDrawable(0xFF1E88E5));
        setBackground(background);
        setOnClickListener(v -> {
            changeStatus = true;
            new SubsidiaryDialog(activity).show();
        });
    }
}
