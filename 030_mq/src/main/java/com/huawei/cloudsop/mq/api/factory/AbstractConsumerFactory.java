package com.huawei.cloudsop.mq.api.factory;

import com.huawei.cloudsop.mq.api.consumer.IConsumer;

import java.util.Map;

/**
 * Consumer工厂接口
 */
public interface AbstractConsumerFactory {

    /**
     * 构建Consumer
     *
     * @param properties
     * @return
     */
    <K, V> IConsumer<K, V> getConsumer(Map<String, Object> properties);

    /**
     * 构建Consumer
     *
     * @param properties
     * @param proxyIp    client 连接的 proxy ip
     * @return
     */
    <K, V> IConsumer<K, V> getConsumer(Map<String, Object> properties, String proxyIp);

}
