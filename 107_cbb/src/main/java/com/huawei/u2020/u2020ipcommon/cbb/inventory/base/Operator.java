/*
 * Comparison operators for SingleFilter tests; getValue gives the text stored in the filter.
 * DefaultBatcher uses IN, and Condition falls back to EQUAL.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

public enum Operator {
    EQUAL("equal"),
    NOT_EQUAL("not equal"),
    CONTAIN("contain"),
    NOT_CONTAIN("not contain"),
    IN("in"),
    NOT_IN("not in"),
    BEGIN_WITH("begin with"),
    NOT_BEGIN_WITH("not begin with"),
    END_WITH("end with"),
    NOT_END_WITH("not end with"),
    IS_NULL("is null"),
    NOT_NULL("not null"),
    LESS_THAN("less than"),
    NOT_LESS_THAN("not less than"),
    GREATER_THAN("greater than"),
    NOT_GREATER_THAN("not greater than"),
    TEXT_CONTAIN("text contain"),
    /**
     * The text of IN_RANGE is ip range, not in range.
     */
    IN_RANGE("ip range");

    private final String value;

    Operator(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
