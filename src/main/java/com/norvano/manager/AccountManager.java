/*
 * Static holder for the most recent LoginMessage; KLLoginActivity stores it after a successful
 * login, and it stays null until then.
 */
package com.norvano.manager;

import com.norvano.model.protocol.bean.LoginMessage;

public class AccountManager {
    private static LoginMessage loginMessage;

    public static LoginMessage getLoginMessage() {
        return loginMessage;
    }

    public static void setLoginMessage(LoginMessage message) {
        loginMessage = message;
    }
}
