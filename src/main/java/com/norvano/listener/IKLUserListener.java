/*
 * Logout callback with an untyped payload, handed to Fgysdk.switchAccount.
 */
package com.norvano.listener;

public interface IKLUserListener {
    void onLogout(Object data);
}
