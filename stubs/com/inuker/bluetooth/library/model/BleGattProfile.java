// Stand-in for BluetoothKit (com.inuker.bluetooth.library, not served here): the services a connected device offers.
package com.inuker.bluetooth.library.model;

import java.util.List;

public class BleGattProfile {

    private List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = services;
    }

    public List<BleGattService> getServices() {
        return services;
    }
}
