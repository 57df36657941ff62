/*
 * Logout callback registered through Fgysdk.setUserListener, with the same shape as
 * IKLUserListener.
 */
package com.norvano.listener;

public interface UserApiListenerInfo {
    void onLogout(Object data);
}
