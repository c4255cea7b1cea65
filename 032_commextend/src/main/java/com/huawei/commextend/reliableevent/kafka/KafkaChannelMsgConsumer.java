/*
 * Commits consumed offsets back through the wrapped message-bus consumer, one topic partition per
 * call. The caller passes a topic/partition model and an offset. These are turned into a
 * single-entry map, committed with commitSync, and logged at debug level.
 */
package com.huawei.commextend.reliableevent.kafka;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.commextend.reliableevent.model.TopicPartitionMode;
import com.huawei.commextend.reliableevent.receiver.ChannelMsgConsumer;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于kafka消息总线的消息消费者，用于提交offset.
 */
public class KafkaChannelMsgConsumer implements ChannelMsgConsumer {
    private static Logger logger = LoggerFactory.getLogger(KafkaChannelMsgConsumer.class);
    /**
     * Set only by the constructor; if null is passed there, every later commit is a logged no-op.
     */
    private IConsumer<String, byte[]> consumer = null;

    /**
     * 构造KafkaChannelMsgConsumer实例.
     * 
     * @param consumer
     *            消息消费者的实例
     */
    public KafkaChannelMsgConsumer(IConsumer<String, byte[]> consumer) {
        this.consumer = consumer;
    }

    /**
     * 提交offset.
     * 
     * @param topicPartitionModel
     *            topic partition模型
     * @param offset
     *            需要提交的offset
     */
    @Override
    public void commit(TopicPartitionMode topicPartitionModel, long offset) {
        // With no consumer, the offset is not committed and no exception is raised; the caller
        // cannot tell from the return.
        if (null == this.consumer) {
            logger.error("The consumer is null.");
            return;
        }

        // 提交offset
        Map<TopicPartition, OffsetAndMetadata> commitDataMap = new HashMap<TopicPartition, OffsetAndMetadata>();
        // The map holds exactly one entry, so only this partition's offset is committed. The
        // offset is passed through unchanged.
        TopicPartition topicPartition = new TopicPartition(topicPartitionModel.getTopic(),
                topicPartitionModel.getPartition());
        OffsetAndMetadata meta = new OffsetAndMetadata(offset);
        commitDataMap.put(topicPartition, meta);
        // No catch here, so any exception from the commit propagates to the caller, and the debug
        // log below is then skipped.
        consumer.commitSync(commitDataMap);
        logger.debug("commitSync: topic is {}, partition is {}, offset is {}.", topicPartitionModel.getTopic(),
                topicPartitionModel.getPartition(), offset);
    }
}
