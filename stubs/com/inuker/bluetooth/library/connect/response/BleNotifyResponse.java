// Stand-in for BluetoothKit (com.inuker.bluetooth.library, not served here): notify subscription and notified bytes.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {

    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
