package com.huawei.cloudsop.mq.api.consumer;

import java.util.List;

/**
 * 消费者获取消息拉取接口返回的数据结果集接口
 */
public interface IConsumerRecords<K, V> {

    /**
     * 获取特定主题的消息
     *
     * @param topic 特定主题
     * @return
     */
    List<IConsumerRecord<K, V>> records(String topic);

    /**
     * 获取订阅主题下的与消息
     */
    List<IConsumerRecord<K, V>> records();

    /**
     * 返回是否有消息
     */
    boolean isEmpty();

    /**
     * 返回消息数量
     */
    int count();

}
