/*
 * Callback contract: implementers receive a string tag through onJsFunctionCalled.
 */
package com.cylerex.device.until;

public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);
}
