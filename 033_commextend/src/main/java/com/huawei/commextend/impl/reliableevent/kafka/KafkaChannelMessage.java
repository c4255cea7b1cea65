/*
 * Wraps one consumed Kafka record as a channel message, keeping its topic, partition, offset and a
 * private copy of the payload bytes.
 */
package com.huawei.commextend.impl.reliableevent.kafka;

import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.commextend.impl.reliableevent.AbstractChannelMessage;
import com.huawei.commextend.reliableevent.kafka.Topic;
import com.huawei.commextend.reliableevent.model.TimestampOffset;

/**
 * Description: 基于Kafka的消息通道实现消息封装
 */
public class KafkaChannelMessage extends AbstractChannelMessage {
    private String topic = "";
    private int partition = -1;
    private long offset = -1;
    private byte[] content;

    public KafkaChannelMessage() {
    }

    public KafkaChannelMessage(final IConsumerRecord<String, byte[]> record) {
        this(record.topic(), record.partition(), record.offset(), record.value());
    }

    public KafkaChannelMessage(final String topic, final int partition, final long offset, final byte[] content) {
        this.topic = topic;
        this.partition = partition;
        this.offset = offset;
        // The payload is copied here and again on every getContent, so callers and this object
        // never share the array.
        this.content = content == null ? null : content.clone();
    }

    @Override
    public void discard() {
        // discard leaves an empty array rather than null, so getContent afterwards returns zero
        // bytes.
        content = new byte[0];
    }

    @Override
    public byte[] getContent() {
        return content == null ? null : content.clone();
    }

    @Override
    public TimestampOffset getKey() {
        // The key holds the record offset plus the time of this call, not the record's own
        // timestamp, so two calls can give different timestamps.
        TimestampOffset timestampOffset = new TimestampOffset(offset);
        timestampOffset.setTimestamp(System.currentTimeMillis());
        return timestampOffset;
    }

    @Override
    public int getPartition() {
        return partition;
    }

    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public int packetType() {
        // The packet type is looked up from the topic name on every call.
        return Topic.get(topic).packetType();
    }
}
