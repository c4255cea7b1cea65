/*
 * Lists the content encodings by display name and matches them against strings without regard to
 * case.
 */
package com.huawei.commextend.impl.reliableevent.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Title: RelEventContentEncode
 * Description: 编码解码方式
 */
public enum RelEventContentEncode {
    /** ASN.1 */
    ASN_1("Asn.1"),
    /** JSON */
    JSON("Json"),
    /** Binary */
    BINARY("Binary"),
    /** Unknown */
    UNKNOWN("Unknown");

    private static final Logger LOGGER = LoggerFactory.getLogger(RelEventContentEncode.class);
    private String type;
    public String type() {
        return type;
    }
    /**
     * Case is ignored, so is("json") is true for JSON; a null argument gives false.
     */
    public boolean is(final String type) {
        return this.type.equalsIgnoreCase(type);
    }
    /**
     * This is an instance method, so it needs some constant to be called on, though the result
     * does not depend on which. An unmatched name such as "xml" is logged and maps to UNKNOWN,
     * while "unknown" matches UNKNOWN's own name and returns it without a log.
     */
    public RelEventContentEncode get(final String type) {
        for (RelEventContentEncode framework : RelEventContentEncode.values()) {
            if (framework.is(type)) {
                return framework;
            }
        }
        LOGGER.error("The content encode type is not valid. Encode: {}", type);
        return RelEventContentEncode.UNKNOWN;
    }
    private RelEventContentEncode(final String type) {
        this.type = type;
    }
}
