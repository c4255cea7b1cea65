package com.huawei.cloudsop.mq.api.consumer;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.exception.MqException;

import java.util.List;
import java.util.Map;

/**
 * 消费者接口
 */
public interface IConsumer<K, V> {

    /**
     * Subscribe to the given list of topics to get partition assigned it maybe blocked by other subscribe
     *
     * @param topics The list of topics to subscribe to
     * @throws MqException topic has been subscribed
     */
    void subscribe(List<String> topics) throws MqException;

    /**
     * Subscribe to the given list of topics to get partition assigned.
     *
     * @param topics   The list of topics to subscribe to
     * @param listener not support
     * @throws MqException topic has been subscribed
     */
    void subscribe(List<String> topics, IConsumerRebalanceListener listener) throws MqException;

    /**
     * Subscribe to the given topic to get partition assigned
     *
     * @param topic The topic to subscribe to
     * @throws MqException topic has been subscribed
     */
    void subscribe(String topic) throws MqException;

    /**
     * Subscribe to the given topic to get partition assigned
     *
     * @param topic    The topic to subscribe to
     * @param listener not support
     * @throws MqException topic has been subscribed
     */
    void subscribe(String topic, IConsumerRebalanceListener listener) throws MqException;

    /**
     * Unsubscribe from topics currently subscribed with {@link #subscribe(List)}.
     */
    void unsubscribe() throws MqException;

    /**
     * Poll for new records from the server
     *
     * @param timeout The maximum length of time to try to poll
     * @return Records for new fetched data
     */
    IConsumerRecords<K, V> poll(int timeout);

    /**
     * Commit to the server the offset of the current consumed
     */
    void commit();

    /**
     * Commit given offsets.
     *
     * @param map  The map of offsets to commit for the given topic partitions
     */
    void commitSync(final Map<TopicPartition, OffsetAndMetadata> map);

    /**
     * Commit to the server the offset of the current consumed
     */
    void asyncCommit();

    /**
     * Overrides the fetch offsets that the consumer will use on the next {@link #poll(int) poll(timeout)}. If this API
     * is invoked for the same partition more than once, the latest offset will be used on the next poll().
     */
    void seek(TopicPartition partition, long offset) throws MqException;

    /**
     * seek to the partition end.
     *
     * @param partitionList
     */
    void seekToEnd(List<TopicPartition> partitionList) throws MqException;

    /**
     * suspend the specified partition for it doesn't have the related data.
     *
     * @param partition the unconsumed partition need to be paused.
     */
    void pause(TopicPartition partition) throws MqException;

    /**
     * resume the specified partition for the partition has data to consumed again.
     *
     * @param partition the partition need to resume.
     */
    void resume(TopicPartition partition) throws MqException;

    /**
     * 判断 topic 是否存在
     *
     * @param topic
     * @return true 存在
     */
    boolean topicExist(String topic);

    /**
     * close
     */
    void close();

}
