package com.huawei.cloudsop.mq.api.consumer;

/**
 * 消费者订阅数据
 */
public interface IConsumerRecord<K, V> {

    /**
     * 获取消息key
     *
     * @return
     */
    K key();

    /**
     * 获取消息value
     *
     * @return
     */
    V value();

    /**
     * 获取消息所在topic
     *
     * @return
     */
    String topic();

    /**
     * 获取消息所在partition
     *
     * @return
     */
    int partition();

    /**
     * 获取消息offset
     *
     * @return
     */
    long offset();


}
