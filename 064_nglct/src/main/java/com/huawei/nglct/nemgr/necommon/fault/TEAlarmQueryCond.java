package com.huawei.nglct.nemgr.necommon.fault;

import java.util.List;

/**
 * 告警查询过滤条件：字段、显示名、操作符（in/inc/between）及取值
 */
public class TEAlarmQueryCond {
    /**
     * 过滤字段
     */
    private String field;

    /**
     * 显示名
     */
    private String name;

    /**
     * 操作符
     */
    private String operator;

    /**
     * 取值
     */
    private List<String> values;

    /**
     * 初始化
     * @param field field
     * @param name name
     * @param operator operator
     * @param values values
     */
    public TEAlarmQueryCond(String field, String name, String operator, List<String> values) {
        // Nothing is checked or copied. The values list is shared, so later changes to the
        // caller's list show through getValues.
        this.field = field;
        this.name = name;
        this.operator = operator;
        this.values = values;
    }

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public List<String> getValues() {
        return values;
    }
}
