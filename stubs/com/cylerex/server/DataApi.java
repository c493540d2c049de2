// Part of the API server replacement (see ApiServer): usage data, albums, materials, videos and share backgrounds.
package com.cylerex.server;

class DataApi {
    static void register(ApiServer server) {
    }
}
