/*
 * Holds one key and its value as plain mutable strings; neither setter checks its argument, so
 * either may be null.
 */
package com.huawei.u2020.frame.talcmon.extinfo;

/**
 * One key/value annotation of an extinfo log line.
 */
public class BinaryAnnotation {
    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
