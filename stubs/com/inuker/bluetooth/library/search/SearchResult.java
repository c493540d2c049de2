// Stand-in for BluetoothKit (com.inuker.bluetooth.library, not served here): one device found by a search.
package com.inuker.bluetooth.library.search;

/**
 * Has no device or scan record fields, unlike the real class.
 */
public class SearchResult {

    public int rssi;

    private String name;
    private String address;

    public SearchResult(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
