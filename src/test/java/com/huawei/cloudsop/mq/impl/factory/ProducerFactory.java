package com.huawei.cloudsop.mq.impl.factory;

import com.huawei.cloudsop.mq.api.factory.AbstractProducerFactory;
import com.huawei.cloudsop.mq.api.producer.IProducer;
import com.huawei.cloudsop.mq.api.producer.IProducerRecord;

import java.util.Map;

/**
 * Test double of the mqclient SDK producer factory that the MQ API loads by name.
 */
public class ProducerFactory implements AbstractProducerFactory {
    @Override
    public <K, V> IProducer<K, V> getProducer(Map<String, Object> properties) {
        return null;
    }

    @Override
    public <K, V> IProducer<K, V> getProducer(Map<String, Object> properties, String proxyIp) {
        return null;
    }

    @Override
    public <K, V> IProducerRecord<K, V> createProducerRecord(String topic, V value) {
        return createProducerRecord(topic, null, null, value);
    }

    @Override
    public <K, V> IProducerRecord<K, V> createProducerRecord(String topic, K key, V value) {
        return createProducerRecord(topic, null, key, value);
    }

    @Override
    public <K, V> IProducerRecord<K, V> createProducerRecord(String topic, Integer partition, K key, V value) {
        return new IProducerRecord<K, V>() {
            @Override
            public K key() {
                return key;
            }

            @Override
            public V value() {
                return value;
            }

            @Override
            public String topic() {
                return topic;
            }

            @Override
            public Integer partition() {
                return partition;
            }
        };
    }
}
