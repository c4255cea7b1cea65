/*
 * Lists linkage operation kinds, each holding a numeric code string that getDescription() returns;
 * the constants are declared out of code order.
 */
package com.huawei.vmf.qat.service.infomgr;

public enum LinkageOperationType {

    SETCELLVALUE("0"),

    TREETABLEENABLE("2"),

    /**
     * Shares code "3" with FEATURETABLEVISIBLE, so a lookup by code alone cannot tell these two
     * apart.
     */
    TREETABLEVISIBLE("3"),

    KEYREFClick("4"),

    TREETABLEVALUECOMPARE("5"),

    COMBOITEMCHANGE("1"),

    // 根据表格中字段某个值去设置某个字段范围的值
    TREETABLERANGE("10"),

    // 特性表格的显示影藏
    FEATURETABLEVISIBLE("3"),

    CHANGECELLBGCOLOR("7"),

    // 设置封锁状态和当前告警信息字段
    ALARMSTAS("8"),

    OBJCONFSTATUE("11"),

    // 表格参数值的合并
    TREETABLEVALUECONCAT("6"),

    // 设置值的范围
    SETVALUERANGE("12"),

    FORMATCOMPARE("16");

    private String description;

    private LinkageOperationType(String description) {
        this.description = description;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }
}
