/*
 * Holds one shared BluetoothClient for the app, created lazily from the application context on
 * first request.
 */
package com.cylerex.device.until;

import com.cylerex.device.base.BaseApplication;
import com.inuker.bluetooth.library.BluetoothClient;

/**
 * 蓝牙客户端（全局唯一）
 */
public class ClientManager {

    private static BluetoothClient mClient;

    public static BluetoothClient getClient() {
        if (mClient == null) {
            synchronized (ClientManager.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two clients.
                if (mClient == null) {
                    mClient = new BluetoothClient(BaseApplication.application);
                }
            }
        }
        return mClient;
    }
}
