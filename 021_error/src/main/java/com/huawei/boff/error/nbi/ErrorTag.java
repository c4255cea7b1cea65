/*
 * Lists the error tags used in NBI error responses, each pairing the tag string written to the
 * client with an HTTP status code; both values are fixed by the constructor and only read through
 * the getters.
 */
package com.huawei.boff.error.nbi;

/**
 * NBI的ErrorTag枚举定义
 */
public enum ErrorTag {
    in_use("in-use", 409),
    invalid_value("invalid-value", 400),
    /**
     * request_too_big and response_too_big share the tag "too-big" but carry 413 and 400, so the
     * tag string alone does not identify one constant.
     */
    request_too_big("too-big", 413),
    response_too_big("too-big", 400),
    missing_attribute("missing-attribute", 400),
    bad_attribute("bad-attribute", 400),
    unknown_attribute("unknown-attribute", 400),
    bad_element("bad-element", 400),
    unknown_element("unknown-element", 400),
    unknown_namespace("unknown-namespace", 400),
    access_denied("access-denied", 401),
    lock_denied("lock-denied", 409),
    resource_denied("resource-denied", 409),
    rollback_failed("rollback-failed", 500),
    data_exists("data-exists", 409),
    data_missing("data-missing", 409),
    operation_not_supported("operation-not-supported", 405),
    operation_failed("operation-failed", 412),
    partial_operation("partial-operation", 500),
    malformed_message("malformed-message", 400);

    /**
     * Set only in the constructor; there are no setters.
     */
    private String tag;
    private int httpCode;

    ErrorTag(String tag, int httpCode) {
        this.tag = tag;
        this.httpCode = httpCode;
    }

    public String getTag() {
        return tag;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
