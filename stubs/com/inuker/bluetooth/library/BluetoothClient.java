// Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library, not served here): the calls the app makes,
// answered by the stand-in devices of FakeDevice. Answers are posted to the main looper, as the real library does.
package com.inuker.bluetooth.library;

import android.content.Context;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.UUID;

public class BluetoothClient {

    /** The search running now (one at a time, as in the real library). */
    private Search search;

    private static class Search {
        SearchResponse response;
        boolean over;
    }

    /**
     * The context is ignored here, unlike BluetoothKit, which uses it to reach its Bluetooth
     * service; every call is answered from FakeDevice.
     */
    public BluetoothClient(Context context) {
    }

    /** Answers onSearchStarted, onDeviceFounded for each device in range (none while Bluetooth is off), onSearchStopped. */
    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        Search current = new Search();
        current.response = response;
        search = current;
        FakeDevice.post(() -> {
            if (current.over) {
                return;
            }
            response.onSearchStarted();
            for (FakeDevice device : FakeDevice.inRange()) {
                if (current.over || !FakeDevice.isBluetoothOpened()) {
                    break;
                }
                response.onDeviceFounded(new SearchResult(device.getName(), device.getAddress(), device.getRssi()));
            }
            if (!current.over) {
                current.over = true;
                response.onSearchStopped();
            }
        });
    }

    public void stopSearch() {
        Search current = search;
        if (current != null && !current.over) {
            current.over = true;
            FakeDevice.post(() -> current.response.onSearchCanceled());
        }
        search = null;
    }

    public void connect(String mac, BleConnectResponse response) {
        FakeDevice device = FakeDevice.get(mac);
        if (device == null) {
            FakeDevice.post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
            return;
        }
        device.connect(response);
    }

    public void disconnect(String mac) {
        FakeDevice device = FakeDevice.get(mac);
        if (device != null) {
            device.disconnect();
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        FakeDevice device = FakeDevice.get(mac);
        boolean done = device != null && device.subscribe(service, character, response);
        FakeDevice.post(() -> response.onResponse(done ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        FakeDevice device = FakeDevice.get(mac);
        boolean done = device != null && device.write(service, character, value);
        FakeDevice.post(() -> response.onResponse(done ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        FakeDevice.addStatusListener(mac, listener);
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        FakeDevice.addStateListener(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        FakeDevice.removeStateListener(listener);
    }

    public boolean isBluetoothOpened() {
        return FakeDevice.isBluetoothOpened();
    }

    /**
     * Always gives true and switches on at once, unlike BluetoothKit, whose answer comes from the
     * system adapter and may be false.
     */
    public boolean openBluetooth() {
        FakeDevice.setBluetoothOpened(true);
        return true;
    }
}
