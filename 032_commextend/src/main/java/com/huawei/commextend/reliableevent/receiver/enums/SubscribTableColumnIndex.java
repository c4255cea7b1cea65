/*
 * Maps the six columns of the subscription table to positions 0 to 5 and back. Looking up an index
 * outside that range logs an error and yields UNKNOWN.
 */
package com.huawei.commextend.reliableevent.receiver.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * [订阅表]字段(列)索引，根据字段名称 获取其对应在表中的索引
 *
 */
public enum SubscribTableColumnIndex {
    EVENT_ID(0),
    RECEIVE_PROCESS_ID(1),
    RECEIVE_PROCESS_HANDLE(2),
    RECEIVE_TASKMGR_ID(3),
    EVENT_STATE(4),
    EVENT_TYPE(5),

    UNKNOWN(-1);

    private static Logger logger = LoggerFactory.getLogger(SubscribTableColumnIndex.class);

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
    public static SubscribTableColumnIndex get(int index) {
        for (SubscribTableColumnIndex columnIndex : SubscribTableColumnIndex.values()) {
            // Example: get(4) gives EVENT_STATE, get(-1) returns UNKNOWN without logging, and
            // get(6) logs an error and then returns UNKNOWN.
            if (columnIndex.index == index) {
                return columnIndex;
            }
        }

        logger.error("The column index is not valid. The index is " + index);
        return SubscribTableColumnIndex.UNKNOWN;
    }

    SubscribTableColumnIndex(int index) {
        this.index = index;
    }
}
