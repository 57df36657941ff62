/*
 * One-value callback; onSendIdentify answers through it whether the real-name data was saved.
 */
package com.weltania.android.event;

public interface BRValueListener<T> {
    void onValue(T value);
}
