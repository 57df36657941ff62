/*
 * Update prompt that sets its layout and content text from resources looked up by name, and routes
 * both buttons to one listener. The listener receives the clicked View, so it must compare ids to
 * tell the update button from the later button.
 */
package com.norvano.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvano.constants.AppConfig;

/** 版本更新弹窗，强制更新时没有"下次再说" */
public class UpdataDialog extends Dialog {

    public UpdataDialog(Context context, int theme, String content, boolean forced, UpdataListener listener) {
        super(context, theme);
        setContentView(AppConfig.resourceId(context, "kl_dialog_updata", "layout"));
        ((TextView) findViewById(AppConfig.resourceId(context, "tv_content_updata", "id"))).setText(content);
        View next = findViewById(AppConfig.resourceId(context, "next_button_updata", "id"));
        // GONE rather than INVISIBLE, so the hidden button also takes no space in the layout.
        next.setVisibility(forced ? View.GONE : View.VISIBLE);
        // The listener is still attached when the button is hidden; it only stops receiving clicks
        // because the view cannot be tapped.
        next.setOnClickListener(listener::onClick);
        findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(listener::onClick);
    }

    public interface UpdataListener {
        void onClick(View v);
    }
}
