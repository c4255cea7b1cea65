/*
 * Declares the callback a message consumer calls to record the offset it has processed for a topic
 * partition.
 */
package com.huawei.commextend.reliableevent.receiver;

import com.huawei.commextend.reliableevent.model.TopicPartitionMode;

/**
 * 消费消息,需要由使用方根据消费的数据,更新offset
 */
public interface ChannelMsgConsumer {

    void commit(TopicPartitionMode topicPartitionMode, long offset);
}
