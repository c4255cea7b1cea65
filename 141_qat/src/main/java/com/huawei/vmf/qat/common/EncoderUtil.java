package com.huawei.vmf.qat.common;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URL encoding of values carried in links and query strings (UTF-8).
 */
public final class EncoderUtil {
    /**
     * Only static helpers; never instantiated.
     */
    private EncoderUtil() {
    }

    /**
     * Encodes a value for a URL query string.
     *
     * @param value the value
     * @return the encoded value
     */
    public static String encode(String value) {
        // A space becomes '+', as in form encoding; a null value throws.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /**
     * Decodes a value taken from a URL query string.
     *
     * @param value the encoded value
     * @return the value
     */
    public static String decode(String value) {
        // '+' decodes to a space; a malformed %-escape throws IllegalArgumentException.
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
