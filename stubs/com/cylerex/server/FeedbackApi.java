// Part of the API server replacement (see ApiServer): feedback (problems, my list, detail, operator's answer).
package com.cylerex.server;

class FeedbackApi {
    static void register(ApiServer server) {
    }
}
