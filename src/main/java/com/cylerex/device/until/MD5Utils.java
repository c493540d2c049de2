/*
 * Builds signed request parameters. getParams turns every value into a string, with null as empty,
 * and then adds the sign entry. sign joins the entries in the TreeMap's key order, skips any
 * existing sign entry, appends key=SIGN_KEY and returns the MD5 hash as uppercase hex. Example:
 * {b=2, a=1} signs the text a=1&b=2&key= followed by SIGN_KEY.
 */
package com.cylerex.device.until;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按名字排序，拼成 key=value&...&key=SIGN_KEY 后取 MD5（大写），放在 sign 参数里
 */
public class MD5Utils {
    public static final String SIGN_KEY = "cylerex";

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static TreeMap<String, String> getParams(TreeMap<String, ?> map) {
        TreeMap<String, String> params = new TreeMap<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        params.put("sign", sign(params));
        return params;
    }

    public static String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            // %032X puts back the leading zeros that BigInteger drops, so the result always has 32
            // characters.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
