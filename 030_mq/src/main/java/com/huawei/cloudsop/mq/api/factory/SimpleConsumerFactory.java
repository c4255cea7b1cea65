/*
 * Creates SimpleConsumer instances by reflectively calling a three-argument constructor of an
 * implementation class loaded through SDKImplLoader's class loader. The loader is fetched through
 * a synchronized accessor and cached in a static field, and each getSimpleConsumer call builds a
 * new consumer.
 */
package com.huawei.cloudsop.mq.api.factory;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.mq.api.consumer.SimpleConsumer;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Map;

/**
 * 用于创建SimpleConsumer
 */
public abstract class SimpleConsumerFactory {

    private static final OssLog logger = OssLogFactory.getLogger(SimpleConsumerFactory.class);

    private static ClassLoader implLoader = null;

    private static final String CLASSNAME = "com.huawei.cloudsop.mq.impl.consumer.SimpleConsumerImpl";

    /**
     * A null loader is not treated as cached, so SDKImplLoader is asked again on the next call,
     * although its singleton returns the same value.
     */
    private static synchronized ClassLoader getClassLoader() {
        if (null == implLoader) {
            implLoader = SDKImplLoader.getInstance()
                .getClassLoader();
        }
        return implLoader;
    }

    /**
     * 创建SimpleConsumer
     *
     * @param groupId        消费组id
     * @param consumerConfig 客户指定的客户端配置
     * @param topics         主题
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <K, V> SimpleConsumer<K, V> getSimpleConsumer(String groupId, Map<String, Object> consumerConfig,
            Collection<String> topics) {
        SimpleConsumer<K, V> consumer = null;
        try {
            Constructor constructor = getClassLoader().loadClass(CLASSNAME)
                .getConstructor(String.class, Map.class, Collection.class);
            consumer = (SimpleConsumer<K, V>) constructor.newInstance(groupId, consumerConfig, topics);
        } catch (ReflectiveOperationException e) {
            logger.error("create consumer failed", e);
        }
        return consumer;

    }

}
