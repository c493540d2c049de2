// Part of the API server replacement (see ApiServer): device management, favourite temperatures, reminders, clouds, nearby users and cities.
package com.cylerex.server;

class ManageApi {
    static void register(ApiServer server) {
    }
}
