// Stand-in for BluetoothKit (com.inuker.bluetooth.library, not served here): phone Bluetooth on/off callback.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {

    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
