/*
 * Accessors for one outgoing message's key, value, destination topic and partition number.
 */
package com.huawei.cloudsop.mq.api.producer;

/**
 * Mq消息
 */
public interface IProducerRecord<K,V> {

    K key();
    V value();
    String topic();
    Integer partition();

}
