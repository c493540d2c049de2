package com.cylerex.device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;

/**
 * Android parses only address literals here (libcore's InetAddressUtils); Robolectric's own shadow takes any name that
 * resolves. With build/hosts every *.example name resolves, and the OSS SDK (OSSUtils.isValidateIP) then took
 * oss.example for an IP address. Registered in robolectric.properties, for the tests and the start.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class ShadowNumericAddress {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        try {
            // Digits and dots (IPv4) or anything with a colon (IPv6) are parsed. A name like
            // oss.example gives null, as on Android. A literal that getByName rejects also gives
            // null.
            return address.matches("[0-9.]+|.*:.*") ? InetAddress.getByName(address) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
