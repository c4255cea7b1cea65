/*
 * Names the sender states that EventReceiveStrategy checks scene values against, each tied to an
 * integer code. get turns a code into its constant, logging an error and returning UNKNOWN for a
 * code with no match.
 */
package com.huawei.commextend.impl.reliableevent.receiver.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发送端状态
 */
public enum SendSideScene {
    /**
     * 正常
     */
    NORMAL(0),

    /**
     * 数据上传阶段
     */
    DATA_UPLOAD(1),

    /**
     * IMPORT_SCRIPT 0x00000002
     */
    IMPORT_SCRIPT(2),

    /**
     * 未知状态
     */
    UNKNOWN(-1),
    ;

    private static final Logger LOGGER = LoggerFactory.getLogger(SendSideScene.class);

    private int value = -1;

    public int value() {
        return value;
    }

    public boolean is(int value) {
        return this.value == value;
    }

    /**
     * 获取发送端状态
     *
     * @param value 状态数值
     * @return 发送端状态，未匹配时为UNKNOWN
     */
    public static SendSideScene get(int value) {
        // get(2) returns IMPORT_SCRIPT; get(7) logs and returns UNKNOWN, while get(-1) returns
        // UNKNOWN without logging because -1 is its own code.
        for (SendSideScene instance : values()) {
            if (instance.value == value) {
                return instance;
            }
        }
        LOGGER.error("The state of the sending end is not valid, the value is {}", value);
        return SendSideScene.UNKNOWN;
    }

    SendSideScene(int value) {
        this.value = value;
    }
}
