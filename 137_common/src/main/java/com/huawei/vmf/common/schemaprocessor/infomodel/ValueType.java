/*
 * Picks a default, maximum or minimum value.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * value type
 */
public enum ValueType {
    DEFAULTVALUE,
    MAXVALUE,
    MINVALUE
}
