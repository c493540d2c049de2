// Stand-in for BluetoothKit (com.inuker.bluetooth.library, not served here): answer to connect().
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {

    void onResponse(int code, BleGattProfile data);
}
