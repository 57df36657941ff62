/*
 * Single callback taking an untyped result; RealNameActivity passes it the stored value string
 * after verification succeeds.
 */
package com.norvano.listener;

public interface ApiListenerInfo {
    void onSuccess(Object data);
}
