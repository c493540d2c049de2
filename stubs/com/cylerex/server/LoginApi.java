// Part of the API server replacement (see ApiServer): sign-in and texts (SMS code, wxLogin, articles).
package com.cylerex.server;

class LoginApi {
    static void register(ApiServer server) {
    }
}
