// Stand-in for a real Bluetooth LE e-cigarette and the phone's radio (no radio here): the devices "in range" that
// BluetoothClient (the BluetoothKit stand-in) searches, connects to, writes to and subscribes to.
package com.inuker.bluetooth.library;

import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A stand-in device. Tests (or the start, through the system property "ble.standin.devices" =
 * "name@address,name@address...") put devices in range; BluetoothClient then finds them in a search and connects.
 * Every write that reaches a connected device is recorded; notify(...) pushes bytes to the app's subscription.
 * All answers to the app are posted to the main looper, as the real library does (Robolectric: idle the main looper).
 * <pre>
 *   FakeDevice device = FakeDevice.putInRange("YK-01", "FE:36:33:00:00:01", -60);
 *   ... app searches and connects ...
 *   device.notify(bytes);                          // to service SERVICE, characteristic NOTIFY
 *   device.getWrites(FakeDevice.SERVICE, FakeDevice.WRITE);  // every byte[] the app wrote there
 *   FakeDevice.setBluetoothOpened(false);          // the phone's Bluetooth switch
 * </pre>
 */
public class FakeDevice {

    /** Command service and its characteristics (app writes to WRITE, subscribes to NOTIFY). */
    public static final UUID SERVICE = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("00001001-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("00001002-0000-1000-8000-00805f9b34fb");
    /** Firmware upgrade service (TI OAD): image header to OAD_IDENTIFY, numbered blocks to OAD_BLOCK. */
    public static final UUID OAD_SERVICE = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    public static final UUID OAD_IDENTIFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    public static final UUID OAD_BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");

    private static boolean bluetoothOpened = true;
    private static final Map<String, FakeDevice> IN_RANGE = new LinkedHashMap<>();
    private static final List<BluetoothStateListener> STATE_LISTENERS = new ArrayList<>();
    private static final Map<String, List<BleConnectStatusListener>> STATUS_LISTENERS = new HashMap<>();

    static {
        String devices = System.getProperty("ble.standin.devices");
        if (devices != null) {
            for (String device : devices.split(",")) {
                String[] parts = device.trim().split("@");
                if (parts.length == 2) {
                    putInRange(parts[0], parts[1], -60);
                }
            }
        }
    }

    /** One write that reached the device. */
    public static class Write {
        public final UUID service;
        public final UUID character;
        public final byte[] value;

        Write(UUID service, UUID character, byte[] value) {
            this.service = service;
            this.character = character;
            this.value = value;
        }
    }

    private final String name;
    private final String address;
    private final int rssi;
    private boolean connected;
    private final List<Write> writes = new ArrayList<>();
    private final Map<String, List<BleNotifyResponse>> subscribers = new HashMap<>();

    public FakeDevice(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    // ---- for tests and the start ----

    public static synchronized FakeDevice putInRange(String name, String address, int rssi) {
        FakeDevice device = new FakeDevice(name, address, rssi);
        IN_RANGE.put(address, device);
        return device;
    }

    public static synchronized FakeDevice get(String address) {
        return IN_RANGE.get(address);
    }

    public static synchronized List<FakeDevice> inRange() {
        return new ArrayList<>(IN_RANGE.values());
    }

    /** Leaves range: the connection (if any) drops. */
    public synchronized void goOutOfRange() {
        dropConnection();
        IN_RANGE.remove(address);
    }

    /** The device ends the connection (switched off, ...): the app's status listeners hear STATUS_DISCONNECTED. */
    public synchronized void dropConnection() {
        if (connected) {
            connected = false;
            subscribers.clear();
            tellStatus(address, Constants.STATUS_DISCONNECTED);
        }
    }

    /** The phone's Bluetooth switch; turning it off drops every connection. */
    public static synchronized void setBluetoothOpened(boolean opened) {
        if (bluetoothOpened == opened) {
            return;
        }
        bluetoothOpened = opened;
        if (!opened) {
            for (FakeDevice device : IN_RANGE.values()) {
                device.dropConnection();
            }
        }
        for (BluetoothStateListener listener : new ArrayList<>(STATE_LISTENERS)) {
            post(() -> listener.onBluetoothStateChanged(opened));
        }
    }

    public static synchronized boolean isBluetoothOpened() {
        return bluetoothOpened;
    }

    /** Back to the start state (no devices, no listeners, Bluetooth on): for tests sharing one class loader. */
    public static synchronized void reset() {
        IN_RANGE.clear();
        STATE_LISTENERS.clear();
        STATUS_LISTENERS.clear();
        bluetoothOpened = true;
    }

    /** Pushes notified bytes on SERVICE / NOTIFY. */
    public void notify(byte[] value) {
        notify(SERVICE, NOTIFY, value);
    }

    public synchronized void notify(UUID service, UUID character, byte[] value) {
        List<BleNotifyResponse> list = subscribers.get(key(service, character));
        if (list == null) {
            return;
        }
        for (BleNotifyResponse response : new ArrayList<>(list)) {
            byte[] copy = Arrays.copyOf(value, value.length);
            post(() -> response.onNotify(service, character, copy));
        }
    }

    public synchronized List<Write> getWrites() {
        return new ArrayList<>(writes);
    }

    /** The bytes written to one characteristic, in order. */
    public synchronized List<byte[]> getWrites(UUID service, UUID character) {
        List<byte[]> list = new ArrayList<>();
        for (Write write : writes) {
            if (key(write.service, write.character).equals(key(service, character))) {
                list.add(write.value);
            }
        }
        return list;
    }

    public synchronized void clearWrites() {
        writes.clear();
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    // ---- for BluetoothClient ----

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static synchronized void addStateListener(BluetoothStateListener listener) {
        STATE_LISTENERS.add(listener);
    }

    static synchronized void addStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = STATUS_LISTENERS.get(mac);
        if (list == null) {
            list = new ArrayList<>();
            STATUS_LISTENERS.put(mac, list);
        }
        list.add(listener);
    }

    private static void tellStatus(String mac, int status) {
        List<BleConnectStatusListener> list = STATUS_LISTENERS.get(mac);
        if (list == null) {
            return;
        }
        for (BleConnectStatusListener listener : new ArrayList<>(list)) {
            post(() -> listener.onConnectStatusChanged(mac, status));
        }
    }

    /** Connects and answers: the GATT profile first, then (when newly connected) STATUS_CONNECTED to the listeners. */
    synchronized void connect(BleConnectResponse response) {
        if (!bluetoothOpened || IN_RANGE.get(address) != this) {
            post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
            return;
        }
        BleGattProfile profile = profile();
        post(() -> response.onResponse(Constants.REQUEST_SUCCESS, profile));
        if (!connected) {
            connected = true;
            tellStatus(address, Constants.STATUS_CONNECTED);
        }
    }

    synchronized void disconnect() {
        dropConnection();
    }

    synchronized boolean write(UUID service, UUID character, byte[] value) {
        if (!connected) {
            return false;
        }
        writes.add(new Write(service, character, Arrays.copyOf(value, value.length)));
        return true;
    }

    synchronized boolean subscribe(UUID service, UUID character, BleNotifyResponse response) {
        if (!connected) {
            return false;
        }
        String key = key(service, character);
        List<BleNotifyResponse> list = subscribers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(key, list);
        }
        list.add(response);
        return true;
    }

    private static BleGattProfile profile() {
        List<BleGattService> services = new ArrayList<>();
        services.add(new BleGattService(SERVICE, Arrays.asList(new BleGattCharacter(WRITE), new BleGattCharacter(NOTIFY))));
        services.add(new BleGattService(OAD_SERVICE, Arrays.asList(new BleGattCharacter(OAD_IDENTIFY), new BleGattCharacter(OAD_BLOCK))));
        return new BleGattProfile(services);
    }

    private static String key(UUID service, UUID character) {
        return service + "/" + character;
    }
}
