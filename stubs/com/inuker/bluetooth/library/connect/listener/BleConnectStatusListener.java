// Stand-in for BluetoothKit (com.inuker.bluetooth.library, not served here): connect-status callback.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {

    /**
     * @param status Constants.STATUS_CONNECTED or Constants.STATUS_DISCONNECTED
     */
    public abstract void onConnectStatusChanged(String mac, int status);
}
