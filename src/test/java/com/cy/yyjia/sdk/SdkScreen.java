package com.cy.yyjia.sdk;

/** A screen of the channel SDK's own package, which ZunNiuChannel keeps from SdkManager.onCreate. */
public class SdkScreen extends android.app.Activity {
}
