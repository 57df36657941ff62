/*
 * Payment outcome; SdkManager.pay sends the order number and amount to onSuccess.
 */
package com.cy.yyjia.sdk.listener;

public interface PayListener {
    void onSuccess(String orderNo, String amount);

    void onError();

    void onCancel();
}
