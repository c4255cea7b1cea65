/*
 * Maps a numeric receive-strategy code to a constant whose isReceiveEvent decides, from the
 * sender's scene value, whether an event is accepted. Each constant overrides isReceiveEvent,
 * compares the scene with SendSideScene codes through SendSideScene.is, and logs the scene at info
 * level, or at error level for UNKNOWN. get resolves a code to its constant and falls back to
 * UNKNOWN.
 */
package com.huawei.commextend.impl.reliableevent.receiver.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 接收端接收策略
 */
public enum EventReceiveStrategy {
    /**
     * 仅接收发送端处于正常状态时的事件
     */
    NORMAL(0) {
        @Override
        public boolean isReceiveEvent(int scene) {
            LOGGER.info("[NORMAL]The current sending state value is {}", scene);
            // Only scene 0 passes; for example, scene 1 (data upload) is rejected.
            return SendSideScene.NORMAL.is(scene);
        }
    },

    /**
     * 接收发送端处于正常状态或数据上传阶段时的事件
     */
    NORMAL_AND_UPLOAD_DATA(1) {
        @Override
        public boolean isReceiveEvent(int scene) {
            LOGGER.info("[NORMAL_AND_UPLOAD_DATA]The current sending state value is {}", scene);

            // Scenes 0 and 1 pass; scene 2 returns false.
            return SendSideScene.NORMAL.is(scene) || SendSideScene.DATA_UPLOAD.is(scene);
        }
    },

    /**
     * 接收发送端处于正常状态或导入脚本阶段时的事件
     */
    NORMAL_AND_IMPORT_SCRIPT(2) {
        @Override
        public boolean isReceiveEvent(int scene) {
            LOGGER.info("[NORMAL_AND_IMPORT_SCRIPT]The current sending state value is {}", scene);

            return SendSideScene.NORMAL.is(scene) || SendSideScene.IMPORT_SCRIPT.is(scene);
        }
    },

    /**
     * 接收全部事件
     */
    ALL(3) {
        @Override
        public boolean isReceiveEvent(int scene) {
            LOGGER.info("[ALL]The current sending state value is {}", scene);

            // Accepts regardless of the scene, including values that match no SendSideScene
            // constant.
            return true;
        }
    },

    /**
     * 不接收任何事件
     */
    NONE(16) {
        @Override
        public boolean isReceiveEvent(int scene) {
            LOGGER.info("[NONE]The current sending state value is {}", scene);

            return false;
        }
    },

    /**
     * 未知策略
     */
    UNKNOWN(-1) {
        @Override
        public boolean isReceiveEvent(int scene) {
            LOGGER.error("[UNKNOWN]The current sending state value is {}", scene);
            return false;
        }
    };

    private static final Logger LOGGER = LoggerFactory.getLogger(EventReceiveStrategy.class);
    /**
     * Strategy codes are 0, 1, 2, 3, 16 and -1; they are not consecutive, so ordinal() cannot
     * stand in for value().
     */
    private int value = -1;

    /**
     * 构造函数
     *
     * @param value 策略的数值
     */
    EventReceiveStrategy(int value) {
        this.value = value;
    }

    /**
     * 是否接收事件
     *
     * @param scene 发送端状态
     * @return 是否接收事件
     */
    public abstract boolean isReceiveEvent(int scene);

    /**
     * 获取数值
     *
     * @return 接收端策略类型
     */
    public int value() {
        return this.value;
    }

    /**
     * 匹配具体的接收端策略
     *
     * @param value 策略类型
     * @return 是否与当前策略的数值相同
     */
    public boolean is(int value) {
        return this.value == value;
    }

    /**
     * 根据数值获取接收端接收策略
     *
     * @param value 策略类型
     * @return 接收端接收策略，未匹配时为UNKNOWN
     */
    public static EventReceiveStrategy get(int value) {
        // Linear scan over every constant: get(16) returns NONE, an unmatched code such as 5
        // returns UNKNOWN without logging, and get(-1) also yields UNKNOWN because -1 is its own
        // code.
        for (EventReceiveStrategy instance : values()) {
            if (instance.value == value) {
                return instance;
            }
        }

        return EventReceiveStrategy.UNKNOWN;
    }
}
