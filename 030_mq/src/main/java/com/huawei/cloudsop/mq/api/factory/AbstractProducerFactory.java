package com.huawei.cloudsop.mq.api.factory;

import com.huawei.cloudsop.mq.api.producer.IProducer;
import com.huawei.cloudsop.mq.api.producer.IProducerRecord;

import java.util.Map;

/**
 * Producer工厂接口
 */
public interface AbstractProducerFactory {

    /**
     * 创建Producer
     *
     * @param properties
     * @return
     */
    <K, V> IProducer<K, V> getProducer(Map<String, Object> properties);

    /**
     * 创建Producer
     *
     * @param properties
     * @param proxyIp    client 连接的 proxy ip
     * @return
     */
    <K, V> IProducer<K, V> getProducer(Map<String, Object> properties, String proxyIp);

    /**
     * 创建一条完整数据,不存在多条数据按不同分区发送
     *
     * @param topic
     * @param value
     * @return
     */
    <K, V> IProducerRecord<K, V> createProducerRecord(String topic, V value);

    /**
     * 创建一条完整数据,不存在多条数据按不同分区发送
     *
     * @param topic
     * @param key
     * @param value
     * @return
     */
    <K, V> IProducerRecord<K, V> createProducerRecord(String topic, K key, V value);

    /**
     * 创建一条完整数据,不存在多条数据按不同分区发送
     *
     * @param topic
     * @param partition
     * @param key
     * @param value
     * @return
     */
    <K, V> IProducerRecord<K, V> createProducerRecord(String topic, Integer partition, K key, V value);

}
