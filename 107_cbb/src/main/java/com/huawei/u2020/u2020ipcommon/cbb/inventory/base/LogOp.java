/*
 * Logical joins for a Filter's tests; getValue gives the lowercase word that Filter stores.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

/**
 * filter logOp.
 *
 */
public enum LogOp {
    AND("and"),
    OR("or");

    private String value;

    LogOp(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
