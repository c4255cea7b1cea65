/*
 * Pairs each reliable-event error constant with its integer ID and resolves IDs back to constants.
 */
package com.huawei.commextend.impl.reliableevent.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Title: ReliableEventID
 * Description: 可靠事件错误码
 */
public enum ReliableEventID {
    /** 可靠事件丢失 */
    RELIABLE_EVENT_LOST(0x1101e),

    /** 可靠事件重试失败 */
    RELIABLE_EVENT_RETRY_FAILED(0x1101f),
    /** 未知事件ID */
    UNKNOWN(-1);

    private static final Logger LOGGER = LoggerFactory.getLogger(ReliableEventID.class);
    private int value;
    public int value() {
        return value;
    }
    public boolean is(final int values) {
        return this.value == values;
    }

    /**
     * Exact match over all constants; any other value, for example 0, is logged and returns
     * UNKNOWN, while -1 returns UNKNOWN without a log.
     */
    public static ReliableEventID get(final int value) {
        for (ReliableEventID eventID : ReliableEventID.values()) {
            if (eventID.value == value) {
                return eventID;
            }
        }
        LOGGER.error("The event id is not valid. The value is {}", value);
        return UNKNOWN;
    }

    private ReliableEventID(final int value) {
        this.value = value;
    }
}
