package com.huawei.nglct.nemgr.necommon.fault;

/**
 * 多列排序传参
 */
public class TEAlarmSortBean {
    /**
     * 排序字段
     */
    private String filed;

    /**
     * 排序类型
     */
    private String order;

    public TEAlarmSortBean() {
    }

    /**
     * 初始化
     * @param filed field
     * @param order order
     */
    public TEAlarmSortBean(String filed, String order) {
        // The field name and order are stored as passed, with no check on their values.
        this.filed = filed;
        this.order = order;
    }
}
