/*
 * Names the two event kinds, RELIABLE (0) and GENERAL (1), and converts between them and their
 * integer codes.
 */
package com.huawei.commextend.impl.reliableevent.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Title: EventType
 * Description: 可靠事件类型定义
 */
public enum EventType {
    /** 可靠事件 */
    RELIABLE(0),
    /** 通用事件 */
    GENERAL(1),
    /** 未定义事件 */
    UNKNOWN(-1);

    private static final Logger LOGGER = LoggerFactory.getLogger(EventType.class);
    private int type;
    public int type() {
        return type;
    }
    public boolean is(final int type) {
        return this.type == type;
    }
    /**
     * Any code other than 0, 1 or -1, for example 5, is logged and mapped to UNKNOWN; -1 maps to
     * UNKNOWN without a log.
     */
    public static EventType get(final int type) {
        for (EventType framework : EventType.values()) {
            if (framework.type == type) {
                return framework;
            }
        }
        LOGGER.error("The event type is not valid. The value is {}", type);
        return EventType.UNKNOWN;
    }
    private EventType(final int type) {
        this.type = type;
    }
}
