/*
 * Typed success-only callback, used by Fgysdk for login results and certificate data.
 */
package com.norvano.listener;

public interface IDdtListener<T> {
    void onSuccess(T data);
}
