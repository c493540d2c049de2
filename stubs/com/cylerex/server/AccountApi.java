// Part of the API server replacement (see ApiServer): the account (profile, WeChat binding, coins and points, inviter, logout, cancel).
package com.cylerex.server;

class AccountApi {
    static void register(ApiServer server) {
    }
}
