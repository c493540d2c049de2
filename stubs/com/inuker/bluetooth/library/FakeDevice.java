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
 * Like the real device, it answers the commands written to WRITE on NOTIFY, in the frames that the app's
 * BlueToothInstruction documents (A5 | cmd | len | data | sum), from its public state below (battery, charging, ...):
 * version, status, battery, clock, today's records (oldest first; after each clear it sends the next) and the
 * settings it stores. Each write it receives and each frame it sends is printed ("[ble] name <- A5 07 01 05 0D").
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

    // ---- the device's state, as it answers it (public for tests) ----
    public int customerNum = 0x1A, versionMajor = 1, versionMinor = 0;
    public int battery = 80, charging = 0, childLock = 0, working = 0;
    /** Temperature level 1-7, use time 3-6 (minutes index + 3), brand value. */
    public int level = 1, useTime = 3, brand = 0;
    /** Records of today not yet cleared: {year-2000, month, day, hour, minute, second, brand, useTime}. */
    public final List<int[]> records = new ArrayList<>();
    /** Set by the clock sync: {year-2000, month, day, hour, minute, second}. */
    public int[] clock;
    /** Whether its GATT profile has the firmware upgrade (OAD) service. */
    public boolean oadService = true;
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
        // the radio changes state a moment later: listeners registered right after the call hear it too
        post(() -> {
            for (BluetoothStateListener listener : stateListeners()) {
                listener.onBluetoothStateChanged(opened);
            }
        });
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
        System.out.println("[ble] " + name + " -> " + hex(value));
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

    /**
     * Fixed for the device's life, while a real scan reports a signal strength that varies from
     * scan to scan.
     */
    public int getRssi() {
        return rssi;
    }

    // ---- for BluetoothClient ----

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static synchronized List<BluetoothStateListener> stateListeners() {
        return new ArrayList<>(STATE_LISTENERS);
    }

    static synchronized void addStateListener(BluetoothStateListener listener) {
        STATE_LISTENERS.add(listener);
    }

    static synchronized void removeStateListener(BluetoothStateListener listener) {
        STATE_LISTENERS.remove(listener);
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

    /**
     * Takes a value of any length; a real write without response carries at most 20 bytes under
     * the default MTU.
     */
    synchronized boolean write(UUID service, UUID character, byte[] value) {
        if (!connected || !Arrays.asList(key(SERVICE, WRITE), key(OAD_SERVICE, OAD_IDENTIFY), key(OAD_SERVICE, OAD_BLOCK)).contains(key(service, character))) {
            return false;
        }
        writes.add(new Write(service, character, Arrays.copyOf(value, value.length)));
        System.out.println("[ble] " + name + " <- " + hex(value));
        if (service.equals(SERVICE) && character.equals(WRITE)) {
            answer(value);
        }
        return true;
    }

    /** The device's firmware: answers a command frame (bad frames are ignored, as a device does). */
    private void answer(byte[] value) {
        if (value.length < 4 || (value[0] & 0xFF) != 0xA5 || value.length != (value[2] & 0xFF) + 4) {
            return;
        }
        int cmd = value[1] & 0xFF;
        int[] data = new int[value[2] & 0xFF];
        for (int i = 0; i < data.length; i++) {
            data[i] = value[3 + i] & 0xFF;
        }
        switch (cmd) {
            case 0x01:
                notify(frame(cmd, customerNum, versionMajor, versionMinor));
                break;
            case 0x02:
                notify(frame(cmd, battery, charging, childLock, working, level, useTime, brand));
                break;
            case 0x03:
                notify(frame(cmd, battery));
                break;
            case 0x04:
                clock = data;
                notify(frame(cmd));
                break;
            case 0x05:
                notify(record());
                break;
            case 0x06:
                // cleared: the device sends the next record, if any
                if (!records.isEmpty()) {
                    records.remove(0);
                    if (!records.isEmpty()) {
                        notify(record());
                    }
                }
                break;
            case 0x07:
                level = data[0];
                break;
            case 0x08:
                brand = data[0];
                break;
            case 0x09:
                useTime = data[0];
                break;
            case 0x0A:
                childLock = data[0];
                break;
            default:
                break;
        }
    }

    /** The oldest record (overwrite flag 1: the app clears it after upload), or "none" (month and day 0xFF). */
    private byte[] record() {
        if (records.isEmpty()) {
            return frame(0x05, 0, 0, 0xFF, 0xFF, 0, 0, 0, 0, 3);
        }
        int[] r = records.get(0);
        return frame(0x05, 1, r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7]);
    }

    private static byte[] frame(int cmd, int... data) {
        byte[] bytes = new byte[data.length + 4];
        bytes[0] = (byte) 0xA5;
        bytes[1] = (byte) cmd;
        bytes[2] = (byte) data.length;
        int sum = cmd + data.length;
        for (int i = 0; i < data.length; i++) {
            bytes[3 + i] = (byte) data[i];
            sum += data[i] & 0xFF;
        }
        bytes[bytes.length - 1] = (byte) sum;
        return bytes;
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

    private BleGattProfile profile() {
        List<BleGattService> services = new ArrayList<>();
        services.add(new BleGattService(SERVICE, Arrays.asList(new BleGattCharacter(WRITE), new BleGattCharacter(NOTIFY))));
        if (oadService) {
            services.add(new BleGattService(OAD_SERVICE, Arrays.asList(new BleGattCharacter(OAD_IDENTIFY), new BleGattCharacter(OAD_BLOCK))));
        }
        return new BleGattProfile(services);
    }

    private static String hex(byte[] value) {
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }

    private static String key(UUID service, UUID character) {
        return service + "/" + character;
    }
}
