/*
 * Two-outcome callback for channel initialization, each side carrying only a message string.
 */
package com.norvano.listener;

public interface InitListener {
    void Success(String msg);

    void fail(String msg);
}
