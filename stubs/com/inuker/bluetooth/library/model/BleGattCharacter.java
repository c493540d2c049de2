// Stand-in for BluetoothKit (com.inuker.bluetooth.library, not served here): one GATT characteristic.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

public class BleGattCharacter {

    private UUID uuid;

    public BleGattCharacter(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
