/*
 * Login request body holding one already-encoded string set at construction; nothing here does the
 * encoding.
 */
package com.norvano.fgysdk.model.protocol.params;

public class FygLoginParams {
    /** base64 编码的 {"ssoid":..,"token":..} */
    private final String data;

    public FygLoginParams(String data) {
        this.data = data;
    }
}
