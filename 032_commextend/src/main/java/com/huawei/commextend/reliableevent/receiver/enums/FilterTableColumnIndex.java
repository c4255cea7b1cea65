/*
 * Maps each column of the filter table to its zero-based position and back. get scans every
 * constant for a matching index; if none matches, it logs the bad index and falls back to UNKNOWN.
 */
package com.huawei.commextend.reliableevent.receiver.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * [过滤表]字段(列)索引，根据字段名称 获取其对应在表中的索引
 *
 */
public enum FilterTableColumnIndex {
    EVENT_ID(0),
    RECEIVE_PROCESS_ID(1),
    SEND_PROCESS_ID(2),
    UNKNOWN(-1);

    private static Logger logger = LoggerFactory.getLogger(FilterTableColumnIndex.class);

    private int index = -1;

    public int index() {
        return index;
    }

    public boolean is(int index) {
        return this.index == index;
    }

    /**
     * 根据索引引获取字段名称
     * @param index 列索引
     * @return 字段名称
     */
    public static FilterTableColumnIndex get(int index) {
        for (FilterTableColumnIndex columnIndex : FilterTableColumnIndex.values()) {
            // Linear scan. get(-1) returns UNKNOWN without logging, because UNKNOWN itself carries
            // index -1.
            if (columnIndex.index == index) {
                return columnIndex;
            }
        }

        logger.error("The column index is not valid. The index is " + index);
        return FilterTableColumnIndex.UNKNOWN;
    }

    FilterTableColumnIndex(int index) {
        this.index = index;
    }
}
