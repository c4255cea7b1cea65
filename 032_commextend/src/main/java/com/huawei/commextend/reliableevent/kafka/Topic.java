/*
 * Lists the message-bus topics with their partition count and the PacketType code each one serves.
 * Lookups go either by packet type or by topic name. A failed lookup logs an error and returns
 * UNKNOWN, so callers always get a constant rather than null.
 */
package com.huawei.commextend.reliableevent.kafka;

import com.huawei.commextend.reliableevent.enums.PacketType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 数据平台kafka的topic. */
public enum Topic {
    /**
     * 通用推送topic.
     */
    RELIABLE_EVENT_PIPE("ReliableEventPipe", 1, PacketType.GENERAL.type()),

    /**
     * 过滤推送topic.
     */
    RELIABLE_EVENT_PIPE_FILTER("ReliableEventPipe_Filter", 1, PacketType.FILTER.type()),

    /**
     * 报文处理进程的topic, 报文处理进程类型从1000开始.
     */
    RELIABLE_EVENT_PIPE_BALANCE_1000("ReliableEventPipe_0", 1, PacketType.BALANCE_1000.type()),

    /**
     * Each balance topic's suffix is its packet code minus 1000; for example, code 1003 maps to
     * "ReliableEventPipe_3". Only codes 1000 to 1008 have topics, so get(int) returns UNKNOWN for
     * PacketType codes 1009 to 1032.
     */
    RELIABLE_EVENT_PIPE_BALANCE_1001("ReliableEventPipe_1", 1, PacketType.BALANCE_1001.type()),

    RELIABLE_EVENT_PIPE_BALANCE_1002("ReliableEventPipe_2", 1, PacketType.BALANCE_1002.type()),

    RELIABLE_EVENT_PIPE_BALANCE_1003("ReliableEventPipe_3", 1, PacketType.BALANCE_1003.type()),

    RELIABLE_EVENT_PIPE_BALANCE_1004("ReliableEventPipe_4", 1, PacketType.BALANCE_1004.type()),

    RELIABLE_EVENT_PIPE_BALANCE_1005("ReliableEventPipe_5", 1, PacketType.BALANCE_1005.type()),

    RELIABLE_EVENT_PIPE_BALANCE_1006("ReliableEventPipe_6", 1, PacketType.BALANCE_1006.type()),

    RELIABLE_EVENT_PIPE_BALANCE_1007("ReliableEventPipe_7", 1, PacketType.BALANCE_1007.type()),

    RELIABLE_EVENT_PIPE_BALANCE_1008("ReliableEventPipe_8", 1, PacketType.BALANCE_1008.type()),

    /**
     * 未知pipe.
     */
    UNKNOWN("unknownPipe", -1, PacketType.UNKNOWN.type());

    private static Logger logger = LoggerFactory.getLogger(Topic.class);
    private String topicName = "";
    private int partitionNum = -1;
    /**
     * Stored as int, widened from the short returned by PacketType.type().
     */
    private int packetType = -1;

    /**
     * 获取分区数量.
     * 
     * @return 返回分区数量
     */
    public int partitionNum() {
        // Every defined topic has 1 partition; UNKNOWN reports -1.
        return this.partitionNum;
    }

    /**
     * 获取报文处理进程类型.
     * 
     * @return 返回报文处理进程类型
     */
    public int packetType() {
        return this.packetType;
    }

    /**
     * 获取topic名.
     * 
     * @return 返回topic名
     */
    public String topicName() {
        return this.topicName;
    }

    /**
     * 判断topicName是否相同.
     * 
     * @param topicName
     *            待判断的topicName
     * @return 相同返回true，不同返回false
     */
    public boolean is(String topicName) {
        // The comparison ignores case, and a null argument yields false rather than an exception.
        return this.topicName.equalsIgnoreCase(topicName);
    }

    /**
     * 根据报文处理进程类型获取枚举类型.
     * 
     * @param packetType
     *            报文处理进程的类型
     * @return 返回枚举类型
     */
    public static Topic get(int packetType) {
        // Scans in declaration order. get(-1) returns UNKNOWN without logging, because UNKNOWN's
        // packetType is -1.
        for (Topic topic : Topic.values()) {
            if (topic.packetType == packetType) {
                return topic;
            }
        }
        logger.error("The packet type is not valid. The packet type is " + packetType);
        return UNKNOWN;
    }

    /**
     * 根据topicName获取枚举类型.
     * 
     * @param topicName
     *            待获取枚举类型的topicName
     * @return 返回枚举类型，找不到返回UNKNOWN
     */
    public static Topic get(String topicName) {
        for (Topic topic : Topic.values()) {
            // Case-insensitive, so "reliableeventpipe_filter" returns RELIABLE_EVENT_PIPE_FILTER.
            // "unknownPipe" matches UNKNOWN silently, and null matches nothing, so it is logged
            // and then mapped to UNKNOWN.
            if (topic.topicName.equalsIgnoreCase(topicName)) {
                return topic;
            }
        }
        logger.error("The topic name is not valid. The name of the topic is " + topicName);
        return UNKNOWN;
    }

    Topic(String topicName, int partitionNum, int packetType) {
        this.topicName = topicName;
        this.partitionNum = partitionNum;
        this.packetType = packetType;
    }
}
