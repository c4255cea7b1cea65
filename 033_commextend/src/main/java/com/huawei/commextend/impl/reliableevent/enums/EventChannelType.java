/*
 * Maps an integer channel code to a factory for the ChannelProxy that carries reliable events. get
 * resolves a code (1 for KAFKA, -2 for REDIS) and falls back to UNKNOWN with an error log.
 * getEventChannelProxy then builds the proxy from the process info and the set of topic type
 * codes. Only KAFKA builds a proxy here; REDIS and UNKNOWN return null.
 */
package com.huawei.commextend.impl.reliableevent.enums;

import com.huawei.commextend.impl.reliableevent.ChannelProxy;
import com.huawei.commextend.impl.reliableevent.kafka.KafkaEventChannelProxy;
import com.huawei.communicate.core.info.ProcessInfo;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Title: EventChannelType
 * Description: 创建通道类型，该类包含事件发送者和事件接收者的创建
 */
public enum EventChannelType {
    /**
     * Kafka消息队列
     */
    KAFKA(1) {
        @Override
        public ChannelProxy getEventChannelProxy(final ProcessInfo procInfo, final Set<Short> createTopicTypeSet) {
            // The Kafka proxy starts its own background initialisation in its constructor, so it
            // may not be ready when returned; check isInitialized.
            return new KafkaEventChannelProxy(procInfo, createTopicTypeSet);
        }
    },

    /**
     * Redis消息队列
     */
    REDIS(-2) {
        @Override
        public ChannelProxy getEventChannelProxy(final ProcessInfo procInfo, final Set<Short> createTopicTypeSet) {
            return null;
        }
    },

    /**
     * 未知消息队列类型
     */
    UNKNOWN(-1) {
        @Override
        public ChannelProxy getEventChannelProxy(final ProcessInfo procInfo, final Set<Short> createTopicTypeSet) {
            return null;
        }
    };

    private static final Logger LOGGER = LoggerFactory.getLogger(EventChannelType.class);

    public abstract ChannelProxy getEventChannelProxy(final ProcessInfo procInfo, final Set<Short> createTopicTypeSet);

    private int type;
    public int type() {
        return type;
    }
    public boolean is(final int type) {
        return this.type == type;
    }
    /**
     * Codes are matched exactly; for example get(0) matches no constant, logs an error and returns
     * UNKNOWN.
     */
    public static EventChannelType get(final int type) {
        for (EventChannelType channelType : values()) {
            if (channelType.type == type) {
                return channelType;
            }
        }
        LOGGER.error("The channel type is not valid. The value is {}", type);
        return UNKNOWN;
    }

    private EventChannelType(final int type) {
        this.type = type;
    }
}
