// Part of the API server replacement (see ApiServer): the main screen (brands, brand library, bound devices, home info, records, app and firmware versions).
package com.cylerex.server;

class DeviceApi {
    static void register(ApiServer server) {
    }
}
