/*
 * Init request body wrapping only a DeviceInfo snapshot; the field is final and has no getter.
 */
package com.norvano.fgysdk.model.protocol.params;

import com.norvano.model.data.DeviceInfo;

public class FygInitParams {
    private final DeviceInfo device;

    public FygInitParams(DeviceInfo device) {
        this.device = device;
    }
}
