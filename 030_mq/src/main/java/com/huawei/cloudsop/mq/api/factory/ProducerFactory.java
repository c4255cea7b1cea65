/*
 * Lazily creates one shared instance that loads a producer factory implementation by name through
 * the class loader SDKImplLoader builds. It then forwards both producer creation and record
 * creation to that implementation. getInstance is synchronized, so the constructor and its class
 * loading run at most once, and the delegate is kept in a static field that every call uses.
 */
package com.huawei.cloudsop.mq.api.factory;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.producer.IProducer;
import com.huawei.cloudsop.mq.api.producer.IProducerRecord;

import java.util.Map;

/**
 * Producer工厂，委托给mqclient中的实现类
 */
public final class ProducerFactory implements AbstractProducerFactory {

    private static final OssLog logger = OssLogFactory.getLogger(ProducerFactory.class);

    private static final String FACTORY_NAME = "com.huawei.cloudsop.mq.impl.factory.ProducerFactory";

    private static ProducerFactory instance;

    private static AbstractProducerFactory factory;

    private ProducerFactory() {
        ClassLoader implLoader = SDKImplLoader.getInstance()
            .getClassLoader();
        // Any failure here, including a NullPointerException from a null loader, is only logged,
        // and factory is left null for the forwarding methods below.
        try {
            factory = (AbstractProducerFactory) implLoader.loadClass(FACTORY_NAME)
                .newInstance();
        } catch (Exception e) {
            logger.error("load class failed, cannot create producer, due to {}", e);
        }
    }

    /**
     * 获取工厂对象
     *
     * @return
     */
    public static synchronized ProducerFactory getInstance() {
        if (instance == null) {
            instance = new ProducerFactory();
        }
        return instance;
    }

    /**
     * 创建一条完整数据,不存在多条数据按不同分区发送
     *
     * @param topic
     * @param value
     * @return
     */
    @Override
    public <K, V> IProducerRecord<K, V> createProducerRecord(String topic, V value) {
        // This two-argument form leaves the choice of key and partition to the loaded
        // implementation.
        return factory.createProducerRecord(topic, value);
    }

    /**
     * 创建一条完整数据,不存在多条数据按不同分区发送
     *
     * @param topic
     * @param key
     * @param value
     * @return
     */
    @Override
    public <K, V> IProducerRecord<K, V> createProducerRecord(String topic, K key, V value) {
        return factory.createProducerRecord(topic, key, value);
    }

    /**
     * 创建一条完整数据,不存在多条数据按不同分区发送
     *
     * @param topic
     * @param partition
     * @param key
     * @param value
     * @return
     */
    @Override
    public <K, V> IProducerRecord<K, V> createProducerRecord(String topic, Integer partition, K key, V value) {
        // The boxed Integer lets a caller pass null for the partition, and the loaded
        // implementation decides what that means.
        return factory.createProducerRecord(topic, partition, key, value);
    }

    /**
     * 创建Producer
     *
     * @param properties
     * @return
     */
    @Override
    public <K, V> IProducer<K, V> getProducer(Map<String, Object> properties) {
        return factory.getProducer(properties);
    }

    /**
     * 创建Producer
     *
     * @param properties
     * @param proxyIp    client 连接的proxy ip
     * @return
     */
    @Override
    public <K, V> IProducer<K, V> getProducer(Map<String, Object> properties, String proxyIp) {
        // proxyIp is passed on unchanged. The interface describes it as the proxy ip the client
        // connects to.
        return factory.getProducer(properties, proxyIp);
    }

}
