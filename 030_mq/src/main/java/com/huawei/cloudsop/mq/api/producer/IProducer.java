/*
 * Defines a generic producer contract: send takes a record, optionally with a callback, and
 * returns a Future of its metadata; lastOffset reads an offset for a partition, topicExist checks
 * a topic, and close shuts down, with or without a time amount.
 */
package com.huawei.cloudsop.mq.api.producer;

import com.huawei.cloudsop.mq.api.common.IRecordMetadata;
import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.exception.MqException;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Mq生产者接口
 */
public interface IProducer<K,V> {

    /**
     * 发送消息
     * @throws MqException
     */
    public Future<IRecordMetadata> send(IProducerRecord<K,V> record) throws MqException;
    public Future<IRecordMetadata> send(IProducerRecord<K,V> record, IProducerCallback<K,V> callback) throws MqException;
    public long lastOffset(TopicPartition partition) throws InterruptedException, MqException;

    boolean topicExist(String topic);

    public void close();

    public void close(Long aLong, TimeUnit timeUnit);
}
