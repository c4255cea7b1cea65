// Stand-in for the MQ client SDK's producer factory (outside code), which the MQ API's
// ProducerFactory loads by this name: builds producers on the in-process Broker and plain records.
// The proxy address has no role in-process.
package com.huawei.cloudsop.mq.impl.factory;

import com.huawei.cloudsop.mq.api.factory.AbstractProducerFactory;
import com.huawei.cloudsop.mq.api.producer.IProducer;
import com.huawei.cloudsop.mq.api.producer.IProducerRecord;
import com.huawei.cloudsop.mq.impl.producer.ProducerImpl;

import java.util.Map;

public class ProducerFactory implements AbstractProducerFactory {
    @Override
    public <K, V> IProducer<K, V> getProducer(Map<String, Object> properties) {
        return new ProducerImpl<>();
    }

    @Override
    public <K, V> IProducer<K, V> getProducer(Map<String, Object> properties, String proxyIp) {
        return getProducer(properties);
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
