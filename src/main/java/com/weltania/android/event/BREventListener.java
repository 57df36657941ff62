/*
 * Callbacks through which the platform hands results to the game. Each carries a WeltaNiaState,
 * and login, pay and role update also pass the user, payment or role. WeltaNiaChannel fires them
 * through the listener held by WeltaNiaApi.
 */
package com.weltania.android.event;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.bean.WeltaNiaUser;

/** 平台交给游戏的回调 */
public interface BREventListener {
    void onProtocolEnd(WeltaNiaState state);

    void onInitFinished(WeltaNiaState state);

    void onLoginFinished(WeltaNiaState state, WeltaNiaUser user);

    void onLogoutFinished(WeltaNiaState state);

    void onPayFinished(WeltaNiaState state, WeltaNiaPay pay);

    void onExitFinished(WeltaNiaState state);

    void onUpRoleFinished(WeltaNiaState state, WeltaNiaRole role);
}
