// Stand-in for BluetoothKit (com.inuker.bluetooth.library, not served here): search settings. The stand-in search
// answers at once with the devices in range, so the durations are not waited for.
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    public static class Builder {

        public Builder searchBluetoothLeDevice(int duration) {
            return this;
        }

        /**
         * The repeat count is ignored too; the search makes one pass only.
         */
        public Builder searchBluetoothLeDevice(int duration, int times) {
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest();
        }
    }
}
