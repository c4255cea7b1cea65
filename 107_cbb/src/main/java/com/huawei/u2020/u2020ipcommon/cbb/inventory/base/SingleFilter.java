package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

/**
 * One simple filter of a condition: a property name, the operator text (see Operator) and the
 * value, compared with or without case.
 */
public class SingleFilter {
    private String name;
    private String operator;
    private Object value;
    private boolean ignoreCase;

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    public static SingleFilter buildIgnoreCase(String name, String operator, Object value) {
        return build(name, operator, value, true);
    }

    public static SingleFilter buildCase(String name, String operator, Object value) {
        return build(name, operator, value, false);
    }

    private static SingleFilter build(String name, String operator, Object value, boolean ignoreCase) {
        SingleFilter ret = new SingleFilter();
        ret.name = name;
        ret.operator = operator;
        ret.value = value;
        ret.ignoreCase = ignoreCase;
        return ret;
    }
}
